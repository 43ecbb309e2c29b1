/*
 * Robolectric tests for the pay desk, the pay-way choice, the pay-success gun grid and the order
 * detail screen. Each test starts a new ApiServer and stops it afterwards. start sets up an
 * activity and settles the server before the test looks at it. The checks compare styled text
 * spans, text and background colours, margins against the bottom bar, and the intents the screens
 * start.
 */
package evsato.com.middleoil.module.moneydesk;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import evsato.com.middleoil.R;
import evsato.com.middleoil.host.ApiServer;
import evsato.com.middleoil.module.order.OrderDetailActivity;
import evsato.com.middleoil.util.ToastUtils;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OrderAndPayScreensTest {

    /**
     * Colours the screens must use for ordinary text and for highlighted amounts.
     */
    private static final int PLAIN = 0xFF333333, RED = 0xFFEF5555;
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = ApiServer.serve();
        ToastUtils.toastEnabled = true;
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private <T extends Activity> T start(Class<T> type) throws Exception {
        T activity = Robolectric.buildActivity(type).setup().get();
        server.settle();
        return activity;
    }

    /** The text, with the one red span over the amount after ￥. */
    private static void assertPrice(TextView view, String text) {
        // The cast fails unless the text is styled. For "需实付 ￥178" the ￥ sits at index 4, so the
        // single red span must run from 5 to 8, the end of the text; for "￥178" it runs from 1 to
        // 4.
        Spanned shown = (Spanned) view.getText();
        assertEquals(text, shown.toString());
        ForegroundColorSpan[] spans = shown.getSpans(0, shown.length(), ForegroundColorSpan.class);
        assertEquals(1, spans.length);
        assertEquals(RED, spans[0].getForegroundColor());
        assertEquals(text.indexOf('￥') + 1, shown.getSpanStart(spans[0]));
        assertEquals(text.length(), shown.getSpanEnd(spans[0]));
    }

    /**
     * Height must be positive first; otherwise a bar of height zero and a margin of zero would
     * pass without proving anything. An equal bottom margin keeps the last content in the scroll
     * view from lying under the bar.
     */
    private static void assertAboveBottomBar(Activity activity) {
        int height = activity.findViewById(R.id.linearLayout_bottom).getHeight();
        assertTrue(height > 0);
        assertEquals(height, ((ViewGroup.MarginLayoutParams) activity.findViewById(R.id.scrollView).getLayoutParams()).bottomMargin);
    }

    @Test
    public void moneyDeskShowsPricesAndPayOpensSelectPayWay() throws Exception {
        MoneyDeskActivity activity = start(MoneyDeskActivity.class);
        // The original price must carry the strike-through paint flag.
        assertTrue((((TextView) activity.findViewById(R.id.textView_yuanjia)).getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        assertPrice(activity.findViewById(R.id.textView_shifu_01), "￥178");
        assertPrice(activity.findViewById(R.id.textView_real_money), "需实付 ￥178");
        assertAboveBottomBar(activity);

        activity.findViewById(R.id.button_sure_pay).performClick();
        // getNextStartedActivity removes the intent it returns, so later checks see only newer
        // starts.
        assertEquals(SelectPayWayActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void selectPayWayIsSingleChoiceAndOnlyWalletPays() throws Exception {
        SelectPayWayActivity activity = start(SelectPayWayActivity.class);
        assertPrice(activity.findViewById(R.id.textView_oil_money), "￥178");
        CheckBox[] boxes = {activity.findViewById(R.id.checkbox_pay_submit01),
                activity.findViewById(R.id.checkbox_pay_submit02), activity.findViewById(R.id.checkbox_pay_submit03)};
        String[] toasts = {"产油钱包", "微信支付", "支付宝支付"};
        // Goes from the third box to the first, so the wallet is chosen last and the click after
        // the loop unchecks it. Each click must leave only box i checked and toast its name. Only
        // the wallet, i = 0, starts PaySuccessActivity; the other two start nothing.
        for (int i = 2; i >= 0; i--) {
            boxes[i].performClick();
            for (int j = 0; j < 3; j++) assertEquals(i == j, boxes[j].isChecked());
            activity.findViewById(R.id.button_go_pay).performClick();
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
            Intent started = shadowOf(activity).getNextStartedActivity();
            if (i == 0) assertEquals(PaySuccessActivity.class.getName(), started.getComponent().getClassName());
            else assertNull(started);
        }
        boxes[0].performClick(); // unchecks the wallet: nothing chosen
        activity.findViewById(R.id.button_go_pay).performClick();
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void paySuccessShowsTwelveGunsInFifteenCellsAndTapSelects() throws Exception {
        // The grid has 15 cells: guns "1" to "12", then three blank cells, so i = 11 shows "12"
        // and i = 12 to 14 show nothing.
        PaySuccessActivity activity = start(PaySuccessActivity.class);
        GridView grid = activity.findViewById(R.id.gridview_oil_qiang);
        assertEquals(15, grid.getChildCount());
        for (int i = 0; i < 15; i++)
            assertEquals(i < 12 ? String.valueOf(i + 1) : "", gun(grid, i).getText().toString());

        // Tapping position 3 selects gun "4": it toasts "4", only that cell gets white text on the
        // selected colour, and the other eleven stay plain text on white.
        grid.performItemClick(grid.getChildAt(3), 3, 3);
        server.settle();
        assertEquals("4", ShadowToast.getTextOfLatestToast());
        for (int i = 0; i < 12; i++) {
            TextView cell = gun(grid, i);
            assertEquals(i == 3 ? 0xFFFFFFFF : PLAIN, cell.getCurrentTextColor());
            assertEquals(i == 3 ? 0xFF2F80D1 : 0xFFFFFFFF, ((ColorDrawable) cell.getBackground()).getColor());
        }
        grid.performItemClick(grid.getChildAt(13), 13, 13); // a padding cell does nothing
        // The count stays at one toast, so the padding cell neither toasts nor selects.
        assertEquals(1, ShadowToast.shownToastCount());
        // Passing the selected cell as the convert view checks that a recycled view is fully
        // reset, with blank text and a white background, and does not keep the selection colour.
        TextView padding = (TextView) grid.getAdapter().getView(13, gun(grid, 3), grid); // the selected cell recycled
        assertEquals("", padding.getText().toString());
        assertEquals(0xFFFFFFFF, ((ColorDrawable) padding.getBackground()).getColor());
    }

    private static TextView gun(GridView grid, int i) {
        return grid.getChildAt(i).findViewById(R.id.textView_item_oilGun);
    }

    private static TextView cell(ListView list, int row, int id) {
        return list.getChildAt(row + 1).findViewById(id); // row 0 of the list is its header
    }

    @Test
    public void orderDetailShowsBothListsWithRedDiscountAndPaidAboveTheBottomBar() throws Exception {
        // Both lists start with a header row, so the station list has 5 children for 4 rows and
        // the order list 7 for 6 rows.
        OrderDetailActivity activity = start(OrderDetailActivity.class);

        ListView station = activity.findViewById(R.id.listView_order_oilStation);
        assertEquals(5, station.getChildCount());
        assertEquals("加油站信息", ((TextView) station.getChildAt(0)).getText().toString());
        String[] rows = {"油品94#", "加油金额￥200", "优惠金额-￥12.00", "实付款￥188.00"};
        // The discount row is red in both title and value; the paid row is red only in its value.
        int[][] colors = {{PLAIN, PLAIN}, {PLAIN, PLAIN}, {RED, RED}, {PLAIN, RED}};
        for (int i = 0; i < 4; i++) {
            TextView title = cell(station, i, R.id.textView_item_orderTitle);
            TextView value = cell(station, i, R.id.textView_item_orderValue);
            // Title and value are joined before comparing, so the test does not care where the
            // text is split between the two views.
            assertEquals(rows[i], title.getText().toString() + value.getText());
            assertArrayEquals(rows[i], colors[i], new int[]{title.getCurrentTextColor(), value.getCurrentTextColor()});
        }
        // The divider line is hidden under the last station row.
        assertEquals(View.GONE, station.getChildAt(4).findViewById(R.id.linearLayout_line).getVisibility());

        ListView order = activity.findViewById(R.id.listView_order_detail);
        assertEquals(7, order.getChildCount());
        rows = new String[]{"订单编号：1002 1489 0553 5284 83", "下单时间：12-07 12:42", "车牌号　：沪A9L303", "油品　　：92#",
                "油枪　　：4#", "支付方式：产油钱包"};
        for (int i = 0; i < 6; i++) {
            assertEquals(rows[i], cell(order, i, R.id.textView_item_orderTitle).getText().toString()
                    + cell(order, i, R.id.textView_item_orderValue).getText());
            // In the order list the divider is visible only under the fourth row; i + 1 skips the
            // header.
            assertEquals(rows[i], i == 3 ? View.VISIBLE : View.GONE, order.getChildAt(i + 1).findViewById(R.id.linearLayout_line).getVisibility());
        }

        assertAboveBottomBar(activity);

        activity.findViewById(R.id.imageButton_orderDetail_back).performClick();
        // The back button finishes the screen.
        assertTrue(activity.isFinishing());
    }
}
