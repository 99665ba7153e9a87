/*
 * Opens the news article that a comment belongs to when the comment's news summary area is tapped.
 * It passes the comment's news item and the constant 6 to AdsActionHelper.openNewsDetail, with the
 * adapter's activity as the context.
 */
package com.iflytek.news.ui.settings;

import android.view.View;

import com.iflytek.news.business.comment.model.NewsCommentDetail;
import com.iflytek.news.ui.newslist.presenter.helper.AdsActionHelper;

final class ShareClickListener
  implements View.OnClickListener
{
  final UserPageAdapter adapter;
  final NewsCommentDetail comment;

  ShareClickListener(UserPageAdapter adapter, NewsCommentDetail comment)
  {
    this.adapter = adapter;
    this.comment = comment;
  }

  @Override
  public final void onClick(View view)
  {
    AdsActionHelper.openNewsDetail(this.adapter.activity, this.comment.getNewsItem(), 6);
  }
}
