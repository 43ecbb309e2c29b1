/*
 * The second step of changing the pay password, with a password field and a confirm field, each
 * with its own clear button. onCreate injects the views and then gives each field its own watcher.
 * Each clear button empties only its own field.
 */
package evsato.com.middleoil.module.mycenter;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import evsato.com.middleoil.R;
import evsato.com.middleoil.app.BaseActivity;

/**
 *
 * 输入并确认支付密码
 *
 */
public class ChangePayPwActivity02 extends BaseActivity{

    @ViewInject(R.id.imageButton_clear01)
    ImageButton clearPwButton;
    @ViewInject(R.id.imageButton_clear02)
    ImageButton clearPwAgainButton;
    @ViewInject(R.id.editText_pay_pw)
    EditText payPwInput;
    @ViewInject(R.id.editText_pay_pwAgain)
    EditText payPwAgainInput;

    /**
     * This must run after ViewUtils.inject, because both fields are null before it. It must run
     * only once, since each call adds another pair of watchers.
     */
    public void setupInputWatchers(){
        payPwInput.addTextChangedListener(new PayPwInputWatcher(ChangePayPwActivity02.this));
        payPwAgainInput.addTextChangedListener(new PayPwAgainInputWatcher(ChangePayPwActivity02.this));
    }

    public void onClick(View v){
        switch (v.getId()){
            case R.id.imageButton_changePw_back:
                finish();
                break;
            case R.id.imageButton_clear01:
                // Setting empty text still fires the field's watcher.
                payPwInput.setText("");
                break;
            case R.id.imageButton_clear02:
                payPwAgainInput.setText("");
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_pay_pw02);
        ViewUtils.inject(ChangePayPwActivity02.this);
        setupInputWatchers();
    }
}
