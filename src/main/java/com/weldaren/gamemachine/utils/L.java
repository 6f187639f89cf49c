/*
 * Writes error messages to the Android log under the fixed tag GameMachine.
 */
package com.weldaren.gamemachine.utils;

import android.util.Log;

public class L {

	public static void e(String message) {
		Log.e("GameMachine", message);
	}

}
