/*
 * Fades the bubble from opaque to transparent over 200 ms once the delay posted by
 * RestartHintListener passes. HideAnimationListener receives this runnable and finishes the
 * sequence.
 */
package ads.layout;

import android.view.View;
import android.view.animation.AlphaAnimation;

public final class FadeOutRunnable implements Runnable {
    public final RestartHintListener restartHintListener;

    public FadeOutRunnable(RestartHintListener restartHintListener) {
        this.restartHintListener = restartHintListener;
    }

    @Override
    public final void run() {
        View bubble = restartHintListener.bubbleListener.bubble;
        HideAnimationListener listener = new HideAnimationListener(this);
        AlphaAnimation animation = new AlphaAnimation(1, 0);
        animation.setDuration(200);
        animation.startNow();
        animation.setAnimationListener(listener);
        bubble.startAnimation(animation);
    }
}
