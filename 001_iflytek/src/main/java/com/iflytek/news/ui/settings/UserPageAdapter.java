/*
 * Supplies the rows of a user's page. Position 0 is a header with the user's picture, nick name
 * and signature, and every later position p shows comments.get(p - 1) from the activity.
 * getDataListSize, getItemViewType and getDataAtPosition all follow that mapping. createViewHolder
 * builds a UserPageCenterHolder for type 0 or a CommentItemViewHolder for type 1, and
 * bindViewHolder fills them and attaches new click listeners. The list data, user info, loader and
 * paging flag all live on the UserPageActivity, which the listeners reach through this adapter.
 */
package com.iflytek.news.ui.settings;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.iflytek.common.log.NewsLog;
import com.iflytek.common.util.net.NetworkUtils;
import com.iflytek.news.R;
import com.iflytek.news.base.glidewrapper.RequestManagerWrapper;
import com.iflytek.news.base.glidewrapper.RoundImageTransformation;
import com.iflytek.news.base.skin.customView.BaseAdapterDataHelper;
import com.iflytek.news.base.skin.customView.CommonListViewAdapter;
import com.iflytek.news.base.util.IflyHelper;
import com.iflytek.news.base.util.ToastUtil;
import com.iflytek.news.business.comment.model.NewsCommentDetail;
import com.iflytek.news.ui.comment.CommentItemViewHolder;
import com.iflytek.skin.manager.impl.SkinManagerImpl;

final class UserPageAdapter extends BaseAdapterDataHelper
{
  /**
   * Shared with every listener this adapter creates; they use it as the launch context and to
   * reach the comment list and the loader.
   */
  final UserPageActivity activity;

