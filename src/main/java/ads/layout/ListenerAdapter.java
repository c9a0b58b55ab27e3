package ads.layout;

import android.view.View;

import app.mediation.events.BannerController;

/** The banner's side of a mediated load: what loaded is shown, and with no network configured the SDK's own banner. */
public final class ListenerAdapter implements BannerController.Listener {
    public final LayoutOwner owner;

    public ListenerAdapter(LayoutOwner owner) {
        this.owner = owner;
    }

    /** The loaded network's view, or null when none could load. */
    public void onLoaded(View view) {
        owner.show(view);
    }

    public void loadFailed() {
        owner.loadOwn();
    }
}
