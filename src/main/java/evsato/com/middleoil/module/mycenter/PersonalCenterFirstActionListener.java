package evsato.com.middleoil.module.mycenter;

import android.view.View;

/**
 * Click handler that calls pickImage on PersonalCenterActivity and nothing else.
 */
class PersonalCenterFirstActionListener implements View.OnClickListener {
    final PersonalCenterActivity activity;

    PersonalCenterFirstActionListener(PersonalCenterActivity personalCenterActivity) {
        activity = personalCenterActivity;
    }

    @Override
    public void onClick(View v) {
        activity.pickImage();
    }
}
