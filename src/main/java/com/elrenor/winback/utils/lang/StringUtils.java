/*
 * Null-tolerant string helpers: escape puts a backslash before each occurrence of target, and
 * isEqual treats two nulls as equal.
 */
package com.elrenor.winback.utils.lang;

public class StringUtils {

	public static String escape(String input, CharSequence target)
	{
		if (input == null) {
			return null;
		}
		
		return input.replace(target, "\\" + target);
	}

	public static boolean isEqual(String str1, String str2)
	{
		// One null against a non-null gives false.
		return str1 == str2 || str1 != null && str2 != null && str1.equals(str2);
	}

	public static boolean isNotEqual(String str1, String str2)
	{
		return ! isEqual(str1, str2);
	}
}
