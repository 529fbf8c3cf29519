/*
 * Closes a cursor when one is given and ignores null, so callers can call it without a null check.
 */
package com.privilia.app.daybeanty.db;

import android.database.Cursor;

public class CursorHelper {
	
	public void closeCursor(Cursor cursor) {
		if (cursor != null) {
			cursor.close();
		}
	}
}
