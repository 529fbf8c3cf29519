// Stand-in for the Umeng SDK's log switch, which can't be had here: SettingActivity turns it off
// before an update check.
package com.umeng.common;

public class Log {
	public static boolean LOG;
}
