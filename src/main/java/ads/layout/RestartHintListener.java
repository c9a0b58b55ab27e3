package ads.layout;

import android.view.animation.Animation;

/**
 * Listens for the end of the slide animation and shows the localized hint text for ten seconds.
 */
public final class RestartHintListener implements Animation.AnimationListener {
    public final BubbleClickListener bubbleListener;
    public final String restartAdText;
    public final String originalAdText;

    public RestartHintListener(BubbleClickListener bubbleListener, String restartAdText,
                               String originalAdText) {
        this.bubbleListener = bubbleListener;
        this.restartAdText = restartAdText;
        this.originalAdText = originalAdText;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        // Not interested.
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
        // Not interested.
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        bubbleListener.bubble.setText(restartAdText);
        bubbleListener.bubble.postDelayed(new FadeOutRunnable(this), 10000);
    }
}
