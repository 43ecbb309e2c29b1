// A small replacement for the xUtils library, written for this app (called members only).
package com.lidroid.xutils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.security.MessageDigest;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads images from the network into ImageViews through a disk cache folder (one file per url, named by its MD5).
 */
public class BitmapUtils {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final File cacheDir;
    private ExecutorService pool = newPool(3);
    private int loadingImage;
    private int loadFailedImage;
    private int maxWidth;
    private int maxHeight;
    private long cacheExpiry = Long.MAX_VALUE;
    private int readTimeout = 15000;
    private int connectTimeout = 15000;

    /** The memory cache share is accepted but unused: this version caches on disk only. */
    public BitmapUtils(Context context, String diskCachePath, float memoryCacheSizePercent) {
        this.cacheDir = new File(diskCachePath);
    }

    public void configDefaultLoadingImage(int resId) {
        loadingImage = resId;
    }

    public void configDefaultLoadFailedImage(int resId) {
        loadFailedImage = resId;
    }

    public void configThreadPoolSize(int size) {
        pool.shutdown();
        pool = newPool(size);
    }

    public void configDefaultBitmapMaxSize(int w, int h) {
        maxWidth = w;
        maxHeight = h;
    }

    public void configDefaultCacheExpiry(long ms) {
        cacheExpiry = ms;
    }

    public void configDefaultReadTimeout(int ms) {
        readTimeout = ms;
    }

    public void configDefaultConnectTimeout(int ms) {
        connectTimeout = ms;
    }

    /** Shows the loading image now, then the downloaded (or fresh cached) bitmap, or the failed image. */
    public void display(ImageView view, String url) {
        view.setImageResource(loadingImage);
        int failedImage = loadFailedImage;
        // Each call queues its own load and posts the result to the view when done, with no check
        // that the view still wants that url. xUtils instead ties the load to the ImageView and
        // drops a stale one, so a reused row here shows whichever load finishes last.
        pool.execute(() -> {
            Bitmap bitmap = null;
            try {
                bitmap = load(url);
            } catch (Exception ignored) {
                // falls through to the failed image
            }
            Bitmap result = bitmap;
            mainHandler.post(() -> {
                if (result != null) view.setImageBitmap(result);
                else view.setImageResource(failedImage);
            });
        });
    }

    private Bitmap load(String url) throws Exception {
        if (url == null || url.isEmpty()) return null;
        byte[] digest = MessageDigest.getInstance("MD5").digest(url.getBytes(StandardCharsets.UTF_8));
        File file = new File(cacheDir, String.format("%032x", new BigInteger(1, digest)));
        if (!file.exists() || System.currentTimeMillis() - file.lastModified() >= cacheExpiry) {
            download(url, file);
        }
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), opts);
        opts.inSampleSize = 1;
        while (maxWidth > 0 && maxHeight > 0
                && opts.outWidth / (opts.inSampleSize * 2) >= maxWidth
                && opts.outHeight / (opts.inSampleSize * 2) >= maxHeight) {
            opts.inSampleSize *= 2;
        }
        opts.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(file.getPath(), opts);
    }

    /** Saves the url's body into the cache file; a partial file is removed on failure. */
    private void download(String url, File file) throws IOException {
        cacheDir.mkdirs();
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try {
            conn.setConnectTimeout(connectTimeout);
            conn.setReadTimeout(readTimeout);
            int code = conn.getResponseCode();
            if (code < 200 || code >= 300) throw new IOException("HTTP " + code);
            try (InputStream in = conn.getInputStream()) {
                Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
        } catch (IOException e) {
            file.delete();
            throw e;
        } finally {
            conn.disconnect();
        }
    }

    /** Fixed pool of daemon threads, so idle workers never keep the process alive. */
    private static ExecutorService newPool(int size) {
        return Executors.newFixedThreadPool(size, r -> {
            Thread t = new Thread(r, "BitmapUtils");
            t.setDaemon(true);
            return t;
        });
    }
}
