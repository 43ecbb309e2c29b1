/*
 * System settings screen. It shows the size of the folder at AppConfig.savePath, empties that
 * folder on request and shows the new size, and opens a check-update dialog. It also opens the
 * message, payment and about screens through one shared intent. onCreate injects the views and
 * then calls updateCacheSize, which also sets cacheDir. The clear-cache branch reads that field,
 * so it relies on onCreate having run first.
 */
package evsato.com.middleoil.module.mycenter;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.io.File;

import evsato.com.middleoil.R;
import evsato.com.middleoil.app.BaseActivity;
import evsato.com.middleoil.config.AppConfig;
import evsato.com.middleoil.util.DeviceUtils;
import evsato.com.middleoil.util.FileUtils;

/**
 * 系统设置
 */
public class SettingActivity extends BaseActivity {

    //缓存大小
    @ViewInject(R.id.textView_cache_size)
    private TextView cacheSizeView;

    private Button knowButton;
    /**
     * Set in updateCacheSize and reused by the clear-cache click to measure the same folder again.
     */
    private File cacheDir;

    private Intent intent = DeviceUtils.createIntent();

    public void updateCacheSize() {
        cacheDir = new File(AppConfig.savePath);
        // Any exception while measuring is printed, and the label keeps its previous text.
        try {
            String folderSize = FileUtils.formatFolderSize(cacheDir);
            cacheSizeView.setText(folderSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showUpdateDialog() {
        View view = LayoutInflater.from(this).inflate(
                R.layout.dialog_check_update, null);
        knowButton = (Button) view.findViewById(R.id.button_know);

        final Dialog dialog = new Dialog(this,
                R.style.transparentFrameWindowStyle);
        dialog.setContentView(view, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = dialog.getWindow();

        window.setWindowAnimations(R.style.dialogStyle);

        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        // With x and y both 0, no offset is added to where the dialog window is placed.
        wl.y = 0;

        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        dialog.onWindowAttributesChanged(wl);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

        // The listener receives the dialog along with this activity.
        knowButton.setOnClickListener(new SettingDialogClickListener(this, dialog));
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imageButton_suggest_back:
                finish();
                break;
            case R.id.linearLayout_clear_cache://清理缓存
                // The folder is emptied first and then measured through cacheDir, so the label
                // shows the size left after clearing.
                FileUtils.clearFolder(AppConfig.savePath);
                try {
                    String folderSize = FileUtils.formatFolderSize(cacheDir);
                    cacheSizeView.setText(folderSize);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.textView_message_alertSetting://消息提醒设置
                intent.setClass(getApplicationContext(), MessageSettingActivity.class);
                startActivity(intent);
                break;
            case R.id.textView_pay_setting://支付设置
                intent.setClass(getApplicationContext(), PaySettingActivity.class);
                // The shared intent is reused; only its target class changes between launches.
                startActivity(intent);
                break;
            case R.id.textView_check_update://检查更新
                showUpdateDialog();
                break;
            case R.id.textView_about_we://关于我们
                intent.setClass(getApplicationContext(), AboutWeActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ViewUtils.inject(this);

        //加载缓存大小
        updateCacheSize();
    }
}
