package app.util;

import android.os.Process;

import java.util.LinkedList;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A task which does its processing in the background by inheriting and implementing
 * doInBackground2(). At the end, onPostExecute() is posted to {@link DeviceInfo}'s handler.
 */
public abstract class BackgroundTask<R> {

  public static final ThreadFactory threadFactory = new ThreadFactory() {
    public final AtomicInteger counter = new AtomicInteger(1);

    @Override
    public final Thread newThread(Runnable r) {
      return new Thread(r, "_AsyncTask #" + counter.getAndIncrement());
    }
  };

  // Our own thread pool.
  public static final ExecutorService threadPool = Executors.newFixedThreadPool(
      Math.min(16, Math.max(4, 2 * BackgroundHelper.getInstance().getProcessorCount())), threadFactory);

  static {
    new LinkedList();
  }

  public static volatile ExecutorService serialExecutor = threadPool;

  public static void postResult(BackgroundTask task, Object result) {
    if (!task.taskStarted.get()) {
      DeviceInfo.mainHandler.post(new TaskResultRunnable(task, result));
    }
  }
  
  /**
   * Indicates the current status of the task. Each status will be set only once during the lifetime
   * of a task.
   * 
   */
  public enum Status {
    /**
     * Indicates that the task has not been executed yet.
     */
    PENDING,
    /**
     * Indicates that the task is running.
     */
    RUNNING,
    /**
     * Indicates that {@link BackgroundTask#onPostExecute(Object)} has finished.
     */
    FINISHED
  }

  public volatile Status status = Status.PENDING;

  public final AtomicBoolean cancelled = new AtomicBoolean();

  public final AtomicBoolean taskStarted = new AtomicBoolean();

  public abstract R doInBackground2();

  public abstract void onPostExecute(R result);

  public abstract static class TaskCallable implements Callable {
    public Object[] args;
  }

  public final TaskCallable worker = new TaskCallable() {
    @Override
    public final Object call() {
      taskStarted.set(true);
      Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
      BackgroundTask t = BackgroundTask.this;
      Object result = t.doInBackground2();
      DeviceInfo.mainHandler.post(new TaskResultRunnable(t, result));

      return result;
    }
  };

  public final FutureTask future = new FutureTask(worker) {
    @Override
    public final void done() {
      try {
        postResult(BackgroundTask.this, get());
      } catch (InterruptedException e) {
        // Ignore, see doc of get(), we are done anyway.
      } catch (ExecutionException e) {
        throw new RuntimeException("An error occurred while executing doInBackground()",
            e.getCause());
      } catch (CancellationException e) {
        // If the task was cancelled before it started running, do the onPostExecute call anyway.
        if (!taskStarted.get()) {
          DeviceInfo.mainHandler.post(new TaskResultRunnable(BackgroundTask.this, null));
        }
      }
    }
  };

  /**
   * Executes the task with the specified parameters on {@link #serialExecutor}. The task returns
   * itself (this) so that the caller can keep a reference to it.
   *
   * @param params The parameter(s) of the task.
   * @throws IllegalStateException If the status is either
   *           {@link Status#FINISHED} or {@link Status#RUNNING}.
   */
  public final BackgroundTask execute(Object... params) {
    Executor exec = serialExecutor;
    switch (status) {
      case RUNNING:
        throw new IllegalStateException("Cannot execute task: the task is already running.");
      case FINISHED:
        throw new IllegalStateException("Cannot execute task: the task has already been executed "
            + "(a task can be executed only once)");
      default:
    }

    status = Status.RUNNING;
    worker.args = params;
    exec.execute(future);
    return this;
  }
}
