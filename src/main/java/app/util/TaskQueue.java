package app.util;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.Queue;

/**
 * Simple task queue which runs its tasks one at a time on a {@link BackgroundTask}.
 */
public final class TaskQueue {
  /**
   * Handler on the main looper, used for delayed enqueues.
   */
  public final Handler handler = new Handler(Looper.getMainLooper());

  /**
   * Runnables which have been passed to handler.postDelayed and which are still pending, used to
   * 'reset' the timer when a request comes in which would override it.
   */
  public final Map pendingRunnables = new HashMap();

  public final boolean serial = true;
  public final Queue queue = new LinkedList();

  /**
   * The task executing the background work.
   */
  public BackgroundTask currentTask;

  public final void enqueue(final Runnable r) {
    DeviceInfo.runOnUiThread(new Runnable() {
      @Override
      public final void run() {
        queue.add(r);
        if (serial) {
          App.INSTANCE.runOnUiWhenInitialized(drainRunnable);
        } else {
          runNext();
        }
      }
    });
  }

  public final void runNext() {
    // Don't start the next task if we already are running one.
    if (currentTask != null) {
      return;
    }
    final Runnable next = (Runnable) queue.poll();
    if (next == null) {
      return;
    }
    currentTask = new BackgroundTask() {

      @Override
      public final void onPostExecute(Object result) {
        currentTask = null;
        runNext();
      }

      @Override
      public final Object doInBackground2() {
        next.run();
        return null;
      }
    };
    currentTask.execute(new Void[] {});

  }

  public final Runnable drainRunnable = new Runnable() {
    @Override
    public final void run() {
      runNext();
    }
  };
}
