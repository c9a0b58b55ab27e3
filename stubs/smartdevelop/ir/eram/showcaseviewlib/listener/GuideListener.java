// Stand-in for the guide-view library (no registry serves it): its GuideListener; onDismiss gets
// the guide's target.
package smartdevelop.ir.eram.showcaseviewlib.listener;

import android.view.View;

public interface GuideListener {
    void onDismiss(View target);
}
