package app.util;

/**
 * Task which clears the write flag and submits the prefs' writer to the executor.
 */
public final class DeferredWrite implements Runnable {
  public final FilePrefs prefs;

  public DeferredWrite(FilePrefs prefs) {
    this.prefs = prefs;
  }

  @Override
  public final void run() {
    prefs.writeScheduled.set(false);
    BackgroundTask.serialExecutor.execute(prefs.writer);
  }
}
