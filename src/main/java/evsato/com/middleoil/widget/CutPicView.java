/*
 * Shows a picture behind a fixed circular window for the user to frame a crop. The bitmap is
 * fitted to the view height on the first draw after setBitmap. After that, one-finger drags move
 * it by changing offset, and two-finger pinches rescale it from the unscaled original. Each onDraw
 * draws the bitmap at offset, then a full-view overlay that dims everything outside the circle.
 * cropRect follows the circle's square bounds in bitmap coordinates.
 */
package evsato.com.middleoil.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

@SuppressLint("DrawAllocation")
public class CutPicView extends View implements View.OnTouchListener {

    private Bitmap originBitmap;
    private Bitmap sourceBitmap;
    private Bitmap resultBitmap;
    private Bitmap cropBitmap;
    private Canvas resultCanvas;
    private Canvas cropCanvas;
    private Paint strokePaint;
    private Paint maskPaint;
    private Paint overlayPaint;
    private Paint clearPaint;
    private Paint bitmapPaint;
    private Point centerPoint;
    private Point offset;
    private PointF startPoint;
    private PointF secondPoint;
    private RectF destRectF;
    private RectF cropRectF;
    private Rect cropRect;
    private Rect srcRect;
    /**
     * Circle radius, set to a third of the screen width. A 1080-pixel screen gives 360, so
     * cropSize becomes 720.
     */
    private int strokeWidth;
    private int radius;
    /**
     * bitmapWidth and bitmapHeight are the size at the start of a pinch. A zoom multiplies these
     * by the finger-distance ratio, and they are refreshed only when a second finger lifts.
     */
    private int bitmapWidth;
    private int bitmapHeight;
    private int cropSize;
    /**
     * Set when a second finger lifts, so the next drag move re-anchors at the remaining finger
     * instead of jumping by the gap between the two fingers.
     */
    private boolean needReset;
    /**
     * False until the first draw that has a bitmap. That draw fits the bitmap to the view height
     * and centers it horizontally.
     */
    private boolean scaled;
    private final int modeDrag = 0;
    private final int modeZoom = 1;
    private int touchMode;
    /**
     * Finger spacing captured when the second finger goes down. Every zoom move is measured
     * against it, so the scale is relative to the gesture's start, not the previous move.
     */
    private float lastDistance;
    private float scale = 0;
    private Context context;
    private Paint srcInPaint;
    private PointF firstPoint;

