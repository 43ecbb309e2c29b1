/*
 * Only inflates the avatar-change layout and runs ViewUtils view injection on it.
 */
package evsato.com.middleoil.module.mycenter;

import android.os.Bundle;

import com.lidroid.xutils.ViewUtils;

import evsato.com.middleoil.R;
import evsato.com.middleoil.app.BaseActivity;

/**
 *
 * 更换头像
 *
 */
public class ChangeAvatarActivity extends BaseActivity{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_avatar);
        // Injection follows setContentView, since it looks up views in the layout just set.
        ViewUtils.inject(ChangeAvatarActivity.this);
    }
}
