/*
 * Cancels the given ad dialog when run, so a cancel can be posted to a handler or thread.
 */
package ads.layout;

public final class CancelDialogTask implements Runnable {
    public final DialogHolder.AdDialog dialog;

    public CancelDialogTask(DialogHolder.AdDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        dialog.cancel();
    }
}
