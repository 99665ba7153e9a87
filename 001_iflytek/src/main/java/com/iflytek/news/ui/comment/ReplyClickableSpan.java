/*
 * Span over the replied-to nickname in a ReplySpannableString. It colors the name blue according
 * to day or night mode and forwards clicks, with the replied-to user, to the owner's callback.
 */
package com.iflytek.news.ui.comment;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.iflytek.news.NewsApp;
import com.iflytek.news.R;
import com.iflytek.news.ui.nightmode.NightModeManager;

/**
 * ReplySpannableString中用户昵称的点击事件及样式
 */
final class ReplyClickableSpan extends ClickableSpan {
    final ReplySpannableString owner;

    ReplyClickableSpan(ReplySpannableString owner) {
        this.owner = owner;
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        // The color is chosen each time the text is drawn, so a mode change appears on the next
        // redraw. super is not called, so the default link underline is not applied.
        if (NightModeManager.getInstance().isDayMode()) {
            textPaint.setColor(NewsApp.getAppContext().getResources().getColor(R.color.blue_3f85e4));
        } else {
            textPaint.setColor(NewsApp.getAppContext().getResources().getColor(R.color.blue_3d6aa8));
        }
    }

    @Override
    public final void onClick(View view) {
        if (owner.clickCallback != null) {
            owner.clickCallback.onUserInfoClick(view, owner.replyUser);
        }
    }
}
