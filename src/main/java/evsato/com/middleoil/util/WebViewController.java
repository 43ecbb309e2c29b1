/*
 * Sets up a Crosswalk web view and loads a page with a cookie taken from shared preferences. init
 * enables cookies, installs the resource and UI clients and the "click" JavaScript bridge, then
 * loads the URL given to the constructor. loadUrl can be called again later for other addresses.
 */
package evsato.com.middleoil.util;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.widget.ProgressBar;

import org.xwalk.core.XWalkView;
import org.xwalk.core.XWalkCookieManager;

/**
 * 控制webview
 */
public class WebViewController {

    private Activity activity;
    private XWalkView webView;
    private ProgressBar progressBar;  // 进度条
    private XWalkCookieManager cookieManager;
    private String url;         // web url
    private Handler handler = new Handler();
    private Intent intent = DeviceUtils.createIntent();

    public WebViewController(Activity activity, XWalkView webView, ProgressBar progressBar, String url) {
        this.activity = activity;
        this.webView = webView;
        this.progressBar = progressBar;
        this.url = url;
    }

    /**
     * Must run before loadUrl, because loadUrl uses the cookie manager created here.
     */
    public void init(){
        cookieManager = new XWalkCookieManager();
        cookieManager.setAcceptCookie(true);
        cookieManager.setAcceptFileSchemeCookies(true);
        webView.setResourceClient(new WebResourceClient(this, webView));
        webView.setUIClient(new WebUiClient(this,webView));
        webView.addJavascriptInterface(new ClickBridge(this), "click");
        loadUrl(activity, url);
    }

    /**
     * 加载url
     */
    public void loadUrl(Activity ctx, String url) {
        if(NetworkUtils.isNetworkAvailable(ctx)){
            //同步cookie
            cookieManager.removeAllCookie();
            String cookie = (String) PreferenceUtils.getPreference(ctx, "Cookie", "");
            cookieManager.setCookie(url, cookie);
            cookieManager.flushCookieStore();
            // 加载url
            webView.load(url, null);
        }else{
            // Without a network connection nothing loads, and a toast message is shown instead.
            ToastUtils.showToast(ctx, "\u4eb2,\u8bf7\u68c0\u67e5\u7f51\u7edc\u8fde\u63a5\u60c5\u51b5...");
        }
    }
}
