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
    BackgroundTask t = task;
    Object r = result;
    if (!t.cancelled.get()) {
      t.onPostExecute(r);
    }
    t.status = BackgroundTask.Status.FINISHED;
  }
}
