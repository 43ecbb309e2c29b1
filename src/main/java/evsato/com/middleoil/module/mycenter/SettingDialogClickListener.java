/*
 * Dismisses the Dialog given at construction when the attached view is clicked, closing it without
 * any further action on SettingActivity.
 */
package evsato.com.middleoil.module.mycenter;

import android.app.Dialog;
import android.view.View;

class SettingDialogClickListener implements View.OnClickListener {
    final SettingActivity activity;
    final Dialog dialog;

    SettingDialogClickListener(SettingActivity settingActivity, Dialog dialog1) {
        activity = settingActivity;
        dialog = dialog1;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
