/*
 * Tests the message and search screens of the net-oil module against a local ApiServer that is
 * started and stopped around each test. Each screen is built, and then the server is settled so
 * its list is filled before rows are read by child index. assertMessages checks that a list holds
 * exactly three rows sharing one title and one icon resource, which is how the tests tell the two
 * message kinds apart.
 */
package evsato.com.middleoil.module.netoil;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import evsato.com.middleoil.R;
import evsato.com.middleoil.host.ApiServer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NetOilScreensTest {

    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = ApiServer.serve();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Icons are compared by the resource id each drawable was created from, which Robolectric
     * records for every drawable.
     */
    private static void assertMessages(ListView list, String title, int icon) {
        assertEquals(3, list.getChildCount());
        for (int i = 0; i < 3; i++) {
            View row = list.getChildAt(i);
            assertEquals(title, ((TextView) row.findViewById(R.id.textView_message_title)).getText().toString());
            ImageView image = row.findViewById(R.id.imageView_message_icon);
            assertEquals(icon, shadowOf(image.getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void messagesFollowTheRadioChoice() throws Exception {
        MessageActivity activity = Robolectric.buildActivity(MessageActivity.class).setup().get();
        server.settle();
        ListView list = activity.findViewById(R.id.listView_message);
        assertMessages(list, "示例站点", R.mipmap.img_net_wallet);

        // The server is settled after each radio click before the list is checked. Switching back
        // to the broadcast tab restores the first content, which shows the rows are replaced
        // rather than appended.
        activity.findViewById(R.id.radioButton_sys_notification).performClick();
        server.settle();
        assertMessages(list, "加油站收款成功啦!", R.mipmap.img_money_success);

        activity.findViewById(R.id.radioButton_oilStation_broadcast).performClick();
        server.settle();
        assertMessages(list, "示例站点", R.mipmap.img_net_wallet);

        activity.findViewById(R.id.imageButton_message_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void searchShowsRecordsWithFooterAndClearFollowsText() throws Exception {
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        server.settle();
        ListView list = activity.findViewById(R.id.listView_search);
        // There are four children: three history rows plus a footer TextView that offers to clear
        // the history.
        assertEquals(4, list.getChildCount());
        for (int i = 0; i < 3; i++) {
            TextView row = list.getChildAt(i).findViewById(R.id.textView_item_search);
            assertEquals("桃浦加油站", row.getText().toString());
        }
        assertEquals("清除搜索记录", ((TextView) list.getChildAt(3)).getText().toString());

        // The clear button follows the same cycle as on the input screens: hidden while the field
        // is empty, shown once it has text, and clicking it empties the field and hides the
        // button.
        View clear = activity.findViewById(R.id.imageButton_search_clear);
        TextView input = activity.findViewById(R.id.editText_netoil_search);
        assertEquals(View.INVISIBLE, clear.getVisibility());
        input.setText("桃浦");
        assertEquals(View.VISIBLE, clear.getVisibility());
        clear.performClick();
        assertEquals("", input.getText().toString());
        assertEquals(View.INVISIBLE, clear.getVisibility());

        // On this screen the button with id imageButton_message acts as the back button.
        activity.findViewById(R.id.imageButton_message).performClick();
        assertTrue(activity.isFinishing());
    }
}
