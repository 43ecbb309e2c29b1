/*
 * Displays a QR code as soon as the screen is created. generateQrCode encodes a fixed URL into a
 * bitmap whose width and height both come from 150 dp converted to pixels, with the launcher icon
 * passed as the middle image, and puts it in qrCodeView.
 */
package evsato.com.middleoil.module.mycenter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import evsato.com.middleoil.R;
import evsato.com.middleoil.app.BaseActivity;
import evsato.com.middleoil.util.DimensionUtils;
import evsato.com.middleoil.util.QrCodeUtils;

/**
 * 分享给朋友
 */
public class ShareToFriend extends BaseActivity {
    @ViewInject(R.id.imageView_qrCode)
    private ImageView qrCodeView;

    public void initView() {
        generateQrCode();
    }

    /**
     * 生成二维码
     */
    public void generateQrCode() {
        String url = "https://www.baidu.com/s?word=%E5%95%86%E6%B4%BE&tn=97108601_hao_pg&ie=utf-8&ssl_sample=normal";
        Bitmap middle = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
        // Width and height use the same dp value, so the bitmap is square.
        Bitmap bitmap = QrCodeUtils.createQrCode(url, DimensionUtils.dipToPx(getApplicationContext(), 150.0F),
                DimensionUtils.dipToPx(getApplicationContext(), 150.0F), middle);
        // When the utility returns null, the image view is left unchanged.
        if (bitmap != null) {
            qrCodeView.setImageBitmap(bitmap);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_to_friend);
        ViewUtils.inject(this);
        // Runs after injection, because generateQrCode writes into qrCodeView.
        initView();
    }
}
