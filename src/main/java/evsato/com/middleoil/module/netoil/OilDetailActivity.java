/*
 * Shows one station's detail page in an XWalkView. The station id from the launching Intent is
 * appended to a base address, and the resulting URL is loaded through a WebViewController. The
 * back key walks the page's own history first and leaves the screen only when nothing is left to
 * go back to. New intents, activity results and pause and resume are forwarded to the view.
 */
package evsato.com.middleoil.module.netoil;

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

/*
 *  加油站详情
 */
public class OilDetailActivity extends BaseActivity {


    /*布局*/
    @ViewInject(R.id.webView_oil_detail)
    private XWalkView webView;
    @ViewInject(R.id.progress_bar_web)
    private ProgressBar progressBar;

    /*数据*/
    private int oilStationId;//从上一个activity获取
    private String detailUrl = "http://web.oilapp.example/detail/";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oil_detail);
        ViewUtils.inject(this);

        loadOilDetail();
    }

    /*
     *  加载加油站详情到 XWalkView
     */
    public void loadOilDetail() {

        //从上一个activity获取油站id
        oilStationId = getIntent().getIntExtra("oilStationID", 1);

        //从服务器加载详情
        String url = detailUrl + oilStationId;
        WebViewController webViewController = new WebViewController(this, webView, progressBar, url);
        webViewController.init();

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (null != webView) {
            webView.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != webView) {
            webView.onDestroy();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // ret stays true after a history step, which consumes the key so the system does not also
        // handle it.
        boolean ret = true;
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // When canGoBack() on the history is true, back steps the page one entry backward instead
                // of leaving.
                if (this.webView.getNavigationHistory().canGoBack()) {
                    this.webView.getNavigationHistory().navigate(XWalkNavigationHistory.Direction.BACKWARD, 1);
                    break;
                }
                // After finish() the code falls through to default, so the superclass still
                // receives the key and its result becomes the return value.
                finish();
                //无法后退时, 继续交给默认处理
            default:
                ret = super.onKeyDown(keyCode, event);
                break;
        }
        return ret;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        if (null != webView) {
            // Forwards an intent delivered to an already running instance so the view can react to
            // it.
            webView.onNewIntent(intent);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (null != webView) {
            // Pairs with resumeTimers and onShow in onResume, so timers and the page restart when
            // the screen returns.
            webView.pauseTimers();
            webView.onHide();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (null != webView) {
            webView.resumeTimers();
            webView.onShow();
        }
    }

}
