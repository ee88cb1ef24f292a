/*
 * Static helpers that read and write int and boolean values in one private SharedPreferences file
 * whose name is a decoded string. Each call fetches the file again from the given Context, so any
 * Context of the same app reaches the same data. Writes use commit, which finishes the write
 * synchronously before returning; the SuppressLint annotations silence the lint hint about that.
 */
package app.ads.core.init.ks;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import com.q.bdo.StringDecoder;

/**
 * SharePreferences工具
 */

public class PrefsHelper {
    private static String prefsName = StringDecoder.decode(new byte[]{}, 4);

    /**
     * Returns defValue when the key has never been written.
     */
    public static int getInt(Context context, String key, int defValue) {
        SharedPreferences prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        return prefs.getInt(key, defValue);
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        SharedPreferences prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        return prefs.getBoolean(key, defValue);
    }

    @SuppressLint("ApplySharedPref")
    public static void putBoolean(Context context, String key, boolean value) {
        SharedPreferences prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        // commit blocks the calling thread until the write completes; its success flag is not
        // passed back to callers.
        prefs.edit().putBoolean(key, value).commit();
    }

    @SuppressLint("ApplySharedPref")
    public static void putInt(Context context, String key, int value) {
        SharedPreferences prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        prefs.edit().putInt(key, value).commit();
    }
}
