package evsato.com.middleoil.module.mycenter;

import android.app.Dialog;
import android.view.View;

/**
 * Click handler that dismisses the dialog passed in; despite its name it is not a dismiss
 * listener.
 */
class PersonalCenterDialogDismissListener implements View.OnClickListener {
    final PersonalCenterActivity activity;

    final Dialog dialog;

    PersonalCenterDialogDismissListener(PersonalCenterActivity personalCenterActivity, Dialog dialog1) {
        activity = personalCenterActivity;
        dialog = dialog1;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
