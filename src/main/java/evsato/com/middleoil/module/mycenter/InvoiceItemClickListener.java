/*
 * Handles a tap in an invoice's option list. The tapped row is first marked selected in the
 * OptionAdapter. Then row 0 just closes addPopup, row 1 opens AddInvoiceActivity in edit mode for
 * the bound invoice, and row 2 asks InvoiceActivity to confirm deletion.
 */
package evsato.com.middleoil.module.mycenter;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import evsato.com.middleoil.adapter.OptionAdapter;
import evsato.com.middleoil.entities.InvoiceEntity;

class InvoiceItemClickListener implements AdapterView.OnItemClickListener {
    final InvoiceActivity activity;
    final OptionAdapter listAdapter;
    final InvoiceEntity entity;

    InvoiceItemClickListener(InvoiceActivity invoiceActivity, OptionAdapter optionAdapter, InvoiceEntity invoiceEntity) {
        activity = invoiceActivity;
        listAdapter = optionAdapter;
        entity = invoiceEntity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        listAdapter.setSelectedPosition(position);
        listAdapter.notifyDataSetChanged();
        switch (position){
            case 0:
                activity.addPopup.dismiss();
                break;
            case 1:
                //修改
                Bundle bundle=new Bundle();
                // The "flag" value "change" and the serialized invoice under "invoiceEntity" go on
                // the activity's reused intent, so other extras put there earlier stay on it too.
                bundle.putString("flag","change");
                bundle.putSerializable("invoiceEntity",entity);
                activity.intent.putExtras(bundle);
                activity.intent.setClass(activity.getApplicationContext(),AddInvoiceActivity.class);
                activity.startActivity(activity.intent);
                activity.addPopup.dismiss();
                break;
            case 2:
                activity.showDeleteDialog(entity);
                break;
        }
    }
}
