/*
 * Ends the bubble sequence when the fade finishes, reaching the shared BubbleClickListener through
 * the runnable and its RestartHintListener.
 */
package ads.layout;

import android.view.animation.Animation;

public final class HideAnimationListener implements Animation.AnimationListener {
    public final FadeOutRunnable fadeRunnable;

    public HideAnimationListener(FadeOutRunnable fadeRunnable) {
        this.fadeRunnable = fadeRunnable;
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
        RestartHintListener restartHintListener = fadeRunnable.restartHintListener;
        // Restoring the saved text and removing the bubble clears its parent, so
        // BubbleClickListener accepts the next click and starts again with the original text.
        restartHintListener.bubbleListener.bubble.setText(restartHintListener.originalAdText);
        BubbleClickListener bubbleListener = restartHintListener.bubbleListener;
        bubbleListener.layout.removeView(bubbleListener.bubble);
    }
}
