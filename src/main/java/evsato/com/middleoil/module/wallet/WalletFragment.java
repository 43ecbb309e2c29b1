/*
 * Wallet tab fragment that hosts an XWalkView showing the wallet web page, with a progress bar.
 * onCreateView inflates the layout and injects the annotated views. onViewCreated then passes the
 * web view, the bar and MainActivity to WebViewController and calls init. The remaining callbacks
 * pass activity results, show and hide with timer resume and pause, and destruction on to the web
 * view. mainActivity is set in onAttach, which runs before the view callbacks, so it is ready when
 * the controller is built.
 */
package evsato.com.middleoil.module.wallet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import evsato.com.middleoil.R;
import evsato.com.middleoil.app.BaseFragment;
import evsato.com.middleoil.app.MainActivity;
import evsato.com.middleoil.util.WebViewController;

import org.xwalk.core.XWalkView;

/**
 * 钱包 Fragment
 */

public class WalletFragment extends BaseFragment {

    /*布局*/
    @ViewInject(R.id.webView_oil_detail)
    private XWalkView webView;
    @ViewInject(R.id.progress_bar_web)
    private ProgressBar progressBar;

    /*类*/
    private MainActivity mainActivity;//上下文

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.main_fragment_wallet, container, false);
        ViewUtils.inject(this, rootView);
        return rootView;
    }

    //webView activity返回时, 调用onActivityResult
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The null checks cover callbacks that arrive when no view was injected, for instance
        // before onCreateView.
        if (null != webView) {
            webView.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast ties this fragment to MainActivity, and any other host throws
        // ClassCastException here.
        mainActivity = (MainActivity) getActivity();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //设置webView
        WebViewController webViewController = new WebViewController(mainActivity, webView, progressBar, "http://web.oilapp.example/web/wallet");
        webViewController.init();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (null != webView) {
            // Restarts the timers paused in onPause before the view is shown again.
            webView.resumeTimers();
            webView.onShow();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (null != webView) {
            // Timers are paused and the view hidden while the fragment is not in front.
            webView.pauseTimers();
            webView.onHide();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != webView) {
            webView.onDestroy();
        }
    }
}
