// Stand-in for the Umeng common settings, which can't be had here, under the name its caller uses:
// the flag SettingActivity clears before an update check.
package com.umeng.common;

public class a_2 {
	public static boolean a;
}
