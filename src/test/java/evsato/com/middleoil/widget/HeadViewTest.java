/*
 * Tests HeadView, which loads a banner and two advert entries from the server and shows them
 * through viewPager, circleLayout and the labelled slots. The widget is built inside an
 * AboutWeActivity only so that it has a host, and its banner thread is stopped before the server
 * is settled. Both callbacks are also given JSON directly through onSuccess, to check how a reply
 * replaces what is shown and how adverts are ordered by sequence.
 */
package evsato.com.middleoil.widget;

import android.app.Activity;
import android.widget.TextView;

import com.lidroid.xutils.http.ResponseInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import evsato.com.middleoil.R;
import evsato.com.middleoil.entities.AdvertEntity;
import evsato.com.middleoil.host.ApiServer;
import evsato.com.middleoil.module.mycenter.AboutWeActivity;
import evsato.com.middleoil.util.ToastUtils;

import static org.junit.Assert.assertEquals;

/** HeadView's banner from ad/sliders and its two entries from ad/piles. */
@RunWith(RobolectricTestRunner.class)
public class HeadViewTest {
    private ApiServer server;
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        server = ApiServer.serve();
        // Toasts are turned on so the failure toast in the second test is recorded and can be
        // read.
        ToastUtils.toastEnabled = true;
        activity = Robolectric.buildActivity(AboutWeActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void bannerOfFiveBySequenceAndTwoPileEntries() throws Exception {
        HeadView head = new HeadView(activity);
        // SystemClock.sleep returns at once under Robolectric: stop the banner thread before it starts spinning
        head.running = false;
        server.settle();
        // The banner has five pages and five dots, and names reads them from advertList in
        // ascending sequence order.
        assertEquals(5, head.viewPager.getAdapter().getCount());
        assertEquals(5, head.circleLayout.getChildCount());
        assertEquals("新用户礼 钱包充值 加油满减 邀请好友 积分兑换 ", names(head, 5));
        assertEquals("真如加油站", text(head, R.id.textView_advert_01));
        assertEquals("新站开业", text(head, R.id.textView_advert_name01));
        assertEquals("桃浦加油站", text(head, R.id.textView_advert_02));
        assertEquals("92#降价0.2元", text(head, R.id.textView_advert_name02));

        // A reply with a single entry fills the first slot and must blank the second, rather than
        // leave the earlier advert there.
        new PileDataCallback(head).onSuccess(new ResponseInfo<>("{\"success\":1,\"data\":["
                + "{\"id\":3,\"name\":\"长寿加油站\",\"description\":\"营业中\",\"url\":\"p.png\",\"sequence\":1}]}"));
        assertEquals("长寿加油站", text(head, R.id.textView_advert_01));
        assertEquals("the second slot keeps no stale entry", "", text(head, R.id.textView_advert_02));
    }

    @Test
    public void failedLoadToastsAndFewerThanFiveAdvertsKeepSequenceOrder() throws Exception {
        // Stopping the server before the widget is built makes the load fail. This shows the
        // network toast and leaves no dots.
        server.stop();
        HeadView head = new HeadView(activity);
        head.running = false;
        server.settle();
        assertEquals("亲，网络连接不稳定哦，请重试", ShadowToast.getTextOfLatestToast());
        assertEquals(0, head.circleLayout.getChildCount());

        // Sequences 9, -1, 4 and 4 must come out as a, b1, b2, c: ascending order, with the tied
        // b1 and b2 kept in input order.
        new HeadDataCallback(head).onSuccess(new ResponseInfo<>("{\"success\":1,\"data\":["
                + "{\"id\":1,\"name\":\"c\",\"sequence\":9},{\"id\":2,\"name\":\"a\",\"sequence\":-1},"
                + "{\"id\":3,\"name\":\"b1\",\"sequence\":4},{\"id\":4,\"name\":\"b2\",\"sequence\":4}]}"));
        server.settle();
        assertEquals(4, head.viewPager.getAdapter().getCount());
        assertEquals(4, head.circleLayout.getChildCount());
        assertEquals("a b1 b2 c ", names(head, 4));
    }

    /**
     * Joins the first count advert names, each followed by a space, which is why the expected
     * strings end with a space.
     */
    private static String names(HeadView head, int count) {
        StringBuilder names = new StringBuilder();
        for (AdvertEntity advert : head.advertList.subList(0, count)) {
            names.append(advert.getName()).append(' ');
        }
        return names.toString();
    }

    private static String text(HeadView head, int id) {
        return ((TextView) head.findViewById(id)).getText().toString();
    }
}
