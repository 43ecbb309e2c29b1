/*
 * Click listener that forwards every click on its view to PersonalCenterActivity.pickImage on the
 * activity given when it was built.
 */
package evsato.com.middleoil.module.mycenter;

import android.view.View;

/**
 * Click handler that calls pickImage on PersonalCenterActivity and nothing else.
 */
class PersonalCenterPickImageListener implements View.OnClickListener {
    final PersonalCenterActivity activity;

    PersonalCenterPickImageListener(PersonalCenterActivity personalCenterActivity) {
        activity = personalCenterActivity;
    }

    @Override
    public void onClick(View v) {
        activity.pickImage();
    }
}
