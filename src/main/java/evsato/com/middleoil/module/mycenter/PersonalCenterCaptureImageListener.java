/*
 * Click listener that forwards every click on its view to PersonalCenterActivity.captureImage on
 * the activity given when it was built.
 */
package evsato.com.middleoil.module.mycenter;

import android.view.View;

/**
 * Click handler that calls captureImage on PersonalCenterActivity and nothing else.
 */
class PersonalCenterCaptureImageListener implements View.OnClickListener {
    final PersonalCenterActivity activity;

    PersonalCenterCaptureImageListener(PersonalCenterActivity personalCenterActivity) {
        activity = personalCenterActivity;
    }

    @Override
    public void onClick(View v) {
        activity.captureImage();
    }
}
