/*
 * Text checks: whether a string is empty after trimming, and whether it is made only of characters
 * in the common CJK ideograph range.
 */
package com.privilia.app.daybeanty.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StringUtils {
	public static boolean isEmpty(String str) {
		return str == null || str.trim().equals("") || str.length() == 0;
	}
	
	public static boolean isChinese(String sStr) {
        // The star allows zero characters, so an empty string counts as Chinese, while "ab" or a
        // mix of letters and ideographs does not.
        String regEx = "^[\u4e00-\u9fa5]*$";
        Pattern pattern = Pattern.compile(regEx);
        Matcher m = pattern.matcher(sStr);
        if (m.matches()) {
            return true;
        } else {
            return false;
        }

    }
}
