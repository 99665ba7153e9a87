/*
 * Holds one row of the comment list, tagged with a numeric type that the adapter uses directly as
 * the row's view type.
 */
package com.iflytek.news.ui.detail;

import android.view.View;

import com.iflytek.news.business.comment.model.NewsCommentInfo;

/**
 * Item wrapper for the news detail comment list.
 */
final class CommentListItem {

    /**
     * One shared type 8 item closes the latest-comments section, so every rebuilt list reuses this
     * same instance.
     */
    public static final CommentListItem END_MARKER = new CommentListItem(8, "");

    int type;
    public String title;
    public NewsCommentInfo comment;

    public View headerView;
    public boolean loading;

    private CommentListItem(int type, String title) {
        this.type = type;
        this.title = title;
    }

    CommentListItem(NewsCommentInfo comment) {
        this.type = 6;
        this.comment = comment;
    }

    CommentListItem() {
        this.type = 7;
        this.loading = true;
    }

    CommentListItem(int type, View headerView) {
        this.type = type;
        this.headerView = headerView;
    }

    CommentListItem(String title) {
        this(5, title);
    }
}
