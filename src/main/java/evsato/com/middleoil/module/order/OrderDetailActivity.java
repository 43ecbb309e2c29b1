/*
 * Order detail screen built from two ListViewForScrollView lists inside a ScrollView above a fixed
 * bottom bar. setupViews first registers a pre-draw listener that sets the ScrollView's bottom
 * margin to the bar's measured height. It then gives each list a header view and a fixed list of
 * row titles, and OrderDetailAdapter and OrderInfoAdapter fill in the values by row position.
 * scrollView and bottomLayout are package-visible because the listener reads them.
 */
package evsato.com.middleoil.module.order;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.List;

import evsato.com.middleoil.R;
import evsato.com.middleoil.app.BaseActivity;
import evsato.com.middleoil.widget.ListViewForScrollView;

/*
 *  订单详情
 */
public class OrderDetailActivity extends BaseActivity {

    /*布局*/
    @ViewInject(R.id.listView_order_oilStation)
    private ListViewForScrollView oilStationListView;
    @ViewInject(R.id.listView_order_detail)
    private ListViewForScrollView orderDetailListView;
    @ViewInject(R.id.scrollView)
    ScrollView scrollView;
    @ViewInject(R.id.linearLayout_bottom)
    LinearLayout bottomLayout;


    /*数据*/
    private LayoutInflater inflater;
    private List<String> oilStationItems = new ArrayList<String>();
    private List<String> orderDetailItems = new ArrayList<String>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        ViewUtils.inject(this);

        setupViews();
    }

    public void setupViews() {

        //当视图绘制前, 获取bottomLayout高度, 设置 scrollView 的 LayoutParams bottomMargin
        final RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) scrollView.getLayoutParams();
        // The bar's height is known only after measurement, so it is read just before drawing
        // rather than here.
        bottomLayout.getViewTreeObserver().addOnPreDrawListener(new OrderDetailPreDrawListener(this, layoutParams));

        inflater = LayoutInflater.from(getApplicationContext());

        //油站ListView
        View oilStationHeaderView = inflater.inflate(R.layout.hearder_listview_order01, null);
        // The header is added before setAdapter, as older Android versions require.
        oilStationListView.addHeaderView(oilStationHeaderView);
        oilStationItems.add("油品");
        oilStationItems.add("加油金额");
        oilStationItems.add("优惠金额");
        // These four titles match the four positions OrderDetailAdapter switches on; a fifth title
        // would get no value of its own.
        oilStationItems.add("实付款");
        OrderDetailAdapter oilStationAdapter = new OrderDetailAdapter(this, getApplicationContext(), oilStationItems, R.layout.item_order_station);
        oilStationListView.setAdapter(oilStationAdapter);

        //订单详情ListView
        View orderDetailHeaderView = inflater.inflate(R.layout.hearder_listview_order02, null);
        orderDetailListView.addHeaderView(orderDetailHeaderView);
        orderDetailItems.add("订单编号：");
        orderDetailItems.add("下单时间：");
        orderDetailItems.add("车牌号　：");
        orderDetailItems.add("油品　　：");
        orderDetailItems.add("油枪　　：");
        // These six titles are in order, and OrderInfoAdapter picks each value by the same index,
        // so reordering them here mismatches titles and values.
        orderDetailItems.add("支付方式：");
        OrderInfoAdapter orderDetailAdapter = new OrderInfoAdapter(this, getApplicationContext(), orderDetailItems, R.layout.item_order_detail);
        orderDetailListView.setAdapter(orderDetailAdapter);
    }


    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.imageButton_orderDetail_back:
                finish();
                break;
            default:
                break;

        }

    }


}
