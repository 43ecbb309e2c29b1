/*
 * Advances the header's pager to the next page on each message, wrapping after the last slide.
 */
package evsato.com.middleoil.widget;

import android.os.Handler;
import android.os.Message;

class SliderHandler extends Handler {
    final HeadView headView;

    SliderHandler(HeadView headView) {
        this.headView = headView;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // With an empty list, size()-1 is -1, so any current item qualifies and the pager goes to
        // page 0.
        headView.viewPager.setCurrentItem((headView.viewPager.getCurrentItem() >= headView.sliders.size() - 1)? 0 : headView.viewPager.getCurrentItem() + 1);
    }
}
