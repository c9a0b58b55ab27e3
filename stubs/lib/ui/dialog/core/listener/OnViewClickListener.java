// Stand-in for a dialog library's click listener (no registry serves it under this name).
package lib.ui.dialog.core.listener;

import android.view.View;

public interface OnViewClickListener {
    void onClick(View view);
}
