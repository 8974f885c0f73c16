/*
 * Reads and writes string values in the app-private shared preferences file "settings"; LoadKey
 * returns the given default when the key is absent.
 */
package com.alrivo.tabletennis.scoreboard.scoreboardtabletennis;

import android.content.Context;
import android.content.SharedPreferences;

public class Utils {
    public static String LoadKey(Context ctx,String key,String defaultValue){
        SharedPreferences preferences = ctx.getSharedPreferences("settings", Context.MODE_PRIVATE);
        return preferences.getString(key, defaultValue);
    }

    public static void SaveKey(Context ctx,String key, String value){
        SharedPreferences preferences = ctx.getSharedPreferences("settings", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, value);
        // apply writes to disk in the background, and a LoadKey made right after already sees the
        // new value.
        editor.apply();
    }
}
