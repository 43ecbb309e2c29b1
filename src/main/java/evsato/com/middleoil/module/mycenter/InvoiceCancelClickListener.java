/*
 * Closes InvoiceActivity's deleteDialog when the view this listener is attached to is clicked,
 * without deleting anything.
 */
package evsato.com.middleoil.module.mycenter;

import android.view.View;

class InvoiceCancelClickListener implements View.OnClickListener {
    final InvoiceActivity activity;

    InvoiceCancelClickListener(InvoiceActivity invoiceActivity) {
        activity = invoiceActivity;
    }

    @Override
    public void onClick(View v) {
        activity.deleteDialog.dismiss();
    }
}
