/*
 * Renders text as a QR code bitmap with ZXing and can draw a logo over its centre. createQrCode
 * encodes the text with no margin and copies the bit matrix into black and white ARGB pixels. When
 * a logo is given, it hands the bitmap to overlayLogo. Any failure yields null.
 */
package evsato.com.middleoil.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Hashtable;

public class QrCodeUtils {

	private static Bitmap overlayLogo(Bitmap qrBitmap, Bitmap logo) {
		if(qrBitmap == null) return null;
		if(logo == null) return qrBitmap;
		int qrWidth = qrBitmap.getWidth();
		int qrHeight = qrBitmap.getHeight();
		int logoWidth = logo.getWidth();
		int logoHeight = logo.getHeight();
		if(qrWidth == 0 || qrHeight == 0) return null;
		if(logoWidth == 0 || logoHeight == 0) return qrBitmap;
		float scaleSize = 1.0f;
		// The scale makes the logo one fifth of the QR width: a 500 px code and a 200 px logo give
		// (500 / 5) / 200 = 0.5.
		scaleSize *= (qrWidth * 1.0f / 5) / logoWidth;
		Bitmap result = Bitmap.createBitmap(qrWidth, qrHeight, Bitmap.Config.ARGB_8888);
		try{
			Canvas canvas = new Canvas(result);
			canvas.drawBitmap(qrBitmap, 0, 0, null);
			// Scaling about the centre and then drawing the logo at its unscaled centred spot
			// keeps it centred. With a 500 px code and a 200 px logo, it is drawn at 150 and ends
			// up spanning 200 to 300.
			canvas.scale(scaleSize, scaleSize, qrWidth / 2, qrHeight / 2);
			canvas.drawBitmap(logo, (qrWidth - logoWidth) / 2, (qrHeight - logoHeight)/2, null);

			canvas.save(Canvas.ALL_SAVE_FLAG);
			canvas.restore();
		}catch(Exception e){
			result = null;
			e.getStackTrace();
		}
		return result;
	}
	
	/**
	 * 使用ZXing方式生成二维码
	 * @param url 字符串内容
	 * @param width 图片宽度
	 * @param height 图片高度
	 * @param bitmap logo
	 * @return 返回二维码图片
	 */
	public static Bitmap createQrCode(String url, int width, int height, Bitmap bitmap){ 
		try {
			if(url == null || "".equals(url) || url.length() < 1){
				return null;
			}
			Hashtable<EncodeHintType, Object> hst = new Hashtable<EncodeHintType, Object>();
			hst.put(EncodeHintType.CHARACTER_SET, "UTF-8"); 
			hst.put(EncodeHintType.MARGIN, 0);//白边设置为0
			QRCodeWriter writer = new QRCodeWriter();
			BitMatrix matrix = writer.encode(url, BarcodeFormat.QR_CODE, width, height, hst);
			// Pixels are stored row by row, so module (x, y) goes to index y * width + x. With
			// width 3, module (1, 2) lands at index 7.
			int[] pixels = new int[width * height];
			//下面这里按照二维码的算法，逐个生成二维码的图片，  
            //找规律转换成二维码界面
    		for (int y = 0; y < height; y++) {
    			for (int x = 0; x < width; x++) {
    				if (matrix.get(x, y)) {
    					pixels[y * width + x] = Color.BLACK;
    				}else {
    					pixels[y * width + x] = Color.WHITE;
    				}

    			}     
    		}
    		Bitmap bmp = Bitmap.createBitmap(width, height ,Bitmap.Config.ARGB_8888);  
    		bmp.setPixels(pixels, 0, width, 0, 0, width, height);
    		if (bitmap != null) {
				bmp = overlayLogo(bmp, bitmap);
			}
			return bmp;
		} catch (Exception e) { 
			e.printStackTrace();
		}
		return null; 
	}
}