    public CutPicView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    private float spacing(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * A zero target returns the bitmap unchanged. Otherwise the aspect ratio is kept, using the
     * height ratio whenever newHeight is positive, so newWidth only matters when newHeight is
     * negative.
     */
    private Bitmap scaleBitmap(Bitmap origin, int newWidth, int newHeight) {
        if (newHeight == 0 || newWidth == 0) {
            return origin;
        }
        int width = origin.getWidth();
        int height = origin.getHeight();
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;
        // 等比缩放：有目标高度时按高度，否则按宽度
        if (newHeight > 0) {
            scaleWidth = scaleHeight;
        } else {
            scaleHeight = scaleWidth;
        }
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        Bitmap newBM = Bitmap.createBitmap(origin, 0, 0, width, height, matrix,
                true);
        return newBM;
    }

    /**
     * Runs in the constructor, before layout. At that point centerPoint and offset are still
     * (0,0), so initCrop places cropRect around the origin until the first updateCropRect.
     */
    private void initView() {
        radius = getScreenWidth() * 1 / 3;
        strokeWidth = 4;
        cropSize = radius * 2;
        strokePaint = new Paint();
        maskPaint = new Paint();
        overlayPaint = new Paint();
        clearPaint = new Paint();
        srcInPaint = new Paint();
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setAntiAlias(true);
        strokePaint.setARGB(255, 255, 225, 255);
        strokePaint.setStrokeWidth(strokeWidth);
        maskPaint.setStrokeWidth(radius);
        maskPaint.setAntiAlias(true);
        maskPaint.setARGB(255, 0, 0, 0);
        overlayPaint.setAntiAlias(true);
        overlayPaint.setARGB(185, 0, 0, 0);
        overlayPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.XOR));
        srcInPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        centerPoint = new Point();
        offset = new Point();
        firstPoint = new PointF();
        startPoint = new PointF();
        secondPoint = new PointF();
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        initCrop();
        setOnTouchListener(this);
    }

    private void initCrop() {
        float l = centerPoint.x - offset.x - radius, t = centerPoint.y
                - offset.y - radius, r = l + cropSize, b = t + cropSize, srcR = cropSize, srcB = cropSize;
        cropBitmap = Bitmap
                .createBitmap(cropSize, cropSize, Bitmap.Config.ARGB_8888);
        cropCanvas = new Canvas(cropBitmap);
        bitmapPaint = new Paint();
        cropRect = new Rect((int) l, (int) t, (int) r, (int) b);
        srcRect = new Rect(0, 0, (int) srcR,
                (int) srcB);
        cropRectF = new RectF(srcRect);
        bitmapPaint.setAntiAlias(true);
        bitmapPaint.setColor(Color.WHITE);
    }

    /**
     * Maps the circle's bounding square into bitmap coordinates by subtracting offset. With center
     * (540,800), offset (7,0) and radius 360, the rect is (173,440)-(893,1160).
     */
    private void updateCropRect() {
        cropRect.set(centerPoint.x - offset.x - radius, centerPoint.y
                - offset.y - radius, centerPoint.x - offset.x - radius
                + cropSize, centerPoint.y - offset.y - radius + cropSize);
    }

    @SuppressWarnings("deprecation")
    private int getScreenWidth() {
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The overlay bitmap and the circle center depend on the view size, so they are created on
        // the first draw, once width and height are known.
        if (resultBitmap == null) {
            resultBitmap = Bitmap.createBitmap(getWidth(), getHeight(),
                    Bitmap.Config.ARGB_8888);
            resultCanvas = new Canvas(resultBitmap);
            destRectF = new RectF(0, 0, getWidth(), getHeight());
            centerPoint.set(getWidth() / 2, getHeight() / 2);
        }
        updateCropRect();
        // The overlay is cleared to transparent every frame. Otherwise the previous frame's mask
        // would remain under the new one.
        resultCanvas.drawPaint(clearPaint);
        if (sourceBitmap != null) {
            if (!scaled) {
                originBitmap = sourceBitmap;
                // Fits by height. A 1080x1600 view with an 800x1200 source gives scale 1.333 and a
                // 1066x1600 bitmap, centered with offset.x (1080-1066)/2 = 7.
                scale = getHeight()
                        / (float) sourceBitmap.getHeight();
                // originBitmap keeps the unscaled source, so every later zoom resamples from it
                // rather than from an already scaled copy.
                sourceBitmap = scaleBitmap(originBitmap, (int)(scale *  sourceBitmap.getWidth()), getHeight());
                // 缩放以适配后的尺寸为基准
                bitmapWidth = sourceBitmap.getWidth();
                bitmapHeight = sourceBitmap.getHeight();
                offset.set((getWidth() - sourceBitmap.getWidth()) / 2,
                        0);
                scaled = true;
            }
            canvas.drawBitmap(sourceBitmap, offset.x, offset.y, strokePaint);
        }
        canvas.drawCircle(centerPoint.x, centerPoint.y, radius, strokePaint);
        // An opaque black circle goes onto the cleared overlay first. The XOR rectangle drawn next
        // stays at alpha 185 where the overlay is empty but drops to a faint tint where it
        // overlaps the circle, leaving the window far less dimmed.
        resultCanvas.drawCircle(centerPoint.x, centerPoint.y, radius,
                maskPaint);
        resultCanvas.drawRect(destRectF, overlayPaint);
        canvas.drawBitmap(resultBitmap, null, destRectF, strokePaint);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (sourceBitmap != null) {
            switch (event.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_DOWN:
                    // A new gesture always starts as a drag, anchored at the touch point.
                    touchMode = modeDrag;
                    firstPoint.set(event.getX(), event.getY());
                    startPoint.set(event.getX(), event.getY());
                    break;
                case MotionEvent.ACTION_MOVE: {
                    if (touchMode == modeDrag) {
                        if (needReset) {
                            firstPoint.set(event.getX(), event.getY());
                            needReset = false;
                        }
                        // The bitmap moves by the finger's movement since the last event, and the
                        // anchor then advances, so deltas never accumulate twice.
                        int tempX = offset.x
                                + (int) (event.getX() - firstPoint.x);
                        int tempY = offset.y
                                + (int) (event.getY() - firstPoint.y);
                        offset.set(tempX, tempY);
                        firstPoint.set(event.getX(), event.getY());
                    } else if (touchMode == modeZoom) {
                        float distance = spacing(event);
                        // Spacing of 10 pixels or less is ignored, which keeps the scale from
                        // collapsing toward zero when the fingers nearly meet.
                        if (distance > 10) {
                            float scale = distance / lastDistance;
                            // Shifts the offset by half the size change, so the bitmap grows
                            // around its own center. At 1000 wide with distances 200 then 300, the
                            // width becomes 1500 and offset.x drops by 250.
                            int sx = (int) (offset.x + (sourceBitmap
                                    .getWidth() - bitmapWidth * scale) / 2f);
                            int sy = (int) (offset.y + (sourceBitmap
                                    .getHeight() - bitmapHeight * scale) / 2f);
                            sourceBitmap = scaleBitmap(originBitmap,
                                    (int) (bitmapWidth * scale),
                                    (int) (bitmapHeight * scale));
                            offset.set(sx, sy);
                        }
                    }
                }
                break;
                case MotionEvent.ACTION_POINTER_DOWN:
                    touchMode = modeZoom;
                    secondPoint.set(event.getX(), event.getY());
                    lastDistance = spacing(event);
                    break;
                case MotionEvent.ACTION_POINTER_UP:
                    // Stores the zoomed size as the base for the next pinch, then returns to
                    // dragging.
                    bitmapWidth = sourceBitmap.getWidth();
                    bitmapHeight = sourceBitmap.getHeight();
                    touchMode = modeDrag;
                    needReset = true;
                    break;
            }
            requestLayout();
            invalidate();
        }
        return true;
    }

    /**
     * The new bitmap is shown, and fitted only while scaled is still false, at the next draw.
     * Nothing here triggers that draw.
     */
    public void setBitmap(Bitmap bitmap) {
        this.sourceBitmap = bitmap;
    }

}
