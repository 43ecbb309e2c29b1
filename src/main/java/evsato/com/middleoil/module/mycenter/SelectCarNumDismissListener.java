/*
 * Returns SelectCarNumActivity's window to full opacity (alpha 1.0) when a popup it is set on is
 * dismissed, whatever alpha the window had while that popup was open.
 */
package evsato.com.middleoil.module.mycenter;

import android.view.WindowManager;
import android.widget.PopupWindow;

class SelectCarNumDismissListener implements PopupWindow.OnDismissListener {
    final SelectCarNumActivity activity;

    SelectCarNumDismissListener(SelectCarNumActivity selectCarNumActivity) {
        activity = selectCarNumActivity;
    }

    @Override
    public void onDismiss() {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = 1.0f;
        activity.getWindow().setAttributes(params);
    }
}
