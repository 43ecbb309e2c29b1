/*
 * Click listener for the photo dialog's cancel button that only dismisses the dialog given at
 * construction. The PersonalCenterActivity reference is stored alongside it.
 */
package evsato.com.middleoil.module.mycenter;

import android.app.Dialog;
import android.view.View;

/**
 * Click handler of the photo dialog's cancel button: it dismisses the dialog passed in.
 */
class PersonalCenterDialogCancelListener implements View.OnClickListener {
    final PersonalCenterActivity activity;

    final Dialog dialog;

    PersonalCenterDialogCancelListener(PersonalCenterActivity personalCenterActivity, Dialog dialog1) {
        activity = personalCenterActivity;
        dialog = dialog1;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
