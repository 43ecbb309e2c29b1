/*
 * Robolectric tests for the start screen and the web-page screens. They cover the main screen's
 * tab switching, its rebuild from saved state and its double-back exit, then the page activities'
 * loading, back history and offline toast, and finally keyboard hiding and the AppManager stack on
 * the search screen. Every test gets a new ApiServer in setUp, which tearDown stops. Activities go
 * through start, which calls server.settle() right after setup and before any assertion. The
 * cookie "sid=42" and the static MainActivity.currentTab are set before every test, so
 * assertLoaded and the tab checks do not depend on what an earlier test left.
 */
package evsato.com.middleoil.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.xwalk.core.XWalkCookieManager;
import org.xwalk.core.XWalkView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import evsato.com.middleoil.R;
import evsato.com.middleoil.host.ApiServer;
import evsato.com.middleoil.module.login.LoginActivity;
import evsato.com.middleoil.module.login.LoginFragment;
import evsato.com.middleoil.module.netoil.OilDetailActivity;
import evsato.com.middleoil.module.netoil.SearchActivity;
import evsato.com.middleoil.util.AppManager;
import evsato.com.middleoil.util.PreferenceUtils;
import evsato.com.middleoil.util.ToastUtils;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartAndWebPagesTest {

    /**
     * Expected address of the login page, used both for the login fragment on the main screen and
     * for LoginActivity.
     */
    private static final String LOGIN = "https://web.app-host.example/web/auth/login";
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        // The server is started here and stopped in tearDown, so each test begins with its own.
        server = ApiServer.serve();
        // Several tests read toast text, so the static ToastUtils.toastEnabled flag is switched
        // on; being static, it also stays on for later tests.
        ToastUtils.toastEnabled = true;
        // assertLoaded expects exactly this cookie on every loaded page, so the two values must
        // match. commit, unlike apply, writes before returning, so the value is stored before any
        // activity starts.
        RuntimeEnvironment.getApplication().getSharedPreferences(PreferenceUtils.PREFERENCE_NAME, 0)
                .edit().putString("Cookie", "sid=42").commit();
        // setInt(null, …) only works because currentTab is a static field. Resetting it to 1 keeps
        // a tab chosen in an earlier test from carrying over, since the tab test relies on tab 1
        // showing at start.
        Field tab = MainActivity.class.getDeclaredField("currentTab");
        tab.setAccessible(true);
        tab.setInt(null, 1);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * setup drives the activity through create, start and resume; the controller is returned so
     * the test can drive pause, stop and destroy later.
     */
    private <T extends Activity> ActivityController<T> start(ActivityController<T> controller) throws Exception {
        controller.setup();
        server.settle();
        return controller;
    }

    /**
     * All web screens use the same view id, so on a plain activity the first match is the page.
     */
    private static XWalkView web(Activity activity) {
        return activity.findViewById(R.id.webView_oil_detail);
    }

    /**
     * On MainActivity every tab fragment holds a view with the same id, so the lookup goes through
     * the fragment found by its tag. This throws NullPointerException if that fragment has not
     * been added yet.
     */
    private static XWalkView web(MainActivity activity, String tag) {
        return activity.getSupportFragmentManager().findFragmentByTag(tag).getView().findViewById(R.id.webView_oil_detail);
    }

    /**
     * A page counts as loaded only when the view reports the URL both from getUrl and as its text,
     * and the cookie manager holds the cookie from setUp for that URL.
     */
    private static void assertLoaded(XWalkView view, String url) {
        assertEquals(url, view.getUrl());
        assertEquals(url, view.getText().toString());
        assertEquals("cookie for " + url, "sid=42", new XWalkCookieManager().getCookie(url));
    }

    /**
     * The views are checked together: pausing must hide every one, including tabs already hidden;
     * resuming shows them all; after destroy none keeps a URL.
     */
    private static void assertFollowLifecycle(ActivityController<?> controller, List<XWalkView> views) {
        controller.pause();
        for (XWalkView view : views) assertEquals(View.INVISIBLE, view.getVisibility());
        controller.resume();
        for (XWalkView view : views) assertEquals(View.VISIBLE, view.getVisibility());
        controller.pause().stop().destroy();
        for (XWalkView view : views) assertNull(view.getUrl());
    }

    /**
     * A single back press, sent as a down event followed by an up event.
     */
    private static void back(Activity activity) {
        for (int action : new int[]{KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP})
            activity.dispatchKeyEvent(new KeyEvent(action, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void radioGroupSwitchesTabsWhosePagesLoadWithCookieAndFollowTheActivity() throws Exception {
        ActivityController<MainActivity> controller = start(Robolectric.buildActivity(MainActivity.class));
        MainActivity activity = controller.get();
        // The last button repeats index so that the fifth pass returns to tab 1. Its matching tag
        // "login" is only checked once the LoginFragment is added after the loop.
        int[] buttons = {R.id.index, R.id.wallet, R.id.order, R.id.myCenter, R.id.index};
        String[] tags = {"netOilFragment", "walletFragment", "orderFragment", "myFragment", "login"};
        String[] urls = {"http://web.oilapp.example/", "http://web.oilapp.example/web/wallet",
                "http://web.oilapp.example/web/order", "http://web.fuelstation.example/user"};
        // Pass 0 clicks nothing, pass 4 revisits tab 1, and urls has only four entries, hence the
        // i < 4 guard.
        for (int i = 0; i < 5; i++) {
            if (i > 0) activity.findViewById(buttons[i]).performClick(); // tab 1 shows at start
            server.settle();
            if (i < 4) assertLoaded(web(activity, tags[i]), urls[i]);
            // Only fragments created so far are checked; min(i, 3) leaves out "login". For
            // example, at i = 2, j runs 0 to 2 and only orderFragment must be shown. At i = 4, 4 %
            // 4 = 0, so netOilFragment is shown again and the other three are hidden.
            for (int j = 0; j <= Math.min(i, 3); j++) assertEquals(tags[j], i % 4 == j, web(activity, tags[j]).isShown());
        }
        // commitNow attaches the fragment before returning, so its page can be checked on the next
        // line without waiting.
        activity.getSupportFragmentManager().beginTransaction().add(R.id.container_view, new LoginFragment(), "login").commitNow();
        assertLoaded(web(activity, "login"), LOGIN);

        List<XWalkView> views = new ArrayList<>();
        for (String tag : tags) views.add(web(activity, tag));
        // The list covers all five tags, so the login fragment must follow the activity as well.
        assertFollowLifecycle(controller, views);
    }

    @Test
    public void recreatedMainTakesBackItsTabsWithoutCopies() throws Exception {
        ActivityController<MainActivity> controller = start(Robolectric.buildActivity(MainActivity.class));
        controller.get().findViewById(R.id.wallet).performClick();
        server.settle();
        Bundle state = new Bundle(); // rotated: the activity is built again from its saved state
        // The old activity is fully destroyed before the new one is built from the same bundle, as
        // happens on rotation.
        controller.saveInstanceState(state).pause().stop().destroy();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup(state).get();
        server.settle();
        // Two fragments existed before, netOil from the start and wallet from the click. Exactly
        // two afterwards means the restored fragments were not joined by new copies.
        assertEquals(2, activity.getSupportFragmentManager().getFragments().size());
        assertTrue(web(activity, "walletFragment").isShown());
        // The restored fragments must still be switched by the radio buttons.
        activity.findViewById(R.id.index).performClick();
        server.settle();
        assertTrue(web(activity, "netOilFragment").isShown());
        assertFalse(web(activity, "walletFragment").isShown());
    }

    @Test
    public void backToastsThenLeavesWithinTwoSeconds() throws Exception {
        MainActivity activity = start(Robolectric.buildActivity(MainActivity.class)).get();
        back(activity);
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        // Clears the first toast, so the next assertion can only pass on a toast from the next
        // press.
        ShadowToast.reset();
        // 2100 ms is just over the two-second window, so the next press counts as a first press
        // again; the third press falls inside the window and finishes the activity.
        Thread.sleep(2100); // the app reads the wall clock
        back(activity);
        assertEquals("a press after 2 s only toasts again", "再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        back(activity);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pageActivitiesLoadWithCookieAndFollowTheirLifecycle() throws Exception {
        // With oilStationID 25 the page for station 25 is expected; without the extra, the page
        // for station 1 is expected.
        Intent detail = new Intent(RuntimeEnvironment.getApplication(), OilDetailActivity.class).putExtra("oilStationID", 25);
        List<ActivityController<?>> pages = List.of(Robolectric.buildActivity(LoginActivity.class),
                Robolectric.buildActivity(OilDetailActivity.class), Robolectric.buildActivity(OilDetailActivity.class, detail));
        String[] urls = {LOGIN, "http://web.oilapp.example/detail/1", "http://web.oilapp.example/detail/25"};
        for (int i = 0; i < 3; i++) {
            // Each controller is started, checked and destroyed by assertFollowLifecycle before
            // the next one starts.
            XWalkView view = web(start(pages.get(i)).get());
            assertLoaded(view, urls[i]);
            assertFollowLifecycle(pages.get(i), List.of(view));
        }
    }

    @Test
    public void pageBackStepsTheHistoryElseFinishes() throws Exception {
        for (Class<? extends Activity> type : List.of(LoginActivity.class, OilDetailActivity.class)) {
            Activity activity = start(Robolectric.buildActivity(type)).get();
            XWalkView view = web(activity);
            // Whatever the screen loaded first: the login page, or detail page 1 for
            // OilDetailActivity.
            String first = view.getUrl();
            view.load("http://web.oilapp.example/next", null); // a link followed in the page
            // One back must go back in the page history to the first URL and keep the activity
            // open; with no history left, the next back finishes it.
            back(activity);
            assertEquals(first, view.getText().toString());
            assertFalse(type.getSimpleName(), activity.isFinishing());
            back(activity);
            assertTrue(type.getSimpleName(), activity.isFinishing());
        }
    }

    @Test
    public void offlinePageToastsAndLoadsNothing() throws Exception {
        // With no active network the detail screen must toast, and its view must have neither a
        // URL nor text.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        XWalkView view = web(start(Robolectric.buildActivity(OilDetailActivity.class)).get());
        assertEquals("亲,请检查网络连接情况...", ShadowToast.getTextOfLatestToast());
        assertNull(view.getUrl());
        assertEquals("", view.getText().toString());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void touchOutsideFocusedFieldHidesKeyboardAndAppManagerKeepsTheStack() throws Exception {
        ActivityController<SearchActivity> controller = start(Robolectric.buildActivity(SearchActivity.class));
        SearchActivity activity = controller.get();
        EditText input = activity.findViewById(R.id.editText_netoil_search);
        // The keyboard is only hidden from a focused field, so the field takes focus and is made
        // the activity's current focus.
        input.requestFocus();
        shadowOf(activity).setCurrentFocus(input); // the host's window focus
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(input, 0);
        // getLocationInWindow gives the field's top-left corner in window coordinates, the same
        // frame dispatchTouchEvent receives. x is the field's horizontal middle. The first touch
        // is at its vertical middle, inside the field; the second is 200 px below its bottom edge,
        // outside it.
        int[] at = new int[2];
        input.getLocationInWindow(at);
        float x = at[0] + input.getWidth() / 2f;
        activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, at[1] + input.getHeight() / 2f, 0));
        assertTrue("a touch inside keeps it", shadowOf(imm).isSoftInputVisible());
        activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, at[1] + input.getHeight() + 200, 0));
        assertFalse(shadowOf(imm).isSoftInputVisible());

        // AppManager's private activities list is read by reflection; the cast is unchecked, hence
        // the suppression. A live activity must be in the list and must be gone after destroy.
        Field field = AppManager.class.getDeclaredField("activities");
        field.setAccessible(true);
        List<Object> stack = (List<Object>) field.get(AppManager.getInstance());
        assertTrue(stack.contains(activity));
        controller.pause().stop().destroy();
        assertFalse(stack.contains(activity));
    }
}
