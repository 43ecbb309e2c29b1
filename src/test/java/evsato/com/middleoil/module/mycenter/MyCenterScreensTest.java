/*
 * Drives the personal-center, settings, payment-password, suggestion and share screens under
 * Robolectric against a local ApiServer that each test starts in setUp and stops in tearDown.
 * Every screen is launched through start, which builds and sets up the activity and then settles
 * the server, so views filled from server data are ready before any assertion reads them. Small
 * helpers check that a click launches a given activity, that a back button finishes the screen,
 * that a click shows a dialog, and that a clear button is shown only while its field has text. The
 * tests combine these helpers with direct view lookups, so each one checks what the user sees
 * rather than internals.
 */
package evsato.com.middleoil.module.mycenter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.file.Files;

import evsato.com.middleoil.R;
import evsato.com.middleoil.config.AppConfig;
import evsato.com.middleoil.host.ApiServer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * Native graphics mode is set so that bitmaps, such as the share QR code, hold rendered pixels
 * that the decoder in the last test can read.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyCenterScreensTest {

    /**
     * A new server is created in setUp and stopped in tearDown, so no server state carries from
     * one test to the next.
     */
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = ApiServer.serve();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * A null intent lets Robolectric use its default launch intent. settle runs after setup, so
     * requests the screen sent while it was being created are handled before the caller reads its
     * views.
     */
    private <T extends Activity> T start(Class<T> type, Intent intent) throws Exception {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        server.settle();
        return activity;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * getNextStartedActivity removes the intent it returns, so each call checks only the launch
     * caused by its own click. A click that starts nothing makes getComponent fail with a
     * NullPointerException rather than an assertion message.
     */
    private static void assertOpens(Activity activity, int id, Class<?> type) {
        activity.findViewById(id).performClick();
        assertEquals(type.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * The activity's simple name is the assertion message, so a failure names the screen whose
     * back button did not finish it.
     */
    private static void assertBackFinishes(Activity activity, int back) {
        activity.findViewById(back).performClick();
        assertTrue(activity.getClass().getSimpleName(), activity.isFinishing());
    }

    /**
     * The server is settled after the click, so any request the click sent is handled before the
     * latest dialog is read. That dialog must already be showing.
     */
    private Dialog dialog(Activity activity, int id) throws Exception {
        activity.findViewById(id).performClick();
        server.settle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    /**
     * Checks the whole cycle for one field: the button is hidden while the field is empty, shown
     * once text ("a1") is set, and clicking it empties the field and hides it again. It assumes
     * the field starts empty, so it must run before anything types into that field.
     */
    private static void assertClearFollows(Activity activity, int field, int clear) {
        TextView input = activity.findViewById(field);
        View button = activity.findViewById(clear);
        assertEquals(View.INVISIBLE, button.getVisibility());
        input.setText("a1");
        assertEquals(View.VISIBLE, button.getVisibility());
        button.performClick();
        assertEquals("", input.getText().toString());
        assertEquals(View.INVISIBLE, button.getVisibility());
    }

    @Test
    public void personalCenterOpensItsScreensAndAvatarDialog() throws Exception {
        PersonalCenterActivity activity = start(PersonalCenterActivity.class, null);
        assertOpens(activity, R.id.linearLayout_nickName, ChangeNickNameActivity.class);
        assertOpens(activity, R.id.linearLayout_binding_email, BindingEmailActivity.class);
        assertOpens(activity, R.id.textView_change_pw, ChangePwActivity.class);
        assertOpens(activity, R.id.linearLayout_binding_phone, BindingPhoneActivity.class);

        // The avatar image opens a chooser dialog, and its three buttons are tried in turn:
        // gallery, camera, cancel.
        Dialog dialog = dialog(activity, R.id.imageView_avatar);
        dialog.findViewById(R.id.button_photo_pictuce).performClick();
        // The gallery choice is started for a result as a GET_CONTENT request limited to image
        // types.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());
        // External storage is marked mounted before the camera button is clicked, and the camera
        // request is checked only in that state.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        dialog.findViewById(R.id.button_photo_camera).performClick();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(activity).getNextStartedActivityForResult().intent.getAction());
        dialog.findViewById(R.id.button_photo_cancle).performClick();
        assertFalse(dialog.isShowing());
        assertBackFinishes(activity, R.id.imagbutton_person_back);
    }

    @Test
    public void inputScreensClearButtonsFollowTheirFields() throws Exception {
        Activity name = start(ChangeNickNameActivity.class, null);
        assertClearFollows(name, R.id.editText_change_name, R.id.imageButton_clear);
        assertBackFinishes(name, R.id.imageButton_changeName_back);
        Activity email = start(BindingEmailActivity.class, null);
        assertClearFollows(email, R.id.editText_binding_email, R.id.imageButton_clear);
        assertBackFinishes(email, R.id.imageButton_bindingEmail_back);
        Activity phone = start(BindingPhoneActivity.class, null);
        // Without a bindingFlag extra, the phone screen shows its plain binding title. The rebind
        // test covers the other mode.
        assertEquals("绑定手机", text(phone, R.id.textView_title));
        assertClearFollows(phone, R.id.editText_binding_phone, R.id.imageButton_clear);
        // The phone screen has two field and clear-button pairs. The code field is paired with the
        // second clear button.
        assertClearFollows(phone, R.id.edittext_code, R.id.imageButton_clear02);
        assertBackFinishes(phone, R.id.imageButton_bindingPhone_back);
        Activity payPw = start(ChangePayPwActivity02.class, null);
        assertClearFollows(payPw, R.id.editText_pay_pw, R.id.imageButton_clear01);
        assertClearFollows(payPw, R.id.editText_pay_pwAgain, R.id.imageButton_clear02);
        assertBackFinishes(payPw, R.id.imageButton_changePw_back);
    }

    @Test
    public void bindingPhoneRebindModeAndConfirmDialog() throws Exception {
        // A bindingFlag of 2 switches the phone screen to rebinding: a different title, the
        // current number filled in and not editable, and a next button that asks for confirmation.
        Activity activity = start(BindingPhoneActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                BindingPhoneActivity.class).putExtra("bindingFlag", 2));
        assertEquals("换绑手机", text(activity, R.id.textView_title));
        assertEquals("138xxxx0000", text(activity, R.id.editText_binding_phone));
        assertFalse(activity.findViewById(R.id.editText_binding_phone).isEnabled());
        assertEquals("验证后绑定新手机", text(activity, R.id.button_payChange_next));
        // Each pass reopens the confirm dialog from the next button and closes it with one of its
        // two buttons, which shows that both buttons dismiss it.
        for (int button : new int[]{R.id.button_dialog_cancle, R.id.button_dialog_submit}) {
            Dialog dialog = dialog(activity, R.id.button_payChange_next);
            dialog.findViewById(button).performClick();
            assertFalse(dialog.isShowing());
        }
    }

    @Test
    public void paySettingLeadsThroughBothPasswordSteps() throws Exception {
        Activity setting = start(PaySettingActivity.class, null);
        assertEquals("手机付款金额<=200元/笔，无需输入密码，付款码和声波支付除外", text(setting, R.id.textView_paySetting_text));
        assertOpens(setting, R.id.textView_change_payPassword, ChangePayPwActivity01.class);
        assertBackFinishes(setting, R.id.imageButton_paySetting_back);
        // Step one is started fresh here because assertOpens only records the launch and never
        // creates the next activity.
        Activity step1 = start(ChangePayPwActivity01.class, null);
        assertOpens(step1, R.id.button_payChange_next, ChangePayPwActivity02.class);
        assertBackFinishes(step1, R.id.imageButton_changePw_back);
    }

    @Test
    public void settingShowsAndClearsImageCacheAndOpensItsScreens() throws Exception {
        // The setting screen measures the image cache folder at AppConfig.savePath. The folder is
        // emptied first so that only the two files written here count.
        File cache = new File(AppConfig.savePath);
        cache.mkdirs();
        for (File old : cache.listFiles()) old.delete();
        // 1024 + 512 = 1536 bytes, which formats as 1536 / 1024 = 1.50KB.
        Files.write(new File(cache, "a.png").toPath(), new byte[1024]);
        Files.write(new File(cache, "b.png").toPath(), new byte[512]);
        Activity activity = start(SettingActivity.class, null);
        assertEquals("1.50KB", text(activity, R.id.textView_cache_size));
        // Clearing deletes the files and sets the label to 0.0, the text shown for a size of zero.
        activity.findViewById(R.id.linearLayout_clear_cache).performClick();
        assertEquals(0, cache.listFiles().length);
        assertEquals("0.0", text(activity, R.id.textView_cache_size));

        // The update check shows a dialog, and its acknowledge button dismisses it.
        Dialog dialog = dialog(activity, R.id.textView_check_update);
        dialog.findViewById(R.id.button_know).performClick();
        assertFalse(dialog.isShowing());
        assertOpens(activity, R.id.textView_message_alertSetting, MessageSettingActivity.class);
        assertOpens(activity, R.id.textView_pay_setting, PaySettingActivity.class);
        assertOpens(activity, R.id.textView_about_we, AboutWeActivity.class);
        assertBackFinishes(activity, R.id.imageButton_suggest_back);
        // Screens that were only launched above are started directly here to check their own back
        // buttons.
        assertBackFinishes(start(MessageSettingActivity.class, null), R.id.imageButton_messageSetting_back);
        assertBackFinishes(start(AboutWeActivity.class, null), R.id.imageButton_aboutWe_back);
        assertBackFinishes(start(ChangePwActivity.class, null), R.id.imageButton_changeLoginPw_back);
    }

    @Test
    public void suggestButtonsOpenEditSuggest() throws Exception {
        Activity activity = start(SuggestActivity.class, null);
        // All three feedback buttons lead to the same edit screen.
        for (int id : new int[]{R.id.button_pay_feedback, R.id.button_recharge_feedback, R.id.button_other_feedback})
            assertOpens(activity, id, EditSuggestActivity.class);
        assertBackFinishes(activity, R.id.imageButton_suggest_back);
        // The edit screen uses the same back-button id as the suggest screen.
        assertBackFinishes(start(EditSuggestActivity.class, null), R.id.imageButton_suggest_back);
    }

    @Test
    public void shareShowsQrCodeOfTheShareAddress() throws Exception {
        Activity activity = start(ShareToFriend.class, null);
        // The QR image view's drawable must be a BitmapDrawable. Its ARGB pixels are copied row by
        // row, with stride w, into the luminance source that zxing binarizes and decodes.
        Bitmap bitmap = ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.imageView_qrCode)).getDrawable()).getBitmap();
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        // The decoded text must equal the share address exactly, including every query parameter.
        assertEquals("https://www.baidu.com/s?word=%E5%95%86%E6%B4%BE&tn=97108601_hao_pg&ie=utf-8&ssl_sample=normal",
                new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels)))).getText());
    }
}
