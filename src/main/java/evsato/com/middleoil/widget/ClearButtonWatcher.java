/*
 * TextWatcher that updates one clear button from the input's length after every edit, leaving the
 * other two callbacks empty.
 */
package evsato.com.middleoil.widget;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * 输入框的清除按钮：有内容时显示，清空后隐藏
 */
public class ClearButtonWatcher implements TextWatcher {
    private final View clearButton;

    public ClearButtonWatcher(View clearButton) {
        this.clearButton = clearButton;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // INVISIBLE rather than GONE keeps the button's space, so the input's layout does not
        // shift when the button appears or hides.
        clearButton.setVisibility(s.length() > 0 ? View.VISIBLE : View.INVISIBLE);
    }
}
