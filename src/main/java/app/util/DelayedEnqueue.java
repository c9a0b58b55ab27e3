package app.util;

/**
 * Removes the task from pendingRunnables, then adds it to the queue.
 */
public final class DelayedEnqueue implements Runnable {
  public final TaskQueue owner;
  public final Runnable task;

  public DelayedEnqueue(TaskQueue owner, Runnable task) {
    this.owner = owner;
    this.task = task;
  }

  @Override
  public final void run() {
    owner.pendingRunnables.remove(task);
    owner.queue.add(task);
    if (owner.serial) {
      App.INSTANCE.runOnUiWhenInitialized(owner.drainRunnable);
    } else {
      owner.runNext();
    }
  }
}
