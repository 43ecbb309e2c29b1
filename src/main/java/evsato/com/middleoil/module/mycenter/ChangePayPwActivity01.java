/*
 * The first step of changing the pay password. The back button closes this screen, and the next
 * button opens ChangePayPwActivity02.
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
 *
 * 支付密码修改
 *
 */
public class ChangePayPwActivity01 extends BaseActivity{

    /**
     * One Intent is reused for every click. Each next click retargets it at step two and starts a
     * new instance of that screen.
     */
    private Intent intent = DeviceUtils.createIntent();

    public void onClick(View v){
        switch (v.getId()){
            case R.id.imageButton_changePw_back:
                finish();
                break;
            case R.id.button_payChange_next:
                intent.setClass(getApplicationContext(),ChangePayPwActivity02.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_pay_pw);
        ViewUtils.inject(ChangePayPwActivity01.this);
    }
}
