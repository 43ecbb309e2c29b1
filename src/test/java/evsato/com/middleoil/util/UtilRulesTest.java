/*
 * Checks the rules of the util helpers directly, without launching screens: size formatting and
 * folder summing, padding of the oil gun grid, building banner pages and dots, QR creation for
 * empty text, and typed preference reads. An ApiServer is started and stopped around each test, as
 * in the other suites, and every helper runs against the application context.
 */
package evsato.com.middleoil.util;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;

import evsato.com.middleoil.R;
import evsato.com.middleoil.adapter.OilGunAdapter;
import evsato.com.middleoil.host.ApiServer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UtilRulesTest {

    private ApiServer server;
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        server = ApiServer.serve();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void fileSizesAreSummedAndFormattedByUnit() throws Exception {
        // formatSize chooses the unit by magnitude. Zero gives 0.0, sizes under 1024 keep one
        // decimal with the Byte unit, and larger sizes get two decimals from KB up to TB. For
        // example, 1536 / 1024 = 1.50KB.
        assertEquals("0.0", FileUtils.formatSize(0));
        assertEquals("500.0Byte", FileUtils.formatSize(500));
        assertEquals("1.50KB", FileUtils.formatSize(1536));
        assertEquals("2.25MB", FileUtils.formatSize(2.25 * 1024 * 1024));
        assertEquals("3.00TB", FileUtils.formatSize(3.0 * 1024 * 1024 * 1024 * 1024));

        // Sizes are summed through subfolders: 1000 bytes in the folder plus 24 in sub gives 1024,
        // shown as 1.00KB. A path that does not exist counts as 0.
        File folder = new File(context.getCacheDir(), "sizes");
        folder.mkdirs();
        Files.write(new File(folder, "a").toPath(), new byte[1000]);
        File sub = new File(folder, "sub");
        sub.mkdir();
        Files.write(new File(sub, "b").toPath(), new byte[24]);
        assertEquals("1.00KB", FileUtils.formatFolderSize(folder));
        assertEquals(0, FileUtils.getFolderSize(new File(folder, "missing")));

        // clearFolder takes a path string and deletes the files under it.
        FileUtils.clearFolder(folder.getPath());
        assertFalse(new File(folder, "a").exists());
    }

    @Test
    public void oilGunGridIsPaddedToFullRowsOfFive() {
        // The grid is padded to whole rows of five: 7 items become 10 cells and 12 become 15. The
        // padding cells show empty text.
        OilGunAdapter seven = new OilGunAdapter(context, Collections.nCopies(7, "1"));
        assertEquals(10, seven.getCount());
        View blank = seven.getView(9, null, new GridView(context));
        assertEquals("", ((TextView) blank.findViewById(R.id.textView_item_oilGun)).getText().toString());
        assertEquals(15, new OilGunAdapter(context, Collections.nCopies(12, "1")).getCount());
    }

    @Test
    public void bannerPagesFillSlotsAndDotsFollowThePage() {
        BannerHelper helper = new BannerHelper(context);
        int[] slots = {R.id.imageView01, R.id.imageView02};
        // With two image slots per page, zero beans give null rather than an empty list. Three
        // beans give two pages, where the second page fills one slot and hides the other with
        // GONE. Four beans fill both slots.
        assertNull(helper.createPageViews(beans(helper, 0), R.layout.include_netoil_heder, slots));
        List<View> pages = helper.createPageViews(beans(helper, 3), R.layout.include_netoil_heder, slots);
        assertEquals(2, pages.size());
        assertEquals(View.VISIBLE, pages.get(1).findViewById(R.id.imageView01).getVisibility());
        assertEquals(View.GONE, pages.get(1).findViewById(R.id.imageView02).getVisibility());
        pages = helper.createPageViews(beans(helper, 4), R.layout.include_netoil_heder, slots);
        assertEquals(2, pages.size());
        assertEquals(View.VISIBLE, pages.get(1).findViewById(R.id.imageView02).getVisibility());

        // With one slot per page, each bean gets its own page.
        pages = helper.createPageViews(beans(helper, 3), R.layout.viewpager_item, new int[]{R.id.imageView});
        LinearLayout dots = new LinearLayout(context);
        // initDots adds one dot per page using the unselected image. setupPager then gives the
        // current page's dot the selected image as the pager moves.
        helper.initDots(dots, pages.size(), R.mipmap.diandian_hui);
        ViewPager pager = new ViewPager(context);
        helper.setupPager(pager, pages, dots, R.mipmap.diandian_hong);
        assertEquals(3, pager.getAdapter().getCount());
        assertDots(dots, 0);
        pager.setCurrentItem(2);
        assertDots(dots, 2);
    }

    private static List<ViewPagerBean> beans(BannerHelper helper, int count) {
        // nCopies shares one bean instance across all positions. That is enough here because only
        // the count matters.
        return Collections.nCopies(count, new ViewPagerBean(helper, "", R.mipmap.ic_launcher, R.mipmap.ic_launcher, null));
    }

    private static void assertDots(LinearLayout dots, int selected) {
        assertEquals(3, dots.getChildCount());
        for (int i = 0; i < 3; i++)
            assertEquals(i == selected ? R.mipmap.diandian_hong : R.mipmap.diandian_hui,
                    shadowOf(dots.getChildAt(i).getBackground()).getCreatedFromResId());
    }

    @Test
    public void qrCodeOfNoTextIsNull() {
        // Both null and empty text return null instead of a bitmap.
        assertNull(QrCodeUtils.createQrCode(null, 100, 100, null));
        assertNull(QrCodeUtils.createQrCode("", 100, 100, null));
    }

    @Test
    public void preferencesAreReadByTheDefaultsType() {
        // Values are written straight into the named preference file and then read back with
        // getPreference, whose return type follows the type of the default.
        context.getSharedPreferences(PreferenceUtils.PREFERENCE_NAME, 0).edit()
                .putString("s", "v").putInt("i", 3).putBoolean("b", true).putFloat("f", 1.5f).putLong("l", 9L).commit();
        assertEquals("v", PreferenceUtils.getPreference(context, "s", ""));
        assertEquals(3, PreferenceUtils.getPreference(context, "i", 0));
        assertEquals(true, PreferenceUtils.getPreference(context, "b", false));
        assertEquals(1.5f, PreferenceUtils.getPreference(context, "f", 0f));
        assertEquals(9L, PreferenceUtils.getPreference(context, "l", 0L));
        assertEquals("d", PreferenceUtils.getPreference(context, "missing", "d"));
        // A Double default matches no preference type, so the result is null even though the key
        // exists.
        assertNull(PreferenceUtils.getPreference(context, "s", 1.0d));
    }
}
