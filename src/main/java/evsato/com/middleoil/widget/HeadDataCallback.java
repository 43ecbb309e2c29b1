/*
 * Handles the HTTP response for the head view's banner list. When the "success" field is 1, it
 * parses the "data" array into AdvertEntity objects and replaces headView.advertList with them. It
 * then sorts that list and wraps at most five entries in ViewPagerBean slides added to
 * headView.sliders. BannerHelper turns those slides into pager pages and indicator dots, and a
 * BannerAutoScrollTask thread then starts auto-scrolling. A failed request shows a toast, and any
 * parsing or missing-field exception is caught and printed.
 */
package evsato.com.middleoil.widget;

import android.view.View;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.util.Collections;
import java.util.List;

import evsato.com.middleoil.R;
import evsato.com.middleoil.entities.AdvertEntity;
import evsato.com.middleoil.util.BannerHelper;
import evsato.com.middleoil.util.JsonUtils;
import evsato.com.middleoil.util.ToastUtils;
import evsato.com.middleoil.util.ViewPagerBean;

import org.json.JSONObject;

class HeadDataCallback extends RequestCallBack<String> {
    final HeadView headView;

    HeadDataCallback(HeadView headView) {
        this.headView = headView;
    }

    @Override
    public void onFailure(HttpException arg0, String arg1) {
        ToastUtils.showToast(headView.context, "亲，网络连接不稳定哦，请重试");
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        String result = responseInfo.result;
        try {
            JSONObject object = new JSONObject(result);
            // Any other success value leaves the head view exactly as it was.
            if (object.getInt("success") == 1) {
                BannerHelper helper = new BannerHelper(headView.context);
                String json1 = object.getJSONArray("data").toString();
                List<AdvertEntity> advertEntities = JsonUtils.parseList(json1, AdvertEntity.class);
                // An empty data array is ignored, so the previously loaded banners stay in
                // advertList.
                if (advertEntities.size() != 0) {
                    headView.advertList.clear();
                    // After the copy, the list is sorted with advertList.get(0) as the Comparator,
                    // so AdvertEntity has to implement Comparator; the first element exists
                    // because the list is known to be non-empty here.
                    headView.advertList.addAll(advertEntities);
                    //轮播图数据排序
                    Collections.sort(headView.advertList, headView.advertList.get(0));
                    // At most five slides are built: with seven entries, only the first five after
                    // sorting become pages; with three entries, the else branch builds all three.
                    if (headView.advertList.size() >= 5) {
                        for (int i = 0; i < 5; i++) {
                            // Both image resource arguments are the launcher icon; the final
                            // argument is null.
                            ViewPagerBean viewPagerBean = new ViewPagerBean(helper, headView.advertList.get(i).getUrl()
                                    , R.mipmap.ic_launcher, R.mipmap.ic_launcher, null);
                            viewPagerBean.setId(headView.advertList.get(i).getId());
                            viewPagerBean.setName(headView.advertList.get(i).getName());
                            viewPagerBean.setDescription(headView.advertList.get(i).getDescription());
                            viewPagerBean.setUrl(headView.advertList.get(i).getUrl());
                            viewPagerBean.setSequence(headView.advertList.get(i).getSequence());
                            headView.sliders.add(viewPagerBean);
                        }
                    } else {
                        for (int i = 0; i < headView.advertList.size(); i++) {
                            ViewPagerBean viewPagerBean = new ViewPagerBean(helper, headView.advertList.get(i).getUrl()
                                    , R.mipmap.ic_launcher, R.mipmap.ic_launcher, null);
                            viewPagerBean.setId(headView.advertList.get(i).getId());
                            viewPagerBean.setName(headView.advertList.get(i).getName());
                            viewPagerBean.setDescription(headView.advertList.get(i).getDescription());
                            viewPagerBean.setUrl(headView.advertList.get(i).getUrl());
                            viewPagerBean.setSequence(headView.advertList.get(i).getSequence());
                            headView.sliders.add(viewPagerBean);
                        }
                    }

                    // Pages are built from every entry in headView.sliders, each inflated from
                    // viewpager_item with its image placed in R.id.imageView.
                    List<View> mPageViews = helper.createPageViews(headView.sliders, R.layout.viewpager_item, new int[]{R.id.imageView});
                    // One dot is created per page, so the dot count always equals
                    // mPageViews.size().
                    helper.initDots(headView.circleLayout, mPageViews.size(), R.mipmap.diandian_hui);
                    // Once the pager is set up, a BannerAutoScrollTask thread is started; it keeps
                    // posting slide messages while headView.running is true.
                    helper.setupPager(headView.viewPager, mPageViews, headView.circleLayout, R.mipmap.diandian_hong);

                    //开启轮播图滚动
                    new Thread(new BannerAutoScrollTask(this)).start();
                }
            }
        } catch (Exception e) {
            // JSONException from missing "success" or "data" keys lands here too, leaving the view
            // partly or entirely unchanged.
            e.printStackTrace();
        }
    }
}
