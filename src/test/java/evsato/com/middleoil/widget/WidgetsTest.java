/*
 * Robolectric tests with native graphics that build the app's custom widgets and
 * RechargeNumAdapter directly, give them fixed sizes, and check measured sizes, child rows, click
 * callbacks or pixels drawn into a bitmap by draw(). A fresh ApiServer is started before each test
 * and stopped after it. serve() pauses the Choreographer, so the pinned-section test calls
 * settle() to run the main looper and let frames lay out the list. Solid row colours are compared
 * exactly, while the scaled picture in CutPicView is judged through the looser assertRedness.
 */
package evsato.com.middleoil.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.Arrays;
import java.util.List;

import evsato.com.middleoil.adapter.RechargeNumAdapter;
import evsato.com.middleoil.host.ApiServer;

import static android.view.View.MeasureSpec.EXACTLY;
import static android.view.View.MeasureSpec.makeMeasureSpec;
import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WidgetsTest {

    private final Context context = RuntimeEnvironment.getApplication();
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
     * The bitmap takes the view's laid-out size, so the view must be laid out first, because
     * createBitmap rejects a width or height of 0. It is filled white first, so anything the view
     * leaves undrawn reads as white rather than transparent black.
     */
    private static Bitmap draw(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return bitmap;
    }

    @Test
    public void squareLayoutTakesItsWidthAsHeight() {
        SquareLayout square = new SquareLayout(context);
        View child = new View(square.getContext());
        square.addView(child, new ViewGroup.LayoutParams(-1, -1));
        // The height spec is an exact 500, yet the square, and its match-parent child, both come
        // out 300 high. This shows the width replaces the height.
        square.measure(makeMeasureSpec(300, EXACTLY), makeMeasureSpec(500, EXACTLY));
        assertEquals(300, square.getMeasuredWidth());
        assertEquals(300, square.getMeasuredHeight());
        assertEquals(300, child.getMeasuredHeight());
    }

    @Test
    public void linearListShowsAdapterRowsAndReportsClicks() {
        LinearLayoutForListView list = new LinearLayoutForListView(context);
        Object[] clicked = new Object[3];
        // A lambda cannot assign a local, so the listener copies its three arguments into the
        // array, where the assertions can read them after performClick.
        list.setOnItemClickListener((v, item, position) -> System.arraycopy(new Object[]{v, item, position}, 0, clicked, 0, 3));
        list.setAdapter(new ArrayAdapter<>(list.getContext(), android.R.layout.simple_list_item_1, Arrays.asList("a", "b", "c")));
        assertEquals(3, list.getChildCount());
        assertEquals("b", ((TextView) list.getChildAt(1)).getText().toString());
        list.getChildAt(1).performClick();
        // The position arrives boxed as Integer 1, and assertArrayEquals compares it with equals.
        assertArrayEquals(new Object[]{list.getChildAt(1), "b", 1}, clicked);
        list.setAdapter(new ArrayAdapter<>(list.getContext(), android.R.layout.simple_list_item_1, Arrays.asList("d", "e")));
        // Appended rows would give 5 here, so 2 proves the old rows were removed.
        assertEquals("a new adapter replaces the rows", 2, list.getChildCount());
    }

    @Test
    public void cutPicViewShowsBitmapInCircleAndDragAndPinchMoveIt() {
        CutPicView view = new CutPicView(context, null);
        Bitmap red = Bitmap.createBitmap(100, 200, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        view.measure(makeMeasureSpec(400, EXACTLY), makeMeasureSpec(400, EXACTLY));
        view.layout(0, 0, 400, 400);
        assertRedness(draw(view).getPixel(200, 200), false); // drawn before the picture is given
        view.setBitmap(red);
        // scaled to the height: 200 x 400 at x 100..300, seen through the circle at the centre
        assertRedness(draw(view).getPixel(150, 200), true);

        long t = SystemClock.uptimeMillis();
        // Down at x 200, move to 300 and up at 300, all at y 200, drag the picture 100 px right.
        // The red 100..300 becomes 200..400, so x 150 turns white and x 250 stays red.
        for (int[] e : new int[][]{{MotionEvent.ACTION_DOWN, 200}, {MotionEvent.ACTION_MOVE, 300}, {MotionEvent.ACTION_UP, 300}})
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, e[0], e[1], 200, 0));
        Bitmap moved = draw(view);
        assertRedness(moved.getPixel(150, 200), false);
        assertRedness(moved.getPixel(250, 200), true);

        // pinching to half from the fitted 200 x 400 at x 200: 100 x 200 centred at x 250..350, y 100..300
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 200, 0));
        // The action code carries pointer index 1 in its index bits. Together with the first
        // finger at 100, the fingers start at 100 and 300, 200 px apart.
        view.dispatchTouchEvent(pinch(t, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100));
        // The fingers close to 150 and 250, 100 px apart, which halves the scale.
        view.dispatchTouchEvent(pinch(t, MotionEvent.ACTION_MOVE, 50));
        Bitmap zoomed = draw(view);
        // Point 260,180 lies inside 250..350 by 100..300, while x 240 lies left of the shrunken
        // picture.
        assertRedness(zoomed.getPixel(260, 180), true);
        assertRedness(zoomed.getPixel(240, 200), false);
    }

    /** Two fingers at 200 -+ half, 200. */
    private static MotionEvent pinch(long t, int action, float half) {
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[2];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[2];
        for (int i = 0; i < 2; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = 200 + (i == 0 ? -half : half);
            coords[i].y = 200;
        }
        // Two pointers with ids 0 and 1, precision 1 and every flag, state and device field 0.
        return MotionEvent.obtain(t, t, action, 2, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    private static void assertRedness(int pixel, boolean red) {
        // A pixel counts as red when its red channel is above 120 and its green below 60. This
        // tolerates blending at edges, and blue is not checked. The pixel's hex value is the
        // failure message.
        assertEquals(Integer.toHexString(pixel), red, Color.red(pixel) > 120 && Color.green(pixel) < 60);
    }

    /** Rows of 40 px: red, green, blue headers at 0, 10, 20. */
    static class Sections extends BaseAdapter implements PinnedSectionAdapter {
        public boolean isItemPinned(int position) { return position % 10 == 0; }
        public int getCount() { return 30; }
        public Object getItem(int position) { return position; }
        public long getItemId(int position) { return position; }
        public int getViewTypeCount() { return 2; }
        /**
         * Headers get view type 1 and plain rows type 0, which matches the two types declared
         * above.
         */
        public int getItemViewType(int position) { return isItemPinned(position) ? 1 : 0; }
        public View getView(int position, View convertView, ViewGroup parent) {
            View row = new View(parent.getContext());
            row.setLayoutParams(new AbsListView.LayoutParams(-1, 40));
            // For header positions 0, 10 and 20, position / 10 picks index 0, 1 or 2.
            row.setBackgroundColor(isItemPinned(position) ? new int[]{Color.RED, Color.GREEN, Color.BLUE}[position / 10] : Color.WHITE);
            return row;
        }
    }

    @Test
    public void pinnedSectionListPinsTheCurrentHeaderAndPushesItUp() throws Exception {
        // The list is put in a resumed activity so it is attached to a window and receives layout
        // passes.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PinnedSectionListView list = new PinnedSectionListView(activity, null);
        activity.setContentView(list);
        list.setAdapter(new Sections());
        // No request is made here, so settle runs for about half a second of wall time, advancing
        // the looper 50 ms per round.
        server.settle();

        list.setSelectionFromTop(5, 0);
        server.settle();
        // With row 5 at the top, header 0 has scrolled off, so its pinned copy is drawn at y
        // 0..40.
        assertEquals(Color.RED, draw(list).getPixel(300, 20));

        list.setSelectionFromTop(15, 0);
        server.settle();
        // Row 15 at the top belongs to section 10, whose header is green.
        assertEquals(Color.GREEN, draw(list).getPixel(300, 20));

        list.setSelectionFromTop(9, -20); // header 10 at 20..60 pushes the pinned header 0 up to -20..20
        server.settle();
        Bitmap shown = draw(list);
        // Rows 9 and 10 sit at -20..20 and 20..60, so y 10 shows the pushed red header and y 30
        // the real green one.
        assertEquals(Color.RED, shown.getPixel(300, 10));
        assertEquals(Color.GREEN, shown.getPixel(300, 30));
    }

    @Test
    public void rechargeNumAdapterStylesTheSelectedNumber() {
        List<String> numbers = Arrays.asList("50", "100", "200");
        RechargeNumAdapter adapter = new RechargeNumAdapter(context, numbers);
        adapter.setSelectedPosition(1);
        TextView cell = null;
        for (int i = 0; i < 3; i++) {
            cell = (TextView) adapter.getView(i, cell, new GridView(context)); // rows reuse the last view
            assertEquals(numbers.get(i), cell.getText().toString());
            // The selected position swaps the colours: white text on 0xFF2F80D1 instead of
            // 0xFF2F80D1 text on white. The background must be a GradientDrawable, or the cast
            // fails.
            assertEquals(i == 1 ? Color.WHITE : 0xFF2F80D1, cell.getCurrentTextColor());
            assertEquals(i == 1 ? 0xFF2F80D1 : Color.WHITE, ((GradientDrawable) cell.getBackground()).getColor().getDefaultColor());
        }
    }
}
