/*
 * Null-tolerant string checks, where both null and "" count as empty but whitespace does not.
 */
package com.weldaren.gamemachine.utils;

public class TextUtils {

	public static boolean isEmpty(String text) {
		return text == null || text.isEmpty();
	}

	public static boolean isNotEmpty(String text) {
		return !isEmpty(text);
	}

}
