/*
 * Shows the user's nickname and account and opens the screens that edit profile items. Each resume
 * posts the token and device id to "user/info" and passes the reply to PersonalCenterInfoCallback,
 * which is given this activity and its package-visible text views. Tapping the avatar opens a
 * bottom-anchored dialog whose three buttons are wired to listener classes for album, camera and
 * cancel. pickImage and captureImage then start system activities for a result under their own
 * request codes. The other rows open nickname, email, phone and password screens through one
 * shared intent.
 */
package evsato.com.middleoil.module.mycenter;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;

import evsato.com.middleoil.R;
import evsato.com.middleoil.app.BaseActivity;
import evsato.com.middleoil.config.AppConfig;
import evsato.com.middleoil.util.ApiConstants;
import evsato.com.middleoil.util.DeviceUtils;
import evsato.com.middleoil.util.PreferenceUtils;
import evsato.com.middleoil.util.ToastUtils;

/**
 * 个人中心
 */
public class PersonalCenterActivity extends BaseActivity {

    @ViewInject(R.id.textView_userName01)
    TextView nickNameView;
    @ViewInject(R.id.textView_userName02)
    TextView accountView;

    /**
     * Reassigned every time showPhotoDialog inflates a new dialog view, so these always point at
     * the latest dialog's buttons.
     */
    private Button pictureButton;
    private Button cameraButton;
    private Button cancelButton;

    private HttpUtils httpUtils;

    private Intent intent = DeviceUtils.createIntent();
    /**
     * Distinct request codes, so a returned result can be told apart as coming from the album or
     * from the camera.
     */
    private final int requestCodePicture = 65281;
    private final int requestCodeCamera = 65282;

    /**
     * 访问相册
     */
    final void pickImage() {

        // The local intent shadows the shared field, so this launch carries none of the shared
        // intent's extras; any image MIME type is accepted.
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(intent, requestCodePicture);
    }

    /**
     * 照相机拍照
     */
    final void captureImage() {
        // 检测sd卡是否存在
        boolean sdCardExist = Environment.getExternalStorageState()
                .equals(Environment.MEDIA_MOUNTED);
        // Capture is refused unless external storage is mounted; in that case a toast is shown
        // instead of launching the camera.
        if (!sdCardExist) {
            ToastUtils.showToast(this, "SD卡不可用！");
            return;
        }
        // No output URI extra is set, so ACTION_IMAGE_CAPTURE returns a small bitmap in the result
        // extras instead of writing a file.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        startActivityForResult(intent, requestCodeCamera);
    }

    public void loadUserInfo() {

        String url = ApiConstants.baseUrl + "user/info";
        // The token falls back to "1" when none has been saved.
        String token = (String) PreferenceUtils.getPreference(getApplicationContext(), "token", "1");
        RequestParams requestParams = new RequestParams("UTF-8");
        requestParams.addBodyParameter("token", token);
        requestParams.addBodyParameter("uuid", DeviceUtils.getDeviceId(getApplicationContext()));
        httpUtils.send(HttpRequest.HttpMethod.POST, url, requestParams, new PersonalCenterInfoCallback(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void showPhotoDialog() {
        View view = LayoutInflater.from(this).inflate(
                R.layout.photo_choose_dialog, null);
        pictureButton = (Button) view.findViewById(R.id.button_photo_pictuce);
        cameraButton = (Button) view.findViewById(R.id.button_photo_camera);
        cancelButton = (Button) view.findViewById(R.id.button_photo_cancle);

        final Dialog picHandleDialog = new Dialog(this,
                R.style.transparentFrameWindowStyle);
        picHandleDialog.setContentView(view, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = picHandleDialog.getWindow();

        window.setWindowAnimations(R.style.dialogStyle);

        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        // Setting y to the full display height pushes the dialog toward the bottom edge of the
        // screen.
        wl.y = getWindowManager().getDefaultDisplay().getHeight();

        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        // Applies the edited x, y, width and height to the dialog window before it is shown.
        picHandleDialog.onWindowAttributesChanged(wl);

        picHandleDialog.setCanceledOnTouchOutside(true);
        picHandleDialog.show();

        // Listeners are attached after show; each one receives this activity, and the cancel
        // listener also receives the dialog.
        pictureButton.setOnClickListener(new PersonalCenterPickImageListener(this));

        cameraButton.setOnClickListener(new PersonalCenterCaptureImageListener(this));
        cancelButton.setOnClickListener(new PersonalCenterDialogCancelListener(this, picHandleDialog));
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imagbutton_person_back:
                finish();
                break;
            case R.id.textView_person_close:
                finish();
                break;
            case R.id.linearLayout_nickName:
                intent.setClass(getApplicationContext(), ChangeNickNameActivity.class);
                startActivity(intent);
                break;
            case R.id.imageView_avatar:
                // 更换头像
                showPhotoDialog();
                break;
            case R.id.linearLayout_binding_email:
                intent.setClass(getApplicationContext(), BindingEmailActivity.class);
                startActivity(intent);
                break;
            case R.id.linearLayout_binding_phone:
                // The "bindingFlag" value of 1 stays on the shared intent, so screens opened from
                // here later receive it too.
                intent.putExtra("bindingFlag", 1);
                intent.setClass(getApplicationContext(), BindingPhoneActivity.class);
                startActivity(intent);
                break;
            case R.id.textView_change_pw:
                intent.setClass(getApplicationContext(), ChangePwActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_center);
        ViewUtils.inject(this);

        httpUtils = AppConfig.getHttpUtils();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so user info is fetched again whenever the user returns from any
        // screen opened here.
        loadUserInfo();
    }
}
