/*
 * Hosts the login web page as a fragment inside MainActivity, using the login layout and address.
 * onAttach stores the host activity, and onCreateView inflates the layout and injects the view
 * fields. onViewCreated then builds the WebViewController from the activity, the view and the
 * progress bar. Resume, pause, destroy and activity results are passed on to the XWalkView.
 */
package evsato.com.middleoil.module.login;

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

public class LoginFragment extends BaseFragment {
    @ViewInject(R.id.webView_oil_detail)
    private XWalkView webView;

    @ViewInject(R.id.progress_bar_web)
    private ProgressBar progressBar;

    private MainActivity activity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View fragmentView = inflater.inflate(R.layout.activity_login, container, false);
        // Injects against the inflated view rather than an activity, since the fragment's widgets
        // live in this layout.
        ViewUtils.inject(this, fragmentView);
        return fragmentView;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (webView != null) {
            webView.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Whatever getActivity() returns is cast to MainActivity, so any other type throws
        // ClassCastException here.
        this.activity = (MainActivity) getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Relies on the framework order onAttach, onCreateView, onViewCreated, so activity is set
        // and webView and progressBar are injected by the time this runs.
        new WebViewController(activity, webView, progressBar, "https://web.app-host.example/web/auth/login").init();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (webView != null) {
            webView.resumeTimers();
            webView.onShow();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (webView != null) {
            // Paired with resumeTimers in onResume, so the page's timers restart when the fragment
            // is shown again.
            webView.pauseTimers();
            webView.onHide();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            webView.onDestroy();
        }
    }
}
