/*
 * Sets InvoiceActivity's window alpha back to 1.0 when a popup closes, so the screen is fully
 * opaque again however it was dimmed while open.
 */
package evsato.com.middleoil.module.mycenter;

import android.view.WindowManager;
import android.widget.PopupWindow;

class InvoiceDismissListener implements PopupWindow.OnDismissListener {
    final InvoiceActivity activity;

    InvoiceDismissListener(InvoiceActivity invoiceActivity) {
        activity = invoiceActivity;
    }

    @Override
    public void onDismiss() {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = 1.0f;
        activity.getWindow().setAttributes(params);
    }
}
