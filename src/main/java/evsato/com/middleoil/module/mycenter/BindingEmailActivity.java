/*
 * Shows an email input with a clear button and a back button. onCreate injects the views before
 * attaching EmailInputWatcher, because emailInput is null until injection runs.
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
 * 邮箱
 *
 */
public class BindingEmailActivity extends BaseActivity{

    @ViewInject(R.id.imageButton_clear)
    ImageButton clearButton;
    @ViewInject(R.id.editText_binding_email)
    EditText emailInput;

    /**
     * Called once from onCreate. Each further call would add another watcher to the same field.
     */
    public void setupInputWatcher(){
        emailInput.addTextChangedListener(new EmailInputWatcher(BindingEmailActivity.this));
    }

    public void onClick(View v){
        switch (v.getId()){
            case R.id.imageButton_clear:
                // Clearing the text passes through the watcher like any other edit.
                emailInput.setText("");
                break;
            case R.id.imageButton_bindingEmail_back:
                finish();
                break;
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_binding_email);
        ViewUtils.inject(BindingEmailActivity.this);
        setupInputWatcher();
    }
}
