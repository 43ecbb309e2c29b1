/*
 * Tests how the update receiver handles download broadcasts. DownloadManager.query is replaced by
 * DownloadShadow, which returns one row for download 7 whose local file comes from the static apk
 * field. A completion broadcast must start an install only when its id matches the id stored under
 * apk_id and the row has a local file. A notification click only shows a wait toast. broadcast
 * sends the intent and idles the main looper, so the receiver has run before the assertions.
 */
package evsato.com.middleoil.receiver;

import android.app.Application;
import android.app.DownloadManager;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = UpdateReceiverTest.DownloadShadow.class)
public class UpdateReceiverTest {

    /**
     * This field is shared by the test and the shadow. setUp points it at a cache file for every
     * test, and setting it to null makes the shadow report no local file.
     */
    static File apk;

    @Implements(DownloadManager.class)
    public static class DownloadShadow {
        @Implementation
        protected Cursor query(DownloadManager.Query query) {
            // Only the _id and local_uri columns are provided, and the id is always 7 whatever the
            // query asks for.
            MatrixCursor cursor = new MatrixCursor(new String[]{"_id", "local_uri"});
            cursor.addRow(new Object[]{7, apk == null ? null : Uri.fromFile(apk).toString()});
            return cursor;
        }
    }

    @Before
    public void setUp() {
        apk = new File(RuntimeEnvironment.getApplication().getCacheDir(), "update.apk");
    }

    private static void broadcast(Intent intent) {
        RuntimeEnvironment.getApplication().sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void completedStoredDownloadStartsInstallOthersDoNot() {
        Application app = RuntimeEnvironment.getApplication();
        // The stored id is a string, while the broadcast carries the id as a long extra.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("apk_id", "7").commit();

        broadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 7L));
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals(Uri.fromFile(apk), install.getData());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // FLAG_ACTIVITY_NEW_TASK is needed because the install is started from the application
        // rather than from an activity.
        assertTrue((install.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        // Id 8 differs from the stored 7, so no install starts.
        broadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 8L));
        assertNull("another download is not installed", shadowOf(app).getNextStartedActivity());

        apk = null; // the download failed: no local file
        broadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 7L));
        assertNull("a failed download is not installed", shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void notificationClickToastsWait() {
        broadcast(new Intent(DownloadManager.ACTION_NOTIFICATION_CLICKED));
        assertEquals("请等待下载完成", ShadowToast.getTextOfLatestToast());
    }
}
