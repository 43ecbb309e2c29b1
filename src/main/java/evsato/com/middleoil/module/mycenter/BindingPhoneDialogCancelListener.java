package evsato.com.middleoil.module.mycenter;

import android.app.Dialog;
import android.view.View;

/**
 * Click handler of the confirm dialog's cancel button: it dismisses the dialog.
 */
class BindingPhoneDialogCancelListener implements View.OnClickListener {
    final BindingPhoneActivity activity;
    final Dialog dialog;

    BindingPhoneDialogCancelListener(BindingPhoneActivity bindingPhoneActivity, Dialog dialog1) {
        activity = bindingPhoneActivity;
        dialog = dialog1;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
