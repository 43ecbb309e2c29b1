package evsato.com.middleoil.module.mycenter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Shows the phone clear button of BindingPhoneActivity while the phone input has text.
 */
class PhoneInputWatcher implements TextWatcher {
    final BindingPhoneActivity activity;

    PhoneInputWatcher(BindingPhoneActivity bindingPhoneActivity) {
        activity = bindingPhoneActivity;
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
            activity.clearPhoneButton.setVisibility(View.VISIBLE);
        } else {
            activity.clearPhoneButton.setVisibility(View.INVISIBLE);
        }
    }
}
