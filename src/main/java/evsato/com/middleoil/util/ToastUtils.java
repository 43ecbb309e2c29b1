/*
 * Shows a short toast unless the public toastEnabled flag has been switched off, which silences
 * every call.
 */
package evsato.com.middleoil.util;

import android.content.Context;
import android.widget.Toast;

/**
 * 对Toast的简单封装.
 */
public class ToastUtils {

    public static boolean toastEnabled = true;

    public static void showToast(Context context, CharSequence text) {
        if(toastEnabled)
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

}
