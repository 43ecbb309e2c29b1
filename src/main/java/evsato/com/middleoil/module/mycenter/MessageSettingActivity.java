/*
 * Shows the message reminder settings screen and injects its views after setting the layout.
 * onClick finishes the activity for the back button and ignores all other view ids.
 */
package evsato.com.middleoil.module.mycenter;

import android.os.Bundle;
import android.view.View;

import com.lidroid.xutils.ViewUtils;

import evsato.com.middleoil.R;
import evsato.com.middleoil.app.BaseActivity;

/**
 * 消息提醒设置
 */
public class MessageSettingActivity extends BaseActivity {

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imageButton_messageSetting_back:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_setting);
        ViewUtils.inject(this);
    }
}
