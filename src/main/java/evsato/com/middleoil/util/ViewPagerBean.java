/*
 * Carries one banner item for BannerHelper: a drawable resource or an image URL with a failure
 * image, plus an optional click listener. createPageViews reads imgRes, imgLoadUrl,
 * imgLoadFailedRes and listener. The private id, name, description, url, sequence and
 * imgLoadingRes values are read only by toString.
 */
package evsato.com.middleoil.util;

import android.view.View;

public class ViewPagerBean {
    // 页面id
    private int id;
    private String name;   //活动名称
    private String description; //活动描述
    private String url;       //活动地址
    private int sequence;  //活动排序
    // 图片网络加载
    private String imgLoadUrl;
    // 正在加载图片
    private int imgLoadingRes;
    // 加载失败图片
    private int imgLoadFailedRes;
    // 图片
    private Integer imgRes;
    // 点击事件
    private View.OnClickListener listener;

    final BannerHelper owner;

    public ViewPagerBean(BannerHelper owner, String imgLoadUrl, int imgLoadingRes, int imgLoadFailedRes,
                         View.OnClickListener listener) {
        this.owner = owner;
        // The url field holds the activity address, set through setUrl.
        this.imgLoadUrl = imgLoadUrl;
        this.imgLoadingRes = imgLoadingRes;
        this.imgLoadFailedRes = imgLoadFailedRes;
        this.listener = listener;
    }

    public String getImgLoadUrl() {
        return imgLoadUrl;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Set on BitmapUtils as the default load-failure image just before this item's URL is
     * displayed.
     */
    public int getImgLoadFailedRes() {
        return imgLoadFailedRes;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    /**
     * No setter or constructor argument assigns imgRes, so it stays null and BannerHelper loads
     * the image from the URL instead.
     */
    public Integer getImgRes() {
        return imgRes;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public View.OnClickListener getListener() {
        return listener;
    }

    @Override
    public String toString() {
        return "ViewPagerBean{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", description='" + description + '\'' +
                ", url='" + url + '\'' +
                ", sequence=" + sequence +
                ", imgLoadUrl='" + imgLoadUrl + '\'' +
                ", imgLoadingRes=" + imgLoadingRes +
                ", imgLoadFailedRes=" + imgLoadFailedRes +
                ", imgRes=" + imgRes +
                ", listener=" + listener +
                '}';
    }
}
