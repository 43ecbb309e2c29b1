/*
 * Serves a fixed list of prebuilt page views to a ViewPager, adding and removing the same view
 * objects as pages come into and leave range.
 */
package evsato.com.middleoil.util;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class BannerPagerAdapter extends PagerAdapter {
    final BannerHelper owner;

    private List<View> items = new ArrayList<View>();

    public BannerPagerAdapter(BannerHelper owner, List<View> list) {
        this.owner = owner;
        // The views are copied into the adapter's own list, so later changes to the caller's list
        // do not change the page count.
        this.items.clear();
        this.items.addAll(list);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View item = items.get(position);
        container.addView(item);
        return item;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object view) {
        container.removeView(items.get(position));
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }
}
