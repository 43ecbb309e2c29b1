/*
 * Before each draw while registered, copies the bottom bar's measured height into the ScrollView's
 * bottom margin so the scrolling content ends at the bar. Returning true lets the current draw go
 * ahead.
 */
package evsato.com.middleoil.module.order;

import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

/*
 * 将 ScrollView 的 bottomMargin 设为 bottomLayout 的高度
 */
class OrderDetailPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    final OrderDetailActivity activity;
    final RelativeLayout.LayoutParams layoutParams;

    OrderDetailPreDrawListener(OrderDetailActivity activity, RelativeLayout.LayoutParams layoutParams) {
        this.activity = activity;
        this.layoutParams = layoutParams;
    }

    @Override
    public boolean onPreDraw() {
        //得到bottomLayout高度
        int height = activity.bottomLayout.getMeasuredHeight();
        //设置 scrollView 的 LayoutParams bottomMargin
        layoutParams.bottomMargin = height;
        // Calling setLayoutParams is what applies the changed margin; editing the params object
        // alone does not request a new layout.
        activity.scrollView.setLayoutParams(layoutParams);
        return true;
    }
}
