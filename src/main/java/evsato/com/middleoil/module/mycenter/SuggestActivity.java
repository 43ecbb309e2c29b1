/*
 * Feedback entry screen: the back button closes it, and each feedback button opens
 * EditSuggestActivity through one shared intent.
 */
package evsato.com.middleoil.module.mycenter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.lidroid.xutils.ViewUtils;

import evsato.com.middleoil.R;
import evsato.com.middleoil.app.BaseActivity;
import evsato.com.middleoil.util.DeviceUtils;

/**
 * 提交意见
 */
public class SuggestActivity extends BaseActivity {

    private Intent intent = DeviceUtils.createIntent();

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imageButton_suggest_back:
                finish();
                break;
            case R.id.button_pay_feedback:
            // The three cases fall through to one launch with no extras, so EditSuggestActivity
            // receives nothing that shows which button was tapped.
            case R.id.button_recharge_feedback:
            case R.id.button_other_feedback:
                intent.setClass(getApplicationContext(), EditSuggestActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_suggest);
        ViewUtils.inject(this);
    }
}
