/*
 * Handles a tap on a comment's like area. If the view is already selected, the user only gets a
 * tip. Otherwise the view is marked selected, an "up" action for the comment is sent through the
 * activity's loader, and the like-count label is rewritten from the comment's UpData.
 */
package com.iflytek.news.ui.settings;

import android.view.View;

import com.iflytek.news.base.util.IflyHelper;
import com.iflytek.news.base.util.ToastUtil;
import com.iflytek.news.business.comment.model.NewsCommentDetail;
import com.iflytek.news.business.comment.model.OperationType;
import com.iflytek.news.business.event.UpData;
import com.iflytek.news.ui.comment.CommentItemViewHolder;

final class LikeClickListener
  implements View.OnClickListener
{
  final UserPageAdapter adapter;
  final int position;
  final NewsCommentDetail comment;
  final CommentItemViewHolder holder;

  LikeClickListener(UserPageAdapter adapter, int position, NewsCommentDetail comment, CommentItemViewHolder holder)
  {
    this.adapter = adapter;
    this.position = position;
    this.comment = comment;
    this.holder = holder;
  }

  @Override
  public final void onClick(View view)
  {
    // When the row is bound, its selected state is set from isUserUpFlag, and that state is what
    // blocks a second like.
    if (view.isSelected())
    {
      ToastUtil.showTip(this.adapter.activity, "已经点过赞了");
    }
    else
    {
      view.setSelected(true);
      // Adapter position 0 is the header row, so position - 1 is the index into the activity's
      // comment list; for example, position 3 reads comments.get(2).
      this.adapter.activity.emptyLoader.commentAction(((NewsCommentDetail)this.adapter.activity.comments.get(this.position - 1)).getCommentInfo(), OperationType.up);
      UpData upData = this.comment.getUpData();
      this.holder.upTextView.setText(IflyHelper.formatCount(upData.getUpCount()));
    }
  }
}
