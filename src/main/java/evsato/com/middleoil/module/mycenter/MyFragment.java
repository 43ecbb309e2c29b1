/*
 * Hosts the personal center page in a Crosswalk XWalkView with a progress bar, set up through
 * WebViewController once the view exists. The host MainActivity is captured in onAttach and passed
 * to the controller in onViewCreated, so attaching must come before view creation, which the
 * fragment lifecycle provides. Lifecycle events are forwarded to the web view: activity results,
 * timer pause and resume together with hide and show, and destroy.
 */
package evsato.com.middleoil.module.mycenter;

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
 * 个人中心
 */
public class MyFragment extends BaseFragment {

    @ViewInject(R.id.webView_oil_detail)
    private XWalkView webView;
    @ViewInject(R.id.progress_bar_web)
    private ProgressBar progressBar;

    private MainActivity mainActivity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.main_fragment_mycenter, container,
                false);
        // Injection has to happen here, because onViewCreated hands webView and progressBar to the
        // controller right after this returns.
        ViewUtils.inject(this, root);

        return root;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // webView stays null until injection in onCreateView, so each forwarder checks it before
        // use.
        if (webView != null) {
            webView.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the fragment is attached to any activity other
        // than MainActivity.
        mainActivity = (MainActivity) getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A new controller is built each time the view is created, so a recreated view loads the
        // same page again.
        new WebViewController(mainActivity, webView, progressBar,
                "http://web.fuelstation.example/user").init();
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
            // Mirrors onPause: timers restart and the page is told it is visible again.
            webView.onShow();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (webView != null) {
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
