/*
 * Popup that lists CarAddEntity items through CarAddAdapter. Tapping a row highlights it and
 * reports it, together with the constructor's type, to the owning activity through
 * CarSelectListener. The popup then closes after a short delay via DismissDelayTask and
 * DismissTask. The dismiss button instead closes it at once. Construction inflates the layout,
 * sets full width and wrapped height, focus, animation and background, and dims the activity
 * window.
 */
package evsato.com.middleoil.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.PopupWindow;

import java.util.List;

import evsato.com.middleoil.R;
import evsato.com.middleoil.adapter.CarAddAdapter;
import evsato.com.middleoil.entities.CarAddEntity;

/**
 * 偏好车型选择
 * */
public class LoveCarPopupWindow extends PopupWindow implements View.OnClickListener, AdapterView.OnItemClickListener{

    private Activity activity;
    private List<CarAddEntity> cars;
    private ListView listView;
    private Button dismissButton;
    private CarAddAdapter adapter;
    private CarSelectListener listener;
    private int type;

    /**
     * Created on the thread that constructs the popup and bound to that thread's Looper;
     * DismissDelayTask posts through it so dismiss() runs on that thread rather than on the
     * worker.
     */
    Handler handler = new Handler();

    /**
     * The activity has to implement CarSelectListener, or the cast throws ClassCastException. The
     * option type is passed back unchanged with every selection.
     */
    public LoveCarPopupWindow(Activity context,List<CarAddEntity> list,int type){
        super(context);
        activity = context;
        cars = list;
        this.type = type;
        listener = (CarSelectListener)activity;
        //设置显示的布局
        initView(activity);
    }

    private void initView(Context context){
        //给popup设置布局
        final View view = LayoutInflater.from(context).inflate(R.layout.popup_love_car,null);
        listView = (ListView)view.findViewById(R.id.listView_love_popup);
        dismissButton = (Button)view.findViewById(R.id.button_dismiss);
        setContentView(view);
        //设置窗口的宽高
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        //设置弹窗popup弹出后，后退键和触摸窗口外面是否收起窗口,决定点击外部消失
        setFocusable(true);
        //设置动画
        setAnimationStyle(R.style.PopupWindowStyle);
        //设置窗口背景
        setBackgroundDrawable(new BitmapDrawable());
        //设置触摸的模式
        setTouchable(true);
        //设置窗口添加屏幕的背景透明度
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        // Alpha 0.5 makes the whole activity window half transparent while the popup is built;
        // nothing shown here sets it back.
        params.alpha = 0.5f;
        activity.getWindow().setAttributes(params);

        // The adapter reads the same list instance passed to the constructor.
        adapter = new CarAddAdapter(context,cars);
        listView.setAdapter(adapter);
        //设置监听
        listView.setOnItemClickListener(this);
        dismissButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // Only the dismiss button is handled; clicks from any other view id are ignored.
            case R.id.button_dismiss:
                dismiss();
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The selected row is marked and redrawn before the callback, so the highlight shows while
        // the popup is still open.
        adapter.setSelectedPosition(position);
        adapter.notifyDataSetChanged();
        // The activity receives the entity and type first; dismissal then goes worker thread →
        // handler.postDelayed(100 ms) → dismiss(), so the popup stays visible for at least 100 ms.
        CarAddEntity entity = (CarAddEntity) adapter.getItem(position);
        //将车型回调到activity
        listener.onCarSelected(entity,type);
        //消失popWindow
        new Thread(new DismissDelayTask(this)).start();
    }
}
