/*
 * Opens the comment detail screen when a comment row is clicked. It puts the comment into the
 * Intent as the EXTRA_NEWS_COMMENT_DETAIL extra and launches CommentDetailActivity with the
 * adapter's activity as the context.
 */
package com.iflytek.news.ui.settings;

import android.content.Intent;
import android.view.View;

import com.iflytek.news.base.util.AndroidUtil;
import com.iflytek.news.business.comment.model.NewsCommentDetail;
import com.iflytek.news.ui.comment.CommentDetailActivity;

final class CommentItemClickListener
  implements View.OnClickListener
{
  final UserPageAdapter adapter;
  /**
   * The comment is captured when the row is bound, so each listener stays tied to the data of its
   * own row.
   */
  final NewsCommentDetail comment;

  CommentItemClickListener(UserPageAdapter adapter, NewsCommentDetail comment)
  {
    this.adapter = adapter;
    this.comment = comment;
  }

  @Override
  public final void onClick(View view)
  {
    Intent intent = new Intent(this.adapter.activity, CommentDetailActivity.class);
    intent.putExtra("EXTRA_NEWS_COMMENT_DETAIL", this.comment);
    AndroidUtil.startActivitySafely(this.adapter.activity, intent);
  }
}
