package app.util;

/**
 * Adds the task to the queue after a delay, first removing any earlier
 * pending runnable for this task.
 */
public final class Debouncer implements Runnable {
  public final TaskQueue owner;
  public final Runnable task;
  public final long delayMillis;

  public Debouncer(TaskQueue owner, Runnable task, long delayMillis) {
    this.owner = owner;
    this.task = task;
    this.delayMillis = delayMillis;
  }

  @Override
  public final void run() {
    TaskQueue t = owner;
    Runnable r1 = task;
    long millis = delayMillis;
    Runnable previousRunnable = (Runnable) t.pendingRunnables.remove(r1);
    if (previousRunnable != null) {
      t.handler.removeCallbacks(previousRunnable);
    }
    Runnable runnable = new DelayedEnqueue(t, r1);
    t.pendingRunnables.put(r1, runnable);
    t.handler.postDelayed(runnable, millis);
  }
}
