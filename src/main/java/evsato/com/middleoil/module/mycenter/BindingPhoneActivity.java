/*
 * Shows a phone number and verification code form that either binds a phone or, with bindingFlag
 * 2, changes the bound one. setupViews reads the flag and, for 2, retitles the screen, fills and
 * locks the phone field and relabels the next button. It then attaches one watcher to each input.
 * The next button opens a full-width dialog whose cancel and submit listeners each hold this
 * activity and that dialog.
 */
package evsato.com.middleoil.module.mycenter;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import evsato.com.middleoil.R;
import evsato.com.middleoil.app.BaseActivity;

/**
 *
 * 手机绑定
 *
 */
public class BindingPhoneActivity extends BaseActivity{

    @ViewInject(R.id.editText_binding_phone)
    EditText phoneInput;
    @ViewInject(R.id.imageButton_clear)
    ImageButton clearPhoneButton;
    @ViewInject(R.id.edittext_code)
    EditText codeInput;
    @ViewInject(R.id.imageButton_clear02)
    ImageButton clearCodeButton;
    @ViewInject(R.id.textView_title)
    private TextView titleText;
    @ViewInject(R.id.button_payChange_next)
    private Button nextButton;

    private Button dialogCancelButton;
    private Button dialogSubmitButton;
    /**
     * Defaults to 1 when the intent has no "bindingFlag"; only the value 2 changes the screen.
     */
    private int bindingFlag;//2 换绑手机

    public void setupViews(){
        bindingFlag = getIntent().getIntExtra("bindingFlag",1);
        switch (bindingFlag){
            case 2:
                titleText.setText("换绑手机");
                // This value is set before the watchers are added below, so it does not reach
                // PhoneInputWatcher. setEnabled(false) stops the user from editing it.
                phoneInput.setText("138xxxx0000");
                phoneInput.setEnabled(false);
                nextButton.setText("验证后绑定新手机");
                break;
        }

        phoneInput.addTextChangedListener(new PhoneInputWatcher(BindingPhoneActivity.this));
        codeInput.addTextChangedListener(new CodeInputWatcher(BindingPhoneActivity.this));
    }

    /**
     * Builds a new Dialog from dialog_phone_binding on each call. The two button fields are
     * overwritten every time and point at the latest dialog.
     */
    public void showConfirmDialog(){

        View v = LayoutInflater.from(BindingPhoneActivity.this).inflate(R.layout.dialog_phone_binding,null);
        dialogCancelButton = (Button) v.findViewById(R.id.button_dialog_cancle);
        dialogSubmitButton = (Button) v.findViewById(R.id.button_dialog_submit);

        Dialog dialog = new Dialog(BindingPhoneActivity.this, R.style.transparentFrameWindowStyle);
        dialog.setContentView(v, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.dialogStyle); //设置窗口弹出动画
        WindowManager.LayoutParams params = window.getAttributes();
        // Zero offsets, MATCH_PARENT width and WRAP_CONTENT height make the dialog span the screen
        // width at its content height. onWindowAttributesChanged applies these values.
        params.x = 0;
        params.y = 0;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.onWindowAttributesChanged(params);
        // A touch outside closes the dialog without going through either button.
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

        // The listeners are given the dialog itself because it is only a local here and is not
        // kept in a field.
        dialogCancelButton.setOnClickListener(new BindingPhoneDialogCancelListener(BindingPhoneActivity.this,dialog));
        dialogSubmitButton.setOnClickListener(new BindingPhoneDialogSubmitListener(BindingPhoneActivity.this,dialog));
    }

    public void onClick(View v){
        switch (v.getId()){
            case R.id.imageButton_bindingPhone_back:
                finish();
                break;
            case R.id.imageButton_clear:
                phoneInput.setText("");
                break;
            case R.id.imageButton_clear02:
                codeInput.setText("");
                break;
            case R.id.button_payChange_next:
                showConfirmDialog();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_binding_phone);
        ViewUtils.inject(BindingPhoneActivity.this);
        setupViews();

    }
}
