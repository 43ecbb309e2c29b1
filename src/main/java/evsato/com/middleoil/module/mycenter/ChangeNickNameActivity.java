/*
 * Shows a nickname input with a clear button and a back button. onCreate injects the views first
 * and then attaches NickNameInputWatcher, because nameInput is null before injection.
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
 * 更换昵称
 *
 */
public class ChangeNickNameActivity extends BaseActivity{

    @ViewInject(R.id.editText_change_name)
    EditText nameInput;
    @ViewInject(R.id.imageButton_clear)
    ImageButton clearButton;

    /**
     * Called once from onCreate. A second call would attach a second watcher to the same field.
     */
    public void setupInputWatcher(){
        nameInput.addTextChangedListener(new NickNameInputWatcher(ChangeNickNameActivity.this));
    }

    public void onClick(View v){
        switch (v.getId()){
            case R.id.imageButton_clear:
                // Emptying the field this way still notifies the watcher.
                nameInput.setText("");
                break;
            case R.id.imageButton_changeName_back:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_nick_name);
        ViewUtils.inject(ChangeNickNameActivity.this);
        setupInputWatcher();
    }
}
