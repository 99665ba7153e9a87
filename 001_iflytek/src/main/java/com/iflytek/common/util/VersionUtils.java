/*
 * Reports whether the device runs API level 23 (Marshmallow) or later.
 */
package com.iflytek.common.util;

import android.os.Build;

public final class VersionUtils {
	
	public static final boolean isMarshmallowOrLater() {
		if (Build.VERSION.SDK_INT >= 
				Build.VERSION_CODES.M) {
			return true;
		}
		
		return false;
	}
}
