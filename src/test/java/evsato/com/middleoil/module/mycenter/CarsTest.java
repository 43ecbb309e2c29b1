/*
 * Robolectric tests of the car screens: the list of cars, the add-car flow with its option popups
 * and brand and plate pickers, the plate keyboard, and the rules that group and order brands by
 * initial. Car, option and brand data come from a new ApiServer per test. Screens that return
 * results are run one after another by hand: the started intent is read from the caller's shadow,
 * the picker is built with it, and its result code and intent are fed back through receiveResult,
 * as the framework would. row builds list rows through the adapter, so rows can be read whether or
 * not the ListView has laid them out.
 */
package evsato.com.middleoil.module.mycenter;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;

import evsato.com.middleoil.R;
import evsato.com.middleoil.entities.CarAddEntity;
import evsato.com.middleoil.entities.SortModel;
import evsato.com.middleoil.host.ApiServer;
import evsato.com.middleoil.util.SortModelComparator;
import evsato.com.middleoil.util.ToastUtils;
import evsato.com.middleoil.widget.SideBar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Cars, adding a car, the brand and plate pickers, and the brand ordering rules. */
@RunWith(RobolectricTestRunner.class)
public class CarsTest {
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

    @Test
    public void loveCarListsServerCarsAndMarksTappedRow() throws Exception {
        // The server starts with one car; its check mark is hidden until its row is tapped.
        LoveCarActivity a = start(LoveCarActivity.class, new Intent());
        ListView list = a.findViewById(R.id.listView_love_car);
        assertEquals("共有1辆车", text(a, R.id.textView_car_count));
        assertEquals("沪A9L303", text(row(list, 1), R.id.textView_item_plate));
        assertEquals("大众 轿车 白色", text(row(list, 1), R.id.textView_item_car));
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.imageView_item_check).getVisibility());
        list.performItemClick(list.getChildAt(1), 1, 0);
        // The row is built again from the adapter after the tap, so it shows the adapter's state
        // after the click.
        assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.imageView_item_check).getVisibility());
    }

    @Test
    public void addedCarIsSentAndComesBackFromServer() throws Exception {
        // The controller is kept so the list can be paused while the add screen runs and resumed
        // afterwards.
        ActivityController<LoveCarActivity> carsScreen = Robolectric.buildActivity(LoveCarActivity.class, new Intent()).setup();
        LoveCarActivity cars = carsScreen.get();
        server.settle();
        cars.findViewById(R.id.textView_register).performClick();
        // The same intent starts the add screen and later serves as the request in receiveResult.
        Intent addRequest = shadowOf(cars).getNextStartedActivityForResult().intent;
        carsScreen.pause();
        AddLoveCarActivity add = start(AddLoveCarActivity.class, addRequest);
        add.findViewById(R.id.button_addCar_submit).performClick();
        // Submitting with no brand, type or colour chosen only toasts.
        assertEquals("请选择品牌、车型和颜色", ShadowToast.getTextOfLatestToast());

        // Picking position 1 in a popup chooses its second option, which the label must then show.
        assertEquals("轿车 SUV MPV > SUV", choose(add, R.id.linearLayout_car_info, R.id.textView_car_info, 1));
        assertEquals("白色 黑色 红色 > 黑色", choose(add, R.id.linearLayout_car_color, R.id.textView_car_color, 1));
        // the oil options' request has no address: it fails, and no popup of other options opens
        add.findViewById(R.id.linearLayout_select_oilNum).performClick();
        server.settle();
        assertEquals("亲，网络连接不稳定哦，请重试", ShadowToast.getTextOfLatestToast());
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        // Position 1 of the brand list is the second brand under A–B, so the label shows that
        // brand.
        pick(add, R.id.linearLayout_brand, SelectBrandActivity.class,
                b -> b.brandListView.performItemClick(null, 1, 1));
        assertEquals("宝马", text(add, R.id.textView_select_brand));
        pick(add, R.id.linearLayout_select_carNum, SelectCarNumActivity.class, n -> {
            n.carNumEdit.setText("沪B12345");
            n.findViewById(R.id.textView_submit).performClick();
        });
        assertEquals("沪B12345", text(add, R.id.textView_add_carNum));

        add.findViewById(R.id.button_addCar_submit).performClick();
        server.settle();
        assertTrue(add.isFinishing());
        // The add screen has finished, so its result is handed to the list by hand.
        shadowOf(cars).receiveResult(addRequest, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        assertEquals("添加爱车信息", ShadowToast.getTextOfLatestToast());
        // The count and the new row are only checked after resume and a settle, so they must come
        // from the server's list rather than from the result alone.
        carsScreen.resume();
        server.settle();
        ListView list = cars.findViewById(R.id.listView_love_car);
        assertEquals("共有2辆车", text(cars, R.id.textView_car_count));
        assertEquals("沪B12345", text(row(list, 2), R.id.textView_item_plate));
        // A car row shows brand, type and colour, separated by spaces.
        assertEquals("宝马 SUV 黑色", text(row(list, 2), R.id.textView_item_car));
    }

    @Test
    public void brandsGroupedByInitialSideBarJumpsAndTapReturnsBrand() throws Exception {
        SelectBrandActivity a = start(SelectBrandActivity.class, new Intent());
        ListView list = a.brandListView;
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < list.getCount(); i++) {
            View row = row(list, i);
            // The letter header is visible only on the first row of each initial. Names starting
            // with a digit fall under # at the end.
            if (row.findViewById(R.id.textView_item_letter).getVisibility() == View.VISIBLE) {
                shown.append(text(row, R.id.textView_item_letter)).append(':');
            }
            shown.append(text(row, R.id.textView_item_brand)).append(' ');
        }
        assertEquals("A:奥迪 B:宝马 比亚迪 D:大众 F:丰田 J:Jeep 吉利 #:1号汽车 ", shown.toString());

        SideBar bar = a.findViewById(R.id.sidrbar_select_index);
        assertEquals(0, list.getFirstVisiblePosition());
        // y is the middle of the fourth of 27 equal bands of the bar. The bar answers with D and
        // scrolls the list to position 3, the first D brand after one A brand and two B brands.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, bar.getHeight() * 3.5f / 27, 0));
        server.settle();
        assertEquals("D", text(a, R.id.textView_dialog));
        assertEquals(3, list.getFirstVisiblePosition());

        // Tapping position 1 returns result code 1 with that brand's server id and name, then
        // finishes.
        list.performItemClick(null, 1, 1);
        assertEquals(1, shadowOf(a).getResultCode());
        SortModel brand = (SortModel) shadowOf(a).getResultIntent().getSerializableExtra("brand");
        assertEquals("4 宝马", brand.getId() + " " + brand.getName());
        assertTrue(a.isFinishing());
    }

    @Test
    public void plateKeyboardPrefixAndTypedRestAreReturnedJoined() throws Exception {
        SelectCarNumActivity a = start(SelectCarNumActivity.class, new Intent());
        a.findViewById(R.id.textView_car_num).performClick();
        server.settle();
        // The keyboard is the content of the latest popup; the three taps choose the prefix that
        // submit writes into the plate label.
        View keyboard = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((GridView) keyboard.findViewById(R.id.gridView_select_chinese01)).performItemClick(null, 2, 2);
        ((GridView) keyboard.findViewById(R.id.gridView_select_chinese02)).performItemClick(null, 9, 9);
        ((GridView) keyboard.findViewById(R.id.gridView_select_english)).performItemClick(null, 1, 1);
        keyboard.findViewById(R.id.button_submit).performClick();
        assertEquals("粤B", text(a, R.id.textView_car_num));

        a.carNumEdit.setText("12345");
        // Typing into the field brings up its clear button. Submit returns code 2 with the prefix
        // and typed rest joined.
        assertEquals(View.VISIBLE, a.clearButton.getVisibility());
        a.findViewById(R.id.textView_submit).performClick();
        assertEquals(2, shadowOf(a).getResultCode());
        assertEquals("粤B12345", shadowOf(a).getResultIntent().getStringExtra("carNum"));
    }

    @Test
    public void brandNamesGroupUnderTheirPinyinInitial() throws Exception {
        SelectBrandActivity a = start(SelectBrandActivity.class, new Intent());
        StringBuilder letters = new StringBuilder();
        // Letters come out in input order, so buildSortModels does not sort. Chinese names take
        // their pinyin initial, Latin names their upper-case first letter, and "3M" becomes #.
        for (SortModel m : a.buildSortModels(brands("奇瑞", "现代", "bmw", "Jeep", "3M", "大众"))) {
            letters.append(m.getSortLetters());
        }
        assertEquals("QXBJ#D", letters.toString());
    }

    @Test
    public void comparatorPutsAtFirstHashLastLettersInOrderAndIsConsistent() {
        SortModelComparator comparator = new SortModelComparator();
        List<SortModel> models = new ArrayList<>();
        for (String letter : "# B @ A # C".split(" ")) {
            models.add(model(letter));
        }
        Collections.sort(models, comparator);
        StringBuilder order = new StringBuilder();
        for (SortModel m : models) {
            order.append(m.getSortLetters());
        }
        // Sorted, @ comes first, letters follow in order, and the two # entries go last.
        assertEquals("@ABC##", order.toString());
        // a comparator must answer sgn(compare(x, y)) == -sgn(compare(y, x)), or sorting many brands may throw
        for (String x : "@ A B #".split(" ")) {
            for (String y : "@ A B #".split(" ")) {
                // The pairs include x equal to y, where the check can only hold if compare returns
                // 0.
                assertEquals(x + " " + y, Integer.signum(comparator.compare(model(x), model(y))),
                        -Integer.signum(comparator.compare(model(y), model(x))));
            }
        }
    }

    private <T extends Activity> T start(Class<T> screen, Intent intent) throws Exception {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        server.settle();
        return activity;
    }

    /** Opens an option popup of the add screen, taps a row and returns the rows shown > what the label then shows. */
    private String choose(AddLoveCarActivity a, int rowId, int labelId, int position) throws Exception {
        // A picker may only open once its options have arrived. early may be null when no popup
        // has been made yet in this test.
        a.findViewById(rowId).performClick();
        PopupWindow early = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue("no picker opens before its options are in", early == null || !early.isShowing());
        server.settle();
        ListView options = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.listView_love_popup);
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < options.getCount(); i++) {
            shown.append(text(row(options, i), R.id.textView_select_loveCar)).append(' ');
        }
        options.performItemClick(null, position, position);
        server.settle();
        // The result reads as the options shown, then "> ", then the label after the tap.
        return shown + "> " + text(a, labelId);
    }

    /** Runs the picker the caller starts and hands its result back as Android does. */
    private <P extends Activity> void pick(Activity caller, int rowId, Class<P> picker, Consumer<P> action) throws Exception {
        caller.findViewById(rowId).performClick();
        // The intent is copied, and its target must be the expected picker class, or the test
        // stops here.
        Intent request = new Intent(shadowOf(caller).getNextStartedActivityForResult().intent);
        assertEquals(picker.getName(), request.getComponent().getClassName());
        P p = start(picker, request);
        action.accept(p);
        // The picker must finish itself after the caller's action.
        assertTrue(p.isFinishing());
        shadowOf(caller).receiveResult(request, shadowOf(p).getResultCode(), shadowOf(p).getResultIntent());
    }

    private static List<CarAddEntity> brands(String... names) {
        List<CarAddEntity> list = new ArrayList<>();
        for (String name : names) {
            CarAddEntity e = new CarAddEntity();
            // Ids are the list positions as strings, "0", "1" and so on.
            e.setId(String.valueOf(list.size()));
            e.setName(name);
            list.add(e);
        }
        return list;
    }

    private static SortModel model(String letter) {
        SortModel m = new SortModel();
        m.setSortLetters(letter);
        return m;
    }

    private static View row(ListView list, int position) {
        // With no convert view, the adapter builds a fresh row for any position.
        return list.getAdapter().getView(position, null, list);
    }

    private static String text(Object root, int id) {
        // root must be an Activity or a View; anything else throws ClassCastException.
        View view = root instanceof Activity ? ((Activity) root).findViewById(id) : ((View) root).findViewById(id);
        return ((TextView) view).getText().toString();
    }
}
