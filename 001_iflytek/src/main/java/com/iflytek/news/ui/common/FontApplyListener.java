/*
 * Skin view parser that applies font attributes from a TextView's XML attribute set through the
 * owning activity's font controller; other views are left alone.
 */
package com.iflytek.news.ui.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.iflytek.font.FontAttrParser;
import com.iflytek.skin.manager.ViewAttrParser;

final class FontApplyListener implements ViewAttrParser {

	final BaseActivity activity;

	FontApplyListener(final BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void parseAttrs(final View view, final Context context, final AttributeSet attrs) {
		if (view instanceof TextView) {
			final TextView textView = (TextView) view;
			// Does nothing while the activity has no font controller, or when the attributes
			// contain no font attribute.
			if (activity.mFontEventHandler != null) {
				final FontAttrParser attrParser = activity.mFontEventHandler.getAttrParser();
				// 发现字体属性则处理
				if (attrParser.isFontAttr(attrs)) {
					attrParser.applyFont(textView, context, attrs);
				}
			}
		}
	}
}
