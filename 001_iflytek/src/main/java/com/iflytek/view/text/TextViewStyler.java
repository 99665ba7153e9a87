package com.iflytek.view.text;

import android.util.TypedValue;
import android.widget.TextView;

import com.iflytek.news.R;
import com.iflytek.ui.style.ViewStyleManager;

/**
 * Styles a TextView built in code: a style picks its text size, apply() sets it and keeps it
 * sized by the font scale.
 */
public final class TextViewStyler {
    private final TextView textView;
    private int sizeRes;

    public TextViewStyler(TextView textView) {
        this.textView = textView;
    }

    /**
     * 标题样式
     */
    public TextViewStyler titleStyle() {
        sizeRes = R.dimen.news_title_text_size;
        return this;
    }

    public void apply() {
        if (sizeRes != 0) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    textView.getResources().getDimension(sizeRes));
        }
        ViewStyleManager.getInstance().register(textView);
    }
}
