/*
 * Opens the comment detail screen for the comment a message refers to, passing the message's
 * comment id and news id. MessageBoxAdapterHelper creates one instance per bound message row.
 */
package com.iflytek.news.ui.settings;

import android.content.Intent;
import android.view.View;

import com.iflytek.news.base.util.AndroidUtil;
import com.iflytek.news.business.notice.message.MessageDetail;
import com.iflytek.news.ui.comment.CommentDetailActivity;

final class CommentClickListener implements View.OnClickListener {

    private final MessageBoxAdapterHelper owner;

    private final MessageDetail notice;

    CommentClickListener(MessageBoxAdapterHelper owner, MessageDetail notice) {
        this.owner = owner;
        this.notice = notice;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(owner.activity, CommentDetailActivity.class);

        intent.putExtra("EXTRA_COMMET_ID", notice.getCmtId());
        intent.putExtra("EXTRA_NEWS_ID", notice.getDocId());
        intent.putExtra("EXTRA_IS_DATA_COMPLETE", 2);

        // Started from the owner's MessageBoxActivity, the same activity used for the other
        // message-row listeners.
        AndroidUtil.startActivitySafely(owner.activity, intent);
    }
}
