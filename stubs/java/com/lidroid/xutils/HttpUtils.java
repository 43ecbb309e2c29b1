// A small replacement for the xUtils library, written for this app (called members only).
package com.lidroid.xutils;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Sends form requests with HttpURLConnection on a thread pool and answers the callback on the main thread.
 */
public class HttpUtils {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private ExecutorService pool = newPool(3);
    private int timeout = 15000;
    private String charset = "UTF-8";

    public HttpUtils configTimeout(int ms) {
        timeout = ms;
        return this;
    }

    public HttpUtils configResponseTextCharset(String charset) {
        this.charset = charset;
        return this;
    }

    public HttpUtils configRequestThreadPoolSize(int size) {
        pool.shutdown();
        pool = newPool(size);
        return this;
    }

    /** Runs the request in the background; the result text goes to callBack.onSuccess, any failure to onFailure. */
    @SuppressWarnings("unchecked")
    public <T> void send(HttpRequest.HttpMethod method, String url, RequestParams params, RequestCallBack<T> callBack) {
        // send returns nothing here, while in xUtils it returns an HttpHandler that can cancel the
        // request. The callback only ever gets onSuccess or onFailure, never the onStart or
        // onLoading calls that xUtils makes.
        pool.execute(() -> {
            try {
                String result = request(method, url, params);
                mainHandler.post(() -> callBack.onSuccess(new ResponseInfo<>((T) result)));
            } catch (Exception e) {
                HttpException error = e instanceof HttpException ? (HttpException) e : new HttpException(e);
                mainHandler.post(() -> callBack.onFailure(error, error.getMessage()));
            }
        });
    }

    private String request(HttpRequest.HttpMethod method, String url, RequestParams params) throws Exception {
        String form = params == null ? "" : params.getFormBody();
        boolean post = method == HttpRequest.HttpMethod.POST;
        if (!post && !form.isEmpty()) {
            url += (url.contains("?") ? "&" : "?") + form;
        }
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try {
            conn.setConnectTimeout(timeout);
            conn.setReadTimeout(timeout);
            conn.setRequestMethod(method.name());
            if (post) {
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                try (OutputStream out = conn.getOutputStream()) {
                    out.write(form.getBytes(params == null ? charset : params.getCharset()));
                }
            }
            int code = conn.getResponseCode();
            if (code < 200 || code >= 300) {
                throw new HttpException("HTTP " + code + " " + conn.getResponseMessage());
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = conn.getInputStream()) {
                byte[] buf = new byte[4096];
                for (int n; (n = in.read(buf)) != -1; ) body.write(buf, 0, n);
            }
            return body.toString(charset);
        } finally {
            conn.disconnect();
        }
    }

    /** Fixed pool of daemon threads, so idle workers never keep the process alive. */
    private static ExecutorService newPool(int size) {
        return Executors.newFixedThreadPool(size, r -> {
            Thread t = new Thread(r, "HttpUtils");
            t.setDaemon(true);
            return t;
        });
    }
}
