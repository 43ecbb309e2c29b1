/*
 * While registered, runs before each draw pass of the bottom bar's view tree. It sets the money
 * desk scroll view's bottom margin to the bar's measured height, and returns true so the pending
 * draw goes ahead.
 */
package evsato.com.middleoil.module.moneydesk;

import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

class BottomMarginAdjuster implements ViewTreeObserver.OnPreDrawListener {
    final MoneyDeskActivity activity;
    final RelativeLayout.LayoutParams params;

    BottomMarginAdjuster(MoneyDeskActivity activity, RelativeLayout.LayoutParams params) {
        this.activity = activity;
        this.params = params;
    }

    @Override
    public boolean onPreDraw() {
        int bottomLayoutHeight = activity.bottomLayout.getMeasuredHeight();
        params.bottomMargin = bottomLayoutHeight;
        activity.scrollView.setLayoutParams(this.params);

        return true;
    }
}
