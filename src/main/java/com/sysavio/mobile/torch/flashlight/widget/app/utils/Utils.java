/*
 * Persists three on/off user settings (sound, vibration and auto-on) in the app's default
 * SharedPreferences. Each setting has a key constant shared by its setter and getter. Every getter
 * defaults to true, so a setting counts as enabled until it is explicitly set to false.
 */
package com.sysavio.mobile.torch.flashlight.widget.app.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class Utils {

    /**
     * Changing a key string orphans values already saved under the old key, so that setting
     * reverts to its default of true.
     */
    public final static String KEY_ENABLE_SOUND = "key_enable_sound";
    public static void setEnableSound(Context context, boolean isEnableSound) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(KEY_ENABLE_SOUND, isEnableSound);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a getter called right after already sees the new value.
        editor.apply();
    }
    public static boolean getEnableSound(Context context) {
        // Returns true when the key has never been written.
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(KEY_ENABLE_SOUND, true);
    }

    public final static String KEY_ENABLE_VIBRATION = "key_enable_vibration";
    public static void setEnableVibration(Context context, boolean isEnableVibration) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(KEY_ENABLE_VIBRATION, isEnableVibration);
        editor.apply();
    }
    public static boolean getEnableVibration(Context context) {
        // Returns true when the key has never been written.
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(KEY_ENABLE_VIBRATION, true);
    }

    public final static String KEY_ENABLE_AUTO_ON = "key_enable_auto_on";
    public static void setEnableAutoOn(Context context, boolean isEnableAutoOn) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(KEY_ENABLE_AUTO_ON, isEnableAutoOn);
        editor.apply();
    }
    public static boolean getEnableAutoOn(Context context) {
        // Returns true when the key has never been written.
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(KEY_ENABLE_AUTO_ON, true);
    }
}
