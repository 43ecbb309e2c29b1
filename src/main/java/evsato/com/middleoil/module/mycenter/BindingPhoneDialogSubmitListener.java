/*
 * Click listener that dismisses the dialog it was built with. It also keeps the
 * BindingPhoneActivity passed in, which onClick does not touch.
 */
package evsato.com.middleoil.module.mycenter;

import android.app.Dialog;
import android.view.View;

/**
 * Click handler of the confirm dialog's submit button: it only dismisses the dialog it holds.
 */
class BindingPhoneDialogSubmitListener implements View.OnClickListener {
    final BindingPhoneActivity activity;
    final Dialog dialog;

    BindingPhoneDialogSubmitListener(BindingPhoneActivity bindingPhoneActivity, Dialog dialog1) {
        activity = bindingPhoneActivity;
        dialog = dialog1;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
