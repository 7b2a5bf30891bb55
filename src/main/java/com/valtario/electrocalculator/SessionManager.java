/*
 * Process-wide wrapper around one private SharedPreferences file, handing out a single lazily
 * created instance. Writes use commit, so they reach disk before returning; DatabaseHelper keeps
 * its database version here.
 */
package com.valtario.electrocalculator;

import android.content.Context;
import android.content.SharedPreferences;

public class SessionManager {
    private SharedPreferences sharedPreferences;
    private static SessionManager instance;
    /**
     * The first caller's context opens the preferences; contexts passed on later calls are
     * ignored.
     */
    public static SessionManager getInstance(Context context) {
        if (instance == null) {
            instance = new SessionManager(context);
        }
        return instance;
    }
    private SessionManager(Context context) {sharedPreferences = context.getSharedPreferences("ElectroCalculator", Context.MODE_PRIVATE);}
    public void saveData(String varible, String value){ SharedPreferences.Editor editor = sharedPreferences.edit(); editor.putString(varible, value); editor.commit();}
    public void saveBool(String varible, boolean value){ SharedPreferences.Editor editor = sharedPreferences.edit(); editor.putBoolean(varible, value); editor.commit();}
    /**
     * With no preferences object it returns an empty string rather than defaultValue.
     */
    public String getData(String variable, String defaultValue){if (sharedPreferences != null){return sharedPreferences.getString( variable, defaultValue);}else {return "";}}
    public boolean getBool(String variable){if (sharedPreferences != null){return sharedPreferences.getBoolean( variable, false);}else {return false;}}
    /**
     * Removes every key, including the stored database version, so DatabaseHelper's next check
     * falls back to "1" and deletes its database file.
     */
    public boolean clear(Context context){
        if (sharedPreferences != null )
        {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.clear();
            editor.commit();
            return true;
        }
        else {
            return false;
        }
    }
}
