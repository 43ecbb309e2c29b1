/*
 * Reports whether an active network exists and is connected. A missing active network yields false
 * rather than an exception.
 */
package evsato.com.middleoil.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络相关.
 */
public class NetworkUtils {

    /**
     * 判断网络是否可用.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
