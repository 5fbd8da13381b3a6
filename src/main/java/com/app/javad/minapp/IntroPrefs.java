/*
 * Stores whether the app is being launched for the first time, in the private SharedPreferences
 * file "intro_welcome".
 */
package com.app.javad.minapp;

import android.content.Context;
import android.content.SharedPreferences;

public class IntroPrefs {
    Context context;
    SharedPreferences prefs;
    SharedPreferences.Editor editor;
    int mode = Context.MODE_PRIVATE;

    public IntroPrefs(Context context) {
        this.context = context;
        prefs = this.context.getSharedPreferences("intro_welcome", mode);
        // One Editor is opened here and reused for every later write.
        editor = prefs.edit();
    }

    public void setFirstTimeLaunch(boolean flag) {
        editor.putBoolean("IsFirstTimeLaunch", flag);
        // commit writes to storage synchronously on the calling thread.
        editor.commit();
    }

    public boolean isFirstTimeLaunch() {
        // A new install has no saved value and reads true until setFirstTimeLaunch(false) is
        // saved.
        return prefs.getBoolean("IsFirstTimeLaunch", true);
    }


}
