/*
 * Holds the process-wide init state, three named preference stores and two queues of work held
 * back until init finishes. PrefStore.load loads each store once, from a file under filesDir/ab or
 * by importing an old SharedPreferences XML, and then opens its latch. PrefStore.get waits on that
 * latch only while the state is INITIALIZING. The two run methods queue runnables until the state
 * becomes INITIALIZED, and InitRunnable later drains both queues. If either run method is called
 * before init starts, it reports an error but still goes on.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

import common.util.ShapeFactory;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public final class App {
    public static final App INSTANCE;

    static {
        INSTANCE = new App();
    }

    /**
     * The store names give the file names ab_sdk_pref, ab_pref_int and ab_pref_ext. InitRunnable
     * loads them in that order.
     */
    public final PrefStore sdkPrefs;
    public final PrefStore intPrefs;
    public final PrefStore extPrefs;
    /**
     * Runnables that InitRunnable later runs through the main handler once init finishes.
     */
    public final PostingHelper afterInitQueue;
    /**
     * Runnables that InitRunnable runs directly on its own thread once init finishes.
     */
    public final PostingHelper pendingQueue;
    /**
     * The field is volatile so the state that InitRunnable writes is seen by threads reading it in
     * get and enqueue.
     */
    public volatile InitState initState;

    public App() {
        this.sdkPrefs = new PrefStore("ab_sdk_pref");
        this.intPrefs = new PrefStore("ab_pref_int");
        this.extPrefs = new PrefStore("ab_pref_ext");
        this.afterInitQueue = new PostingHelper();
        this.pendingQueue = new PostingHelper();
        this.initState = InitState.UNINITIALIZED;
        new AtomicReference();
    }

    /**
     * Save changes to a preference editor. If on UI thread, use apply(), otherwise, commit().
     */
    public static void applyEditor(final SharedPreferences.Editor editor) {
        // apply() is used on the UI thread and commit() elsewhere. The boolean that commit()
        // returns is discarded.
        if (DeviceInfo.isOnUiThread()) {
            editor.apply();
        } else {
            editor.commit();
        }
    }

    /**
     * Run the runnable after initialization, if necessary on the UI thread.
     */
    public final void runOnUiWhenInitialized(final Runnable runnable) {
        this.checkInitialized();
        // enqueue returns true when init has not finished and the runnable was queued. In that
        // case the runnable runs later, when InitRunnable drains afterInitQueue on the main
        // handler.
        if (PostingHelper.enqueue(this.afterInitQueue, runnable)) {
            return;
        }
        // Init is done, so the runnable runs now if the caller is on the UI thread and is
        // otherwise posted to the main handler.
        DeviceInfo.runOnUiThread(runnable);
    }

    /**
     * Run the runnable after initialization. Does not guarantee that it runs on the executor.
     */
    public final void runWhenInitialized(final Runnable runnable) {
        this.checkInitialized();
        if (PostingHelper.enqueue(this.pendingQueue, runnable)) {
            return;
        }
        // Queued runnables are drained on InitRunnable's thread, so they may not run on the
        // executor. After init, UI-thread callers go to the serial executor and other callers run
        // inline.
        if (DeviceInfo.isOnUiThread()) {
            BackgroundTask.serialExecutor.execute(runnable);
        } else {
            runnable.run();
        }
    }

    public final void checkInitialized() {
        // Both INITIALIZING and INITIALIZED count as started here.
        final boolean initialized = this.initState != InitState.UNINITIALIZED;
        if (!initialized) {
            ShapeFactory.reportError("AppBrainPrefs init not called");
        }
    }

    public final FilePrefs getSdkPrefs() {
        return PrefStore.get(sdkPrefs);
    }

    public final FilePrefs getIntPrefs() {
        return PrefStore.get(this.intPrefs);
    }

    public enum InitState {
        UNINITIALIZED,
        INITIALIZING,
        INITIALIZED
    }

    /**
     * One named preference file. prefs stays null until load publishes it, and the latch opens
     * right after that.
     */
    public final class PrefStore {
        public final String name;
        public volatile FilePrefs prefs;
        public final CountDownLatch loaded;

        public PrefStore(final String name) {
            this.loaded = new CountDownLatch(1);
            this.name = name;
        }

        public static void load(final PrefStore prefStore) {
            final String name = prefStore.name;
            final Context context = ShapeFactory.getContext();
            FilePrefs prefs;
            // Locking the shared registry stops two loads of the same name from each creating a
            // FilePrefs. The first load caches its instance, and later loads reuse it.
            synchronized (FilePrefs.registry) {
                prefs = (FilePrefs) FilePrefs.registry.get(name);
                if (prefs == null) {
                    final File filesDir = context.getFilesDir();
                    // Files live at <filesDir>/ab/<name>.dat; e.g. ab_sdk_pref becomes
                    // ab/ab_sdk_pref.dat.
                    final File file = new File(filesDir, "ab");
                    file.mkdirs();
                    final File source = new File(file, name + ".dat");
                    prefs = new FilePrefs(source);
                    // An existing .dat file takes priority. Otherwise the legacy XML at <filesDir
                    // parent>/shared_prefs/<name>.xml is imported if it exists, and if neither
                    // exists the store starts empty.
                    if (source.exists()) {
                        prefs.load();
                    } else if (new File(new File(context.getFilesDir()
                            .getParent(), "shared_prefs"), name + ".xml")
                            .exists()) {
                        // Import the old SharedPreferences file when there is no own file yet
                        prefs
                                .importFrom(context.getSharedPreferences(name, 0));
                    }
                    FilePrefs.registry.put(name, prefs);
                }
            }
            // prefs is assigned before countDown, so a waiter woken by the latch sees the loaded
            // value.
            prefStore.prefs = prefs;
            prefStore.loaded.countDown();
        }

        /**
         * Returns at once if prefs is already set or the state is not INITIALIZING. When prefs is
         * still unset in that case, the result is null.
         */
        public static FilePrefs get(final PrefStore prefStore) {
            FilePrefs sharedPreferences;
            if ((sharedPreferences = prefStore.prefs) == null
                    && prefStore.outer().initState == InitState.INITIALIZING) {
                try {
                    // Waits at most one minute. A timeout is turned into InterruptedException, so
                    // a timeout and a real interruption end in the same RuntimeException.
                    if (!prefStore.loaded.await(1L, TimeUnit.MINUTES)) {
                        throw new InterruptedException();
                    }
                } catch (InterruptedException ex) {
                    throw new RuntimeException(
                            "Timeout waiting for SharedPreferences to initialize.");
                }
                sharedPreferences = prefStore.prefs;
            }
            return sharedPreferences;
        }

        private App outer() {
            return App.this;
        }
    }

    /**
     * A list of runnables held until init completes. It is guarded by the helper's own monitor.
     */
    public final class PostingHelper {
        public final List tasks;

        public PostingHelper() {
            this.tasks = new ArrayList();
        }

        public static boolean enqueue(final PostingHelper postingHelper, final Runnable runnable) {
            synchronized (postingHelper) {
                // The check and the add share drain's lock. A runnable is therefore either added
                // before InitRunnable's drain copies the list, or it sees INITIALIZED and the
                // caller runs it, so none is lost.
                final boolean b = postingHelper.outer().initState != InitState.INITIALIZED;
                if (b) {
                    // Add to the back of the queue
                    postingHelper.tasks.add(runnable);
                }
                return b;
            }
        }

        /**
         * The list is copied and cleared under the lock, so callers run the tasks without holding
         * it.
         */
        public static List drain(final PostingHelper postingHelper) {
            synchronized (postingHelper) {
                final List<Object> list = new ArrayList<Object>(postingHelper.tasks);
                postingHelper.tasks.clear();
                return list;
            }
        }

        private App outer() {
            return App.this;
        }
    }

}
