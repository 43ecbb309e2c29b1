/*
 * Small device helpers that read the telephony device identifier and create an empty Intent.
 */
package evsato.com.middleoil.util;

import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

/**
 * 设备操作相关.
 */
public class DeviceUtils {
    /**
     * 获取移动终端的机器号.
     * @param context
     * @return
     */
    public static String getDeviceId(Context context){
        // When the telephony service is unavailable, the result is null rather than an exception.
        TelephonyManager tm = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
        return tm == null ? null : tm.getDeviceId();
    }

    /**
     * 创建Intent.
     */
    public static Intent createIntent() {
        return new Intent();
    }
}
