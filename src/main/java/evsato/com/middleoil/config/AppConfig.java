/*
 * Builds the shared HTTP client, image loader and database helper, and publishes them through
 * static fields that the static getters return. Until an instance has been constructed,
 * getHttpUtils and getBitmapUtils return null. Constructing a second instance replaces all three
 * helpers.
 */
package evsato.com.middleoil.config;

import android.content.Context;
import android.os.Environment;

import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.HttpUtils;

import java.io.File;

import evsato.com.middleoil.R;

public class AppConfig {

    public static HttpUtils httpUtils = null;
    public static BitmapUtils bitmapUtils = null;
    public static DbUtils dbUtils = null;
    /**
     * Resolved once when the class loads; the image loader below uses this folder as its disk
     * cache directory.
     */
    public static String savePath = Environment.getExternalStorageDirectory() + File.separator + "john"; // 缓存图片路径
    private Context context;

    public AppConfig(Context ctx) {
        this.context = ctx;
        httpUtils = new HttpUtils();
        httpUtils.configTimeout(10000);   // 设置请求超时时间为10s
        httpUtils.configResponseTextCharset("UTF-8");  // 设置字符集编码为utf-8
        httpUtils.configRequestThreadPoolSize(10);          // 设置最大并发请求为10个
        // 图片加载器
        bitmapUtils = new BitmapUtils(context, savePath, 0.5f);
        bitmapUtils.configDefaultLoadingImage(R.mipmap.ic_launcher); // 默认加载的图片
        bitmapUtils.configDefaultLoadFailedImage(R.mipmap.ic_launcher); // 加载失败的图
        bitmapUtils.configThreadPoolSize(5);
        bitmapUtils.configDefaultBitmapMaxSize(100, 100);  // 设置默认显示图片宽、高
        // 86400000 ms is 24 × 60 × 60 × 1000, so cached images expire after one day.
        bitmapUtils.configDefaultCacheExpiry(86400000L); // 单位ms
        bitmapUtils.configDefaultReadTimeout(5000);      // 设置读取超时时间
        bitmapUtils.configDefaultConnectTimeout(10000);  // 连接超时
        // 数据库
        dbUtils = DbUtils.create(context, "evsato.db");
    }

    public static HttpUtils getHttpUtils() {
        return httpUtils;
    }

    public static BitmapUtils getBitmapUtils() {
        return bitmapUtils;
    }
}
