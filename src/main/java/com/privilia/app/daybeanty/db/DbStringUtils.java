/*
 * Treats null and whitespace-only strings as empty; for example, "  " trims to length 0 and
 * returns true.
 */
package com.privilia.app.daybeanty.db;

public final class DbStringUtils {
	public static boolean isEmpty(String str) {
		return str == null || str.trim().length() == 0;
	}
}
