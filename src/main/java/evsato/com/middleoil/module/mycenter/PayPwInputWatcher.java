package evsato.com.middleoil.module.mycenter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Shows the password clear button of ChangePayPwActivity02 while the password input has text.
 */
class PayPwInputWatcher implements TextWatcher {
    final ChangePayPwActivity02 activity;

    PayPwInputWatcher(ChangePayPwActivity02 changePayPwActivity02) {
        activity = changePayPwActivity02;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // 有内容时显示清除按钮
        if (s.length() > 0) {
            activity.clearPwButton.setVisibility(View.VISIBLE);
        } else {
            activity.clearPwButton.setVisibility(View.INVISIBLE);
        }
    }
}
