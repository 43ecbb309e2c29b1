/*
 * Shows the about screen and binds its views with ViewUtils.inject. onClick finishes the activity
 * for the back button id and ignores every other id.
 */
package evsato.com.middleoil.module.mycenter;

import android.os.Bundle;
import android.view.View;

import com.lidroid.xutils.ViewUtils;

import evsato.com.middleoil.R;
import evsato.com.middleoil.app.BaseActivity;

/**
 * 关于我们
 */
public class AboutWeActivity extends BaseActivity {

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imageButton_aboutWe_back:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_we);
        // Injection runs after setContentView, so the views it binds already exist in the layout.
        ViewUtils.inject(this);
    }
}
