/*
 * Performs one-time startup. It loads the SDK preferences, initialises experiments from them, and
 * may swap the main handler for an asynchronous one. It then loads the other two stores, marks the
 * app INITIALIZED and runs the queued work. afterInitQueue is drained inside a task posted to the
 * main handler, while pendingQueue is drained and run on the current thread.
 */
package app.util;

import android.os.Looper;

import common.util.ShapeFactory;

import java.util.ArrayList;
import java.util.Iterator;

public final class InitRunnable implements Runnable {
    public final App app;

    public InitRunnable(App app) {
        this.app = app;
    }

    @Override
    public final void run() {
        App.PrefStore.load(app.sdkPrefs);
        Experiments.init(app.sdkPrefs.prefs, ShapeFactory.getContext().getPackageName());
        // An odd flag hash switches the main handler to an asynchronous one
        long flagHash = Experiments.flagHashes[Experiments.ExperimentFlag.ASYNC_HANDLER.ordinal()];
        // For a negative hash, XOR with the sign bit clears that bit so the remainder is not
        // negative; e.g. -3 becomes 0x7FFFFFFFFFFFFFFD, which is odd and gives a remainder of 1.
        if ((flagHash < 0L ? flagHash ^ 0x8000000000000000L : flagHash) % 2L == 1) {
            DeviceInfo.mainHandler = BackgroundHelper.getInstance().createAsyncHandler(Looper.getMainLooper());
        }
        App.PrefStore.load(app.intPrefs);
        App.PrefStore.load(app.extPrefs);
        // Set only after all three stores are loaded, so once enqueue sees INITIALIZED,
        // getSdkPrefs and getIntPrefs return loaded stores without waiting.
        app.initState = App.InitState.INITIALIZED;
        DeviceInfo.mainHandler.post(new Runnable() {
            @Override
            public final void run() {
                Iterator runnablesIterator = ((ArrayList) App.PostingHelper.drain(app.afterInitQueue)).iterator();

                while (runnablesIterator.hasNext()) {
                    ((Runnable) runnablesIterator.next()).run();
                }

            }
        });
        // Runnables queued by runWhenInitialized run here on this thread, in the order they were
        // added.
        Iterator pendingIterator = ((ArrayList) App.PostingHelper.drain(app.pendingQueue)).iterator();

        while (pendingIterator.hasNext()) {
            ((Runnable) pendingIterator.next()).run();
        }

    }
}
