package evsato.com.middleoil.module.mycenter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Shows the clear button of ChangeNickNameActivity while the nickname input has text.
 */
class NickNameInputWatcher implements TextWatcher {
    final ChangeNickNameActivity activity;

    NickNameInputWatcher(ChangeNickNameActivity changeNickNameActivity) {
        activity = changeNickNameActivity;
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
            activity.clearButton.setVisibility(View.VISIBLE);
        } else {
            activity.clearButton.setVisibility(View.INVISIBLE);
        }
    }
}
