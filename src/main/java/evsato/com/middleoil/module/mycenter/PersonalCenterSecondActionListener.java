package evsato.com.middleoil.module.mycenter;

import android.view.View;

/**
 * Click handler that calls captureImage on PersonalCenterActivity and nothing else.
 */
class PersonalCenterSecondActionListener implements View.OnClickListener {
    final PersonalCenterActivity activity;

    PersonalCenterSecondActionListener(PersonalCenterActivity personalCenterActivity) {
        activity = personalCenterActivity;
    }

    @Override
    public void onClick(View v) {
        activity.captureImage();
    }
}