  UserPageAdapter(UserPageActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void bindViewHolder(int viewType, int position, CommonListViewAdapter.ViewHolder holder, Object data)
  {
    // The cast runs before the switch, so for the header row comment is null (getDataAtPosition
    // returns null at position 0) and case 0 must not use it.
    NewsCommentDetail comment = (NewsCommentDetail)data;
    if (NewsLog.isEnabled())
      NewsLog.debug("UserPageActivity", "bindViewHolder(), viewType = " + viewType + ", data = " + comment);
    switch (viewType)
    {
    case 0:
    {
      UserPageCenterHolder centerHolder = (UserPageCenterHolder)holder;
      if (NewsLog.isEnabled())
        NewsLog.debug("UserPageActivity", "display user pic, pic url: " + this.activity.userInfo.getUserPic());
      // Loads the page user's picture as a rounded image, with the default user picture shown both
      // while loading and on error.
      RequestManagerWrapper.wrap(Glide.with(this.activity)).load(this.activity.userInfo.getUserPic()).placeholder(R.drawable.news_ic_user_default_pic).error(R.drawable.news_ic_user_default_pic).transform(new BitmapTransformation[] { new RoundImageTransformation(this.activity) }).intoView(centerHolder.avatar);
      centerHolder.nickName.setText(this.activity.userInfo.getNickName());
      ToastUtil.setTextIfNotEmpty(centerHolder.description, this.activity.userInfo.getSignature());
      SkinManagerImpl.getInstance().applySkin(centerHolder.view, true);
      break;
    }
    case 1:
    {
      CommentItemViewHolder commentHolder = (CommentItemViewHolder)holder;
      // Only the first comment row (position 1, directly under the header) shows the padding view.
      // Because rows are recycled, the else branch must hide it again at every other position.
      if (position == 1)
        commentHolder.paddingView.setVisibility(0);
      else
        commentHolder.paddingView.setVisibility(8);
      // The picture and nick name on each comment row come from activity.userInfo, not from the
      // comment.
      RequestManagerWrapper.wrap(Glide.with(this.activity)).load(this.activity.userInfo.getUserPic()).placeholder(R.drawable.news_ic_user_default_pic).error(R.drawable.news_ic_user_default_pic).transform(new BitmapTransformation[] { new RoundImageTransformation(this.activity) }).intoView(commentHolder.userPicButton);
      RequestManagerWrapper.wrap(Glide.with(this.activity)).load(comment.getFirstNewsId()).placeholder(R.drawable.news_pic_default).error(R.drawable.news_pic_default).intoView(commentHolder.newsImageView);
      commentHolder.nickNameView.setText(this.activity.userInfo.getNickName());
      commentHolder.createTimeView.setText(IflyHelper.formatRelativeTime(comment.getCreateTime()));
      commentHolder.replyToContentView.setText(comment.getContent());
      commentHolder.newsContentView.setText(comment.getNewsId());
      // The selected state mirrors whether the user has already liked the comment, and
      // LikeClickListener reads it to refuse a second like.
      commentHolder.upAreaLayout.setSelected(comment.getUpData().isUserUpFlag());
      commentHolder.upTextView.setText(IflyHelper.formatCount(comment.getUpData().getUpCount()));
      commentHolder.commentTextView.setText(IflyHelper.formatCount(comment.getReplyCount()));
      // Voice comments fill the audition view with the voice path as source key, the voice URL as
      // alternative key and the duration, then show it. Other rows hide it, which also clears it
      // on a recycled row.
      if (comment.isVoice())
      {
        commentHolder.commentAuditionView.setSourceKey(comment.getVoicePath());
        commentHolder.commentAuditionView.setAltSourceKey(comment.getVoiceUrl());
        commentHolder.commentAuditionView.showDuration(comment.getVoiceLength());
        commentHolder.commentAuditionView.setVisibility(0);
      }
      else
        commentHolder.commentAuditionView.setVisibility(8);
      // New listeners are created on every bind so that each one captures this row's comment,
      // position and holder; a recycled view never keeps listeners that point at an earlier row.
      commentHolder.view.setOnClickListener(new CommentItemClickListener(this, comment));
      commentHolder.upAreaLayout.setOnClickListener(new LikeClickListener(this, position, comment, commentHolder));
      commentHolder.newsSummaryLayout.setOnClickListener(new ShareClickListener(this, comment));
      commentHolder.commentAreaLayout.setOnClickListener(new CommentReplyClickListener(this, comment));
      SkinManagerImpl.getInstance().applySkin(commentHolder.view, true);
      break;
    }
    default:
      break;
    }
  }

  // Position 0 is the user header, the comments follow it
  @Override
  public final Object getDataAtPosition(int position)
  {
    return position == 0 ? null : (NewsCommentDetail)this.activity.comments.get(position - 1);
  }

  @Override
  public final int getDataListSize()
  {
    // The extra 1 counts the header, so an empty comment list still gives one row; for example, 3
    // comments give 4 rows.
    return 1 + this.activity.comments.size();
  }

  @Override
  public final int getItemViewType(int position, int count)
  {
    // The count argument is ignored, and only position 0 is the header.
    return position == 0 ? 0 : 1;
  }

  @Override
  public final int getViewTypeCount(int position)
  {
    // The two types, 0 for the header and 1 for comments, match the cases in createViewHolder and
    // bindViewHolder.
    return 2;
  }

  @Override
  public final CommonListViewAdapter.ViewHolder createViewHolder(int position, int viewType)
  {
    if (NewsLog.isEnabled())
      NewsLog.debug("UserPageActivity", "createViewHolder(), position = " + position + ", viewType = " + viewType);
    CommonListViewAdapter.ViewHolder holder;
    switch (viewType)
    {
    case 0:
      holder = new UserPageCenterHolder(this.activity, this.activity.getLayoutInflater().inflate(R.layout.news_user_page_center_layout, null));
      break;
    case 1:
      holder = new CommentItemViewHolder(this.activity.getLayoutInflater().inflate(R.layout.news_comment_detail, null));
      break;
    default:
      // Any other type gives null; getItemViewType returns only 0 or 1, so this adapter never
      // reaches this branch.
      holder = null;
      break;
    }
    return holder;
  }

  @Override
  public final void onPullUp()
  {
    // If hasMore is false or the network is down, the load-more footer is stopped and a toast is
    // shown. loadMore runs only when there is more data and a connection.
    if (!this.activity.hasMore)
    {
      this.activity.listView.stopLoadMore2();
      this.activity.showToast("没有更多了");
    }
    else if (NetworkUtils.isNetworkAvailable())
    {
      this.activity.loadMore();
    }
    else
    {
      this.activity.listView.stopLoadMore2();
      this.activity.showToast("网络未连接");
    }
  }
}
