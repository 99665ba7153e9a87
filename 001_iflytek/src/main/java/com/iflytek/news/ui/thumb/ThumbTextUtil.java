/*
 * Builds the "index/size" page label and, outside mode 2, appends a space and the title.
 */
package com.iflytek.news.ui.thumb;

public final class ThumbTextUtil {
	
	public static CharSequence formatPageLabel(int mode, int index, int size, String title) {
		// 模式2不显示图标题
		if (2 == mode) {
			return index + "/" + size;
		}
		// For index 3, size 10 and a null title this yields "3/10 " with a trailing space.
		return index + "/" + size + " " + (title == null ? "" : title);
	}
}
