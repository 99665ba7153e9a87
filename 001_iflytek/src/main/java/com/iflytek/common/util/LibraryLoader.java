package com.iflytek.common.util;

import android.content.Context;

/**
 * Loads a native library shipped with the app.
 */
public final class LibraryLoader {

	private LibraryLoader() {
	}

	public static void load(Context context, String name) {
		System.loadLibrary(name);
	}
}
