/*
 * Routes clicks inside a reply row. A tap on the avatar or name opens the author's page, and a tap
 * on the content text or the row itself reports the row's reply through replyListener.
 */
package com.iflytek.news.ui.comment;

import android.view.View;

import com.iflytek.news.base.util.AndroidUtil;

/**
 * 评论回复项视图事件响应Listener
 */
final class ReplyClickListener implements View.OnClickListener {
    final CommentReplyViewHolder owner;

    ReplyClickListener(CommentReplyViewHolder owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        // Views are matched by identity against the holder's fields, so only the views that bind
        // registered are handled.
        if (v == owner.avatarView || v == owner.nameView) {
            AndroidUtil.openUserPage(v.getContext(), owner.replyData.getUserInfo());
        } else if (v == owner.contentView) {
            if (owner.replyListener != null) {
                owner.replyListener.onReplyAction(owner.replyData);
            }
        } else if (owner.view == v) {
            if (owner.replyListener != null) {
                owner.replyListener.onReplyAction(owner.replyData);
            }
        }
    }
}
