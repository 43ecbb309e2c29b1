/*
 * Closes InvoiceActivity's addPopup whenever the view this listener is attached to is clicked.
 */
package evsato.com.middleoil.module.mycenter;

import android.view.View;

class InvoiceDismissClickListener implements View.OnClickListener {
    final InvoiceActivity activity;

    InvoiceDismissClickListener(InvoiceActivity invoiceActivity) {
        activity = invoiceActivity;
    }

    @Override
    public void onClick(View v) {
        activity.addPopup.dismiss();
    }
}
