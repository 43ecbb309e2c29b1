/*
 * Sets AddLoveCarActivity's window alpha back to 1.0 when a popup it is set on closes, so the
 * window is fully opaque again whatever alpha it had while open.
 */
package evsato.com.middleoil.module.mycenter;

import android.view.WindowManager;
import android.widget.PopupWindow;

class AddLoveCarDismissListener implements PopupWindow.OnDismissListener {
    final AddLoveCarActivity activity;

    AddLoveCarDismissListener(AddLoveCarActivity addLoveCarActivity) {
        activity = addLoveCarActivity;
    }

    @Override
    public void onDismiss() {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = 1.0f;
        activity.getWindow().setAttributes(params);
    }
}
