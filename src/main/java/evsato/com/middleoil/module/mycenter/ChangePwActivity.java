/*
 * Shows the change password screen and injects its views after the layout is set. onClick reacts
 * only to the back button, which finishes the activity, and ignores other ids.
 */
package evsato.com.middleoil.module.mycenter;

import android.os.Bundle;
import android.view.View;

import com.lidroid.xutils.ViewUtils;

import evsato.com.middleoil.R;
import evsato.com.middleoil.app.BaseActivity;

/**
 * 修改密码
 */
public class ChangePwActivity extends BaseActivity {

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imageButton_changeLoginPw_back:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_pw);
        ViewUtils.inject(this);
    }
}
