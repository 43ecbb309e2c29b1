/*
 * Shows the login web page inside an XWalkView and forwards the activity's lifecycle to that view.
 * onCreate sets the layout, injects the view fields, then hands the view and progress bar to
 * WebViewController with the login address. The later callbacks pause, resume or destroy the same
 * view, or pass results and intents to it. The back key walks the page history before leaving.
 */
package evsato.com.middleoil.module.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.ProgressBar;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import evsato.com.middleoil.R;
import evsato.com.middleoil.app.BaseActivity;
import evsato.com.middleoil.util.WebViewController;

import org.xwalk.core.XWalkNavigationHistory;
import org.xwalk.core.XWalkView;

/**
 * 登录页面
 */
public class LoginActivity extends BaseActivity {

    @ViewInject(R.id.webView_oil_detail)
    private XWalkView webView;

    @ViewInject(R.id.progress_bar_web)
    private ProgressBar progressBar;

    /**
     * 加载登陆页面
     */
    public void loadLoginPage(){
        // Called from onCreate after injection, because webView and progressBar are null until
        // ViewUtils.inject runs.
        new WebViewController(this, webView, progressBar, "https://web.app-host.example/web/auth/login").init();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (webView != null) {
            webView.onActivityResult(requestCode, resultCode, data);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Must follow setContentView, since injection finds the annotated fields' ids in the
        // inflated layout.
        ViewUtils.inject(this);

        loadLoginPage();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            webView.onDestroy();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Stays true when the page steps back, so the key counts as handled and the activity stays
        // open.
        boolean isOver = true;
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                //在html中回退
                if (webView.getNavigationHistory().canGoBack()) {
                    webView.getNavigationHistory().navigate(XWalkNavigationHistory.Direction.BACKWARD, 1);
                    break;
                }
                //没有可回退的：退出页面，并继续交给默认处理
                finish();

            default:
                isOver = super.onKeyDown(keyCode, event);
                break;
        }
        return isOver;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        if (webView != null) {
            webView.onNewIntent(intent);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (webView != null) {
            webView.pauseTimers();
            webView.onHide();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (webView != null) {
            webView.resumeTimers();
            webView.onShow();
        }
    }

}
