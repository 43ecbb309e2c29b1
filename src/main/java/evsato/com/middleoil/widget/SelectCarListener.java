/*
 * Implemented by the activity that opens SelectCarPopupWindow, to receive the selected text.
 */
package evsato.com.middleoil.widget;

public interface SelectCarListener {
    /**
     * 实现回调
     * */
    void onTextSelected(String text);
}
