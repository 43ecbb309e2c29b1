/*
 * Converts dp to pixels using the display density. The int cast truncates, so 1.3 dp at density 2
 * gives 2.
 */
package evsato.com.middleoil.util;

import android.content.Context;
import android.util.TypedValue;

/**
 * Android尺寸操作相关工具类
 */
public class DimensionUtils {
    public static int dipToPx(Context context, float dpValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue,
                context.getResources().getDisplayMetrics());
    }
}
