/*
 * Vertical index bar holding A to Z plus #. onDraw splits the height into 27 equal cells, centers
 * one letter in each and colors the touched one differently. dispatchTouchEvent maps the touch y
 * to a cell, reports each newly entered letter to the ValueChangeListener and shows it in the
 * TextView given by setTextView. On release it clears both. The listener and the TextView are used
 * without null checks, so both must be set before the first touch.
 */
package evsato.com.middleoil.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import evsato.com.middleoil.util.DimensionUtils;

/**
 * 右侧字母索引栏
 */
public class SideBar extends View {

    private static final String[] letters = {"A", "B", "C", "D", "E", "F", "G", "H", "I",
            "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V",
            "W", "X", "Y", "Z", "#"};

    private ValueChangeListener onTouchingLetterChangedListener;
    private int choose = -1;// 选中的字母, -1表示没有
    private Paint paint = new Paint();
    private TextView textDialog;

    public SideBar(Context context) {
        super(context);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SideBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * 触摸时显示当前字母的TextView
     */
    public void setTextView(TextView textDialog) {
        this.textDialog = textDialog;
    }

    public void setOnTouchingLetterChangedListener(ValueChangeListener listener) {
        this.onTouchingLetterChangedListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight();
        int width = getWidth();
        // Integer division drops the remainder. Height 540 gives 20 per letter and fills the bar,
        // while height 550 also gives 20 and leaves 10 pixels empty at the bottom.
        int singleHeight = height / letters.length;

        // The paint settings are reapplied on every draw, and only the color changes from letter
        // to letter.
        paint.setAntiAlias(true);
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        paint.setTextSize(DimensionUtils.dipToPx(getContext(), 12));
        for (int i = 0; i < letters.length; i++) {
            paint.setColor(i == choose ? Color.parseColor("#3399ff") : Color.rgb(33, 65, 98));
            // 每个字母水平居中, 在自己的格子里垂直居中
            float x = width / 2f - paint.measureText(letters[i]) / 2f;
            // ascent is negative, so subtracting half of descent plus ascent lowers the baseline
            // until the glyph sits centered on the cell's middle.
            float y = singleHeight * i + singleHeight / 2f - (paint.descent() + paint.ascent()) / 2f;
            canvas.drawText(letters[i], x, y, paint);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        final int action = event.getAction();
        // 按y坐标在高度中的比例算出字母下标
        final int c = (int) (event.getY() / getHeight() * letters.length);

        switch (action) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                choose = -1;
                invalidate();
                // Up and cancel both clear the highlight and hide the letter bubble.
                textDialog.setVisibility(View.INVISIBLE);
                break;
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // The listener fires only when the cell changes, so moving within one letter does
                // not repeat the callback.
                if (choose != c && c >= 0 && c < letters.length) {
                    onTouchingLetterChangedListener.onValueChanged(letters[c]);
                    textDialog.setText(letters[c]);
                    textDialog.setVisibility(View.VISIBLE);
                    choose = c;
                    invalidate();
                }
                break;
        }
        // The event is always consumed, so the bar keeps receiving the rest of the gesture's move
        // and up events.
        return true;
    }
}
