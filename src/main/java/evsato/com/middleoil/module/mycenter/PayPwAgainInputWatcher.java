package evsato.com.middleoil.module.mycenter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Shows the second clear button of ChangePayPwActivity02 while the repeated password input has text.
 */
class PayPwAgainInputWatcher implements TextWatcher {
    final ChangePayPwActivity02 activity;

    PayPwAgainInputWatcher(ChangePayPwActivity02 changePayPwActivity02) {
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
            activity.clearPwAgainButton.setVisibility(View.VISIBLE);
        } else {
            activity.clearPwAgainButton.setVisibility(View.INVISIBLE);
        }
    }
}
