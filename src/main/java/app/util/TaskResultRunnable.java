/*
 * Delivers a BackgroundTask result: onPostExecute is skipped when cancelled, yet status always
 * becomes FINISHED, so execute rejects reuse.
 */
package app.util;

public final class TaskResultRunnable implements Runnable {
  public final BackgroundTask task;
  public final Object result;

  public TaskResultRunnable(BackgroundTask task, Object result) {
    this.task = task;
    this.result = result;
  }

  @Override
  public final void run() {
    if (!task.cancelled.get()) {
      task.onPostExecute(result);
    }
    task.status = BackgroundTask.Status.FINISHED;
  }
}
