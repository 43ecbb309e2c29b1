/*
 * Checks that both nickname labels on the personal center show the name the server returns for the
 * user. A local ApiServer is started before each test and stopped after it.
 */
package evsato.com.middleoil.module.mycenter;

import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import evsato.com.middleoil.R;
import evsato.com.middleoil.host.ApiServer;

import static org.junit.Assert.assertEquals;

/** The nickname and account labels come from user/info. */
@RunWith(RobolectricTestRunner.class)
public class PersonalCenterActivityTest {
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = ApiServer.serve();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void labelsShowUserInfo() throws Exception {
        PersonalCenterActivity a = Robolectric.buildActivity(PersonalCenterActivity.class).setup().get();
        // The server is settled after setup so the user info request has been answered before the
        // labels are read.
        server.settle();
        assertEquals("小油滴", ((TextView) a.findViewById(R.id.textView_userName01)).getText().toString());
        assertEquals("小油滴", ((TextView) a.findViewById(R.id.textView_userName02)).getText().toString());
    }
}
