/*
 * Moves the selected-dot highlight as the banner pager changes page, then forwards each callback
 * to the owner's optional pageChangeListener.
 */
package evsato.com.middleoil.util;

import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;

/**
 * 图片轮播页面监听
 */
class BannerPageListener implements ViewPager.OnPageChangeListener {
    final BannerHelper owner;
    final LinearLayout layout;
    final Integer selectedRes;

    BannerPageListener(BannerHelper owner,LinearLayout layout, Integer selectedRes) {
        this.owner = owner;
        this.layout = layout;
        this.selectedRes = selectedRes;
    }

    @Override
    public void onPageScrollStateChanged(int position) {
        if (owner.pageChangeListener != null) {
            owner.pageChangeListener.onPageScrollStateChanged(position);
        }
    }

    @Override
    public void onPageScrolled(int position, float arg1, int arg2) {
        if (owner.pageChangeListener != null) {
            owner.pageChangeListener.onPageScrolled(position, arg1, arg2);
        }
    }

    @Override
    public void onPageSelected(int curpos) {
        // Clears the dot at the previous index using the resource recorded by initDots and
        // highlights the new one. It then stores curpos so the next change knows which dot to
        // clear, which means the layout needs a child for every page index.
        layout.getChildAt(owner.currentIndex).setBackgroundResource(owner.unselectedDotRes);
        layout.getChildAt(curpos).setBackgroundResource(selectedRes);
        owner.currentIndex = curpos;
        if (owner.pageChangeListener != null) {
            owner.pageChangeListener.onPageSelected(curpos);
        }
    }
}
