package evsato.com.middleoil.module.mycenter;

import android.app.Dialog;
import android.view.View;

/**
 * Dismisses the given dialog on click; despite its name it is a click listener.
 */
class BindingPhoneDialogDismissListener implements View.OnClickListener {
    final BindingPhoneActivity activity;
    final Dialog dialog;

    BindingPhoneDialogDismissListener(BindingPhoneActivity bindingPhoneActivity, Dialog dialog1) {
        activity = bindingPhoneActivity;
        dialog = dialog1;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
