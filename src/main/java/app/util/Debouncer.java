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
    Runnable previousRunnable = (Runnable) owner.pendingRunnables.remove(task);
    if (previousRunnable != null) {
      owner.handler.removeCallbacks(previousRunnable);
    }
    Runnable runnable = new DelayedEnqueue(owner, task);
    owner.pendingRunnables.put(task, runnable);
    owner.handler.postDelayed(runnable, delayMillis);
  }
}
