/*
 * Popup hosting a two-page ViewPager for car selection. The constructor casts the activity to
 * SelectCarListener and inflates the layout. It sizes the window to full width and a fraction of
 * the screen height, enables focus, animation and background, and dims the activity window. It
 * then inflates the two pages and hands them, together with the pager, the popup and the listener,
 * to CarSelectPagerAdapter.
 */
package evsato.com.middleoil.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import java.util.ArrayList;
import java.util.List;

import evsato.com.middleoil.R;
import evsato.com.middleoil.adapter.CarSelectPagerAdapter;

/**
 * 选车弹窗，带切换动画
 * */
public class SelectCarPopupWindow extends PopupWindow{

    private Activity activity;
    private CarSelectPagerAdapter pagerAdapter;
    private ViewPager viewPager;
    private LayoutInflater inflater;
    private List<View> pages = new ArrayList<>();
    private SelectCarListener listener;

    public SelectCarPopupWindow(Activity context){
        super(context);
        activity = context;
        // The activity has to implement SelectCarListener, or this cast throws ClassCastException.
        listener = (SelectCarListener)activity;
        inflater = LayoutInflater.from(activity);
        initView(activity);
    }

    private void initView(Context context){
//        获取屏幕的高度
        WindowManager wm = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
        // The popup height below is this screen height divided by 2.5; for example, a 1920 px
        // display gives (int) 768.0 = 768 px.
        int height = wm.getDefaultDisplay().getHeight();
        View view = LayoutInflater.from(context).inflate(R.layout.popup_select_car,null);
        viewPager = (ViewPager)view.findViewById(R.id.viewPager_select);


        //设置弹窗的View
        this.setContentView(view);
        //设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置弹出窗体的高
        this.setHeight((int) (height/2.5));
        //设置弹窗popup弹出后，后退键和触摸窗口外面是否收起窗口,决定点击外部消失
        this.setFocusable(true);

        //设置动画
        this.setAnimationStyle(R.style.PopupWindowStyle);
        //设置弹出窗体的背景
        this.setBackgroundDrawable(new BitmapDrawable());
        //设置触摸的模式
        setTouchable(true);

        //设置窗口添加屏幕的背景透明度
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        // Alpha 0.5 dims the whole activity window behind the popup.
        params.alpha = 0.5f;
        activity.getWindow().setAttributes(params);

        // Pages must be added before the adapter is created, because the adapter receives this
        // same pages list.
        addPageViews();
        pagerAdapter = new CarSelectPagerAdapter(activity,viewPager,this,pages,listener);
        viewPager.setAdapter(pagerAdapter);
    }

    /**
     * Each call appends two freshly inflated pages to pages, in the order popup_select_01 then
     * popup_select_02.
     */
    public void addPageViews(){
        View page1 = inflater.inflate(R.layout.popup_select_01,null);
        View page2 = inflater.inflate(R.layout.popup_select_02,null);
        pages.add(page1);
        pages.add(page2);
    }

}
