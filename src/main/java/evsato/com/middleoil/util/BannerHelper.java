/*
 * Turns a list of banner items into ViewPager pages and keeps the page-indicator dots in step with
 * the current page. createPageViews inflates one layout per page and fills its ImageViews from the
 * items. setupPager attaches a BannerPagerAdapter and, when a dot container and selected drawable
 * are given, a BannerPageListener. That listener reads and writes currentIndex, unselectedDotRes
 * and pageChangeListener on this helper, so initDots must fill the dot layout before setupPager
 * marks the first dot.
 */
package evsato.com.middleoil.util;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lidroid.xutils.BitmapUtils;

import java.util.ArrayList;
import java.util.List;

import evsato.com.middleoil.config.AppConfig;

public class BannerHelper {

    // 分页
    int currentIndex; //当前所在页
    /**
     * Optional extra listener; BannerPageListener forwards every page event to it when it is not
     * null.
     */
    ViewPager.OnPageChangeListener pageChangeListener;   //页面滑动监听
    int unselectedDotRes;  //未选中的点资源id
    private Context context;
    private BitmapUtils bitmapUtils = null;
    private int dotSize = 15; //点大小px
    private int dotMargin = 10; //点边距px

    public BannerHelper(Context ctx) {
        this.context = ctx;
        bitmapUtils = AppConfig.getBitmapUtils();
    }

    /**
     * 创建页面对象
     * @param datas     数据集合
     * @param layoutId  布局
     * @param resIds    控件资源集合
     * @return
     */
    public List<View> createPageViews(List<ViewPagerBean> datas, int layoutId, int[] resIds) {
        // An empty list returns null rather than an empty list, and setupPager then skips creating
        // an adapter.
        if (datas.size() == 0) return null;
        //总页数,resIds为每页图片数
        int page_sum = 0;
        int last_num = 0;
        boolean flag;
        // resIds.length is the number of image slots per page. Example: 7 items with 3 slots give
        // 7 % 3 = 1, so flag is false, page_sum = 7 / 3 + 1 = 3 and last_num = 1.
        if (datas.size() % resIds.length == 0) {
            flag = true;
        } else {
            flag = false;
        }
        if (flag) {
            page_sum = datas.size() / resIds.length;
        } else {
            page_sum = datas.size() / resIds.length + 1;
            last_num = datas.size() % resIds.length;
        }
        // 页容器
        List<View> pageViews = new ArrayList<View>();
        for(int i=0; i<page_sum; i++) {
            // 页控件
            View view = LayoutInflater.from(context).inflate(layoutId,null);
            for(int j=0; j<resIds.length; j++) {
                ImageView imageView = (ImageView) view.findViewById(resIds[j]);
                // On a partly filled last page, slots from last_num onward are hidden and skipped,
                // which also keeps datas.get inside the list. With 7 items and 3 slots, the last
                // page shows only slot 0 (item 6).
                if ((i == page_sum - 1) && (!flag) && (j >= last_num)) {  //最后一页
                    imageView.setVisibility(View.GONE);
                    continue;
                }else{
                    imageView.setVisibility(View.VISIBLE);
                }
                // The item index is page times slots plus slot, so page 1, slot 2 with 3 slots
                // reads item 5.
                ViewPagerBean bean =  datas.get(i * resIds.length + j);
                // A local drawable resource takes priority over the URL. Otherwise this item's
                // failure image is set on the shared BitmapUtils before display, so it also
                // becomes the default for later display calls on that object.
                if(bean.getImgRes() != null) {
                    imageView.setImageDrawable(context.getResources().getDrawable(bean.getImgRes()));
                }else{
                    bitmapUtils.configDefaultLoadFailedImage(bean.getImgLoadFailedRes());
                    bitmapUtils.display(imageView, bean.getImgLoadUrl());
                }
                if(bean.getListener() != null) imageView.setOnClickListener(bean.getListener());
            }
            pageViews.add(view);
        }
        return pageViews;
    }

    // 设置ViewPager属性
    public void setupPager(ViewPager pager, List<View> list, LinearLayout layout, Integer selectedDotId) {
        // A null page list leaves the pager without a new adapter, but the dots may still be set
        // up.
        if(list != null) {
            BannerPagerAdapter adapter = new BannerPagerAdapter(this, list);
            pager.setAdapter(adapter);
        }
        // 点设置，处理页面之间的滑动
        if (layout != null && selectedDotId != null) {
            //将第一个点设置成选中的状态
            currentIndex = 0;
            View selectView = layout.getChildAt(0);
            selectView.setBackgroundResource(selectedDotId);
            pager.setOnPageChangeListener(new BannerPageListener(this, layout, selectedDotId));
        }
    }

    // 初始化点
    public void initDots(LinearLayout layout, int size, int dotRes) {
        if(layout != null) {
            layout.removeAllViews();
            // Stored so BannerPageListener can restore the previous dot to its unselected look.
            unselectedDotRes = dotRes;
            for (int i = 0; i < size; i++) {  //设置页边距，和具体的图片边距
                View dotFrame = new View(context);
                // dotSize and dotMargin are raw pixel values, not dp.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dotSize, dotSize);
                params.rightMargin = dotMargin;
                dotFrame.setLayoutParams(params);
                dotFrame.setBackgroundResource(dotRes);
                layout.addView(dotFrame);
            }
        }
    }
}
