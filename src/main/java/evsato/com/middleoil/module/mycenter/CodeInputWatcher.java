package evsato.com.middleoil.module.mycenter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Shows the code clear button of BindingPhoneActivity while the code input has text.
 */
class CodeInputWatcher implements TextWatcher {
    final BindingPhoneActivity activity;

    CodeInputWatcher(BindingPhoneActivity bindingPhoneActivity) {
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
            activity.clearCodeButton.setVisibility(View.VISIBLE);
        } else {
            activity.clearCodeButton.setVisibility(View.INVISIBLE);
        }
    }
}
