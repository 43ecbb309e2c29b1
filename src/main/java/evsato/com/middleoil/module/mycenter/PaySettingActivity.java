/*
 * Payment settings screen: on creation it shows a fixed tip about password-free payments, the
 * change-password row opens ChangePayPwActivity01, and the back button closes the screen.
 */
package evsato.com.middleoil.module.mycenter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import evsato.com.middleoil.R;
import evsato.com.middleoil.app.BaseActivity;
import evsato.com.middleoil.util.DeviceUtils;

/**
 * 设置－》支付设置
 */
public class PaySettingActivity extends BaseActivity {

    @ViewInject(R.id.textView_paySetting_text)
    private TextView settingText;

    private Intent intent = DeviceUtils.createIntent();

    /**
     * Called from onCreate after ViewUtils.inject, since settingText is null before injection.
     */
    public void showPayTips() {

        String text = "手机付款金额<=200元/笔，无需输入密码，付款码和声波支付除外";
        settingText.setText(text);
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imageButton_paySetting_back:
                finish();
                break;
            case R.id.textView_change_payPassword:
                // Only the target class is set on the shared intent, so no extras are passed.
                intent.setClass(getApplicationContext(), ChangePayPwActivity01.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_setting);
        ViewUtils.inject(this);
        showPayTips();
    }
}
