/*
 * Click listener that captures one InvoiceEntity when it is built. On every click it forwards
 * exactly that entity to InvoiceActivity.removeInvoice, whichever view was clicked.
 */
package evsato.com.middleoil.module.mycenter;

import android.view.View;

import evsato.com.middleoil.entities.InvoiceEntity;

/**
 * On click passes the invoice it was built with to removeInvoice.
 */
class InvoiceDeleteClickListener implements View.OnClickListener {

    final InvoiceActivity activity;
    final InvoiceEntity entity;

    InvoiceDeleteClickListener(InvoiceActivity invoiceActivity, InvoiceEntity invoiceEntity) {
        activity = invoiceActivity;
        entity = invoiceEntity;
    }

    @Override
    public void onClick(View v) {
        activity.removeInvoice(entity);
    }
}
