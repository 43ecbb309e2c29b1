/*
 * Builds a plate number from a first part chosen in SelectCarPopupWindow and the rest typed into
 * an edit box, then returns the whole number as the "carNum" extra with result code 2. The popup
 * reports its choice through onTextSelected, which this activity implements as SelectCarListener,
 * and the choice is shown in carNumView. Typing is watched by CarNumTextWatcher, which
 * initListeners attaches after injection in onCreate.
 */
package evsato.com.middleoil.module.mycenter;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import evsato.com.middleoil.R;
import evsato.com.middleoil.app.BaseActivity;
import evsato.com.middleoil.util.DeviceUtils;
import evsato.com.middleoil.widget.SelectCarListener;
import evsato.com.middleoil.widget.SelectCarPopupWindow;

/**
 * 选择车牌
 */
public class SelectCarNumActivity extends BaseActivity implements SelectCarListener {
    @ViewInject(R.id.textView_car_num)
    private TextView carNumView;
    @ViewInject(R.id.editText_car_num)
    EditText carNumEdit;
    @ViewInject(R.id.imagButton_edit_clear)
    ImageButton clearButton;

    private Intent intent = DeviceUtils.createIntent();
    /**
     * Result code sent together with the plate number on submit.
     */
    private int resultCode = 2;
    /**
     * Starts empty, so a submit made before any popup choice returns only the typed text.
     */
    private String carNum = new String();//用户输入的车牌号

    /**
     * 接收车牌号回传的值
     */
    @Override
    public void onTextSelected(String text) {
        carNum = text;
        // An empty selection still clears carNum but leaves the label showing the previous choice.
        if (!carNum.isEmpty()) {
            carNumView.setText(carNum);
        }
    }

    public void initListeners() {
        carNumEdit.addTextChangedListener(new CarNumTextWatcher(this));
    }

    public void showKeyboard() {
        // A new popup is created on each tap, and its dismiss listener is given this activity.
        SelectCarPopupWindow window = new SelectCarPopupWindow(this);
        window.showAtLocation(this.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        window.setOnDismissListener(new SelectCarNumDismissListener(this));
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imageButton_selectCar_back:
                finish();
                break;
            case R.id.textView_submit:// 提交
                Bundle bundle = new Bundle();
                // Example: with carNum "A" and typed text "12345", the extra is "A12345".
                bundle.putString("carNum", carNum + carNumEdit.getText().toString());
                intent.putExtras(bundle);
                setResult(resultCode, intent);
                finish();
                break;
            case R.id.textView_car_num://弹出键盘
                showKeyboard();
                break;
            case R.id.imagButton_edit_clear:
                // Only the typed part is cleared; the part chosen in the popup stays in carNum.
                carNumEdit.setText("");
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_car_num);
        ViewUtils.inject(this);

        initListeners();
    }
}
