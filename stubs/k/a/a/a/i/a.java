// Stand-in for the guide-view library (no registry serves it): its GuideListener; a(View) is
// onDismiss with the guide's target.
package k.a.a.a.i;

import android.view.View;

public interface a {
    void a(View target);
}
