/*
 * Opens the private "beauty" preferences file and creates one Editor up front, which getEditor
 * hands out every time.
 */
package com.privilia.app.daybeanty.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

@SuppressLint("CommitPrefEdits")
public class PreferenceHelper {
	private SharedPreferences prefs;
	private String prefsName ="beauty";
	private int mode = Context.MODE_PRIVATE;
	private SharedPreferences.Editor editor;
	
	public PreferenceHelper(Context context) {
		prefs = context.getSharedPreferences(prefsName, mode);
		// Callers share this one editor, so values put through it stay pending until someone
		// commits or applies it.
		editor = prefs.edit();
	}
	public SharedPreferences.Editor getEditor() {
		return editor;
	}
	public SharedPreferences getPrefs() {
		return prefs;
	}

}
