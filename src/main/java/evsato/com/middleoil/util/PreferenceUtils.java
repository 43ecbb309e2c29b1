package evsato.com.middleoil.util;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceUtils {

    public static final String PREFERENCE_NAME = "share_john";

    /**
     * 从SharedPreferences中取得值.
     */
    public static Object getPreference(Context context, String key, Object defaultValue) {
        // The default's runtime type picks the getter, so it must be a String, Integer, Boolean,
        // Float or Long. Any other type, or null, returns null.
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        if (defaultValue instanceof String) {
            return sharedPreferences.getString(key, (String) defaultValue);
        } else if (defaultValue instanceof Integer) {
            return sharedPreferences.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return sharedPreferences.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sharedPreferences.getFloat(key, (Float)defaultValue);
        } else if (defaultValue instanceof Long) {
            return sharedPreferences.getLong(key, (Long)defaultValue);
        }
        return null;
    }
}
