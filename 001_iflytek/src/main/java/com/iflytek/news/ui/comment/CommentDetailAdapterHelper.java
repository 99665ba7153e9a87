/*
 * Supplies data and view holders for a comment detail list built from one comment and its replies.
 * composeList flattens the comment, an optional label and the replies into a typed ListItem list,
 * and the base adapter then asks for counts, types, holders and bindings by position. Bound views
 * get click listeners that call back into this helper's context, data source and listeners.
 * Pull-up either asks the data source for more replies or, once setHasMore(false) has been called,
 * notifies the action listener.
 */
package com.iflytek.news.ui.comment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.iflytek.common.log.NewsLog;
import com.iflytek.news.R;
import com.iflytek.news.base.glidewrapper.RequestManagerWrapper;
import com.iflytek.news.base.glidewrapper.RoundImageTransformation;
import com.iflytek.news.base.skin.customView.BaseAdapterDataHelper;
import com.iflytek.news.base.skin.customView.CommonListViewAdapter.ViewHolder;
import com.iflytek.news.base.util.IflyHelper;
import com.iflytek.news.base.util.ToastUtil;
import com.iflytek.news.business.comment.CmtDetailController;
import com.iflytek.news.business.comment.model.CommentReplyInfo;
import com.iflytek.news.business.comment.model.NewsCommentDetail;
import com.iflytek.news.business.event.UpData;
import com.iflytek.news.business.user.model.UserInfo2;
import com.iflytek.skin.manager.SkinHelper;
import com.iflytek.skin.manager.impl.SkinManagerImpl;

import java.util.ArrayList;
import java.util.List;

public final class CommentDetailAdapterHelper extends BaseAdapterDataHelper {
	Context context;
	/**
	 * The last comment passed to composeList. ShareClickListener reads it to open the news item,
	 * so it is null until the first compose.
	 */
	NewsCommentDetail detail;
	/**
	 * Loads more replies on pull-up and records likes. LikeClickListener uses it directly, so it
	 * must be set before the header can be liked.
	 */
	CmtDetailController dataSource;
	CommentActionListener actionListener;
	LoadMoreListener moreListener;

	/**
	 * Rows in display order. Index 0 is the comment header, followed by a label at index 1 and one
	 * row per reply only when replies exist.
	 */
	private ArrayList<ListItem> items = new ArrayList<ListItem>();

	/**
	 * One forwarder is shared by every reply holder. It reads actionListener at call time, so a
	 * listener set later still takes effect.
	 */
	private ReplyActionListener replyCallback = new ReplyForwarder(this);

	/**
	 * Starts true so the first pull-up loads. Callers clear it through setHasMore to stop further
	 * loads.
	 */
	private boolean hasMore = true;

	public CommentDetailAdapterHelper(Context context) {
		this.context = context;
	}

	public final void setDataSource(CmtDetailController dataSource) {
		this.dataSource = dataSource;
	}

	public final void setActionListener(CommentActionListener actionListener) {
		this.actionListener = actionListener;
	}

	public final void setMoreListener(LoadMoreListener moreListener) {
		this.moreListener = moreListener;
	}

	@Override
	public final int getDataListSize() {
		return items.size();
	}

	@Override
	public final Object getDataAtPosition(int position) {
		return getItem(position);
	}

	private ListItem getItem(int position) {
		return items.get(position);
	}

	@Override
	public final int getViewTypeCount(int arg0) {
		// Matches the three ListItem type constants 0 to 2, which are used directly as view type
		// ids.
		return 3;
	}

	@Override
	public final int getItemViewType(int index, int arg1) {
		return getItem(index).type;
	}

	@Override
	public final ViewHolder createViewHolder(int index, int type) {
		ViewHolder holder = null;
		View view;
		// Each branch inflates without a parent and applies the current skin before wrapping the
		// view. An unknown type returns null.
		switch (type) {
		case ListItem.TYPE_COMMENT_DETAIL:
			view = LayoutInflater.from(context).inflate(R.layout.news_comment_detail, null);
			SkinManagerImpl.getInstance().applySkin(view, true);
			holder = new CommentItemViewHolder(view);
			break;

		case ListItem.TYPE_LABEL:
			view = LayoutInflater.from(context).inflate(R.layout.news_comment_label, null);
			SkinManagerImpl.getInstance().applySkin(view, true);
			holder = new CommentLabelViewHolder(view);
			break;

		case ListItem.TYPE_COMMENT_REPLY:
			view = LayoutInflater.from(context).inflate(R.layout.news_comment_detail_reply_item, null);
			SkinManagerImpl.getInstance().applySkin(view, true);
			CommentReplyViewHolder holder1 = new CommentReplyViewHolder(view);
			holder = holder1;
			// Reply holders get the data source and the shared forwarder, so their reply actions
			// reach actionListener.
			holder1.setReplyManager(this.dataSource);
			holder1.setReplyListener(this.replyCallback);
			break;
		}
		return holder;
	}

	@Override
	public final void onPullUp() {
		// With more pages, loading goes to the data source. Otherwise the host is told and a toast
		// says there is nothing more.
		if (hasMore) {
			if (dataSource != null)
				dataSource.loadReplyList();
		} else {
			if (actionListener != null) {
				actionListener.onLoadMore();
			}
			ToastUtil.showToast(context, "没有更多了");
		}
	}

	public final void setHasMore(boolean hasMore) {
		this.hasMore = hasMore;
	}

	/**
	 * Rebuilds the whole row list and discards earlier rows, without notifying the adapter. For
	 * example, a detail with 3 replies gives 5 rows: header, label and 3 replies. Null or empty
	 * replies leave only the header row.
	 */
	public final void composeList(NewsCommentDetail detail, List<CommentReplyInfo> replies) {
		if (NewsLog.isEnabled()) {
			NewsLog.debug("CommentDetailAdapterHelper", "composeList() NewsCommentDetail= " + detail);
		}
		this.detail = detail;
		this.items.clear();
		this.items.add(new ListItem(this.detail));
		if (!IflyHelper.isEmptyCollection(replies)) {
			this.items.add(new ListItem("所有评论"));
			for (CommentReplyInfo reply : replies) {
				if (NewsLog.isEnabled()) {
					NewsLog.debug("CommentDetailAdapterHelper", "composeList() " + reply);
				}
				this.items.add(new ListItem(reply));
			}
		}
	}

	@Override
	public final void bindViewHolder(int itemType, int index, ViewHolder holderBase, Object forward) {
		// forward is the row returned by getDataAtPosition.
		ListItem item = (ListItem) forward;
		switch (itemType) {
		case ListItem.TYPE_COMMENT_DETAIL:
			CommentItemViewHolder holder = (CommentItemViewHolder) holderBase;
			final NewsCommentDetail data = item.detail;
			// Header binding is skipped entirely when either is null, so a recycled view keeps its
			// old content.
			if (holder == null || data == null)
				break;

			UserInfo2 user = data.getUserInfo();
			if (user != null) {
				RequestManagerWrapper.wrap(Glide.with(context))
						.load(user.getUserPic())
						.placeholder(R.drawable.news_ic_user_default_pic)
						.error(R.drawable.news_ic_user_default_pic)
						.transform(new BitmapTransformation[]{new RoundImageTransformation(context)})
						.intoView(holder.userPicButton);

				holder.nickNameView.setText(user.getNickName());
				int textColorResId = R.color.blue_3f85e4;
				SkinHelper.create(holder.nickNameView).addAttr("textColor", textColorResId).apply(true);

				holder.userPicButton.setOnClickListener(new AuthorAvatarClickListener(this, user));
				holder.nickNameView.setOnClickListener(new AuthorNameClickListener(this, user));
			} else {
				// Without a user, the listeners, avatar and name are reset so a recycled header
				// shows no previous author.
				holder.userPicButton.setOnClickListener(null);
				holder.nickNameView.setOnClickListener(null);
				holder.userPicButton.setImageResource(R.drawable.news_ic_user_default_pic);
				holder.nickNameView.setText("");
			}

			holder.createTimeView.setText(IflyHelper.formatRelativeTime(data.getCreateTime()));
			holder.replyToContentView.setText(data.getContent());

			// Voice comments show the audition view keyed by the local path, with the URL set as
			// the alternate source key.
			if (data.isVoice()) {
				holder.commentAuditionView.setSourceKey(data.getVoicePath());
				holder.commentAuditionView.setAltSourceKey(data.getVoiceUrl());
				holder.commentAuditionView.showDuration(data.getVoiceLength());
				holder.commentAuditionView.setVisibility(View.VISIBLE);
			} else {
				holder.commentAuditionView.setVisibility(View.GONE);
			}

			// 显示评论对应的新闻信息.
			RequestManagerWrapper.wrap(Glide.with(context))
					.load(data.getFirstNewsId())
					.placeholder(R.drawable.news_pic_default)
					.error(R.drawable.news_pic_default)
					.intoView(holder.newsImageView);
			holder.newsContentView.setText(data.getNewsId());

			// 点赞/评论信息
			UpData upData = data.getUpData();
			// Missing like data renders as not liked with a count of 0.
			if (upData != null) {
				holder.upAreaLayout.setSelected(upData.isUserUpFlag());
				holder.upTextView.setText(IflyHelper.formatCount(upData.getUpCount()));
			} else {
				holder.upAreaLayout.setSelected(false);
				holder.upTextView.setText("0");
			}
			holder.commentTextView.setText(IflyHelper.formatCount(data.getReplyCount()));

			// The like listener keeps this holder so it can update the count in place after a
			// like.
			holder.upAreaLayout.setOnClickListener(new LikeClickListener(this, data, holder));
			holder.newsSummaryLayout.setOnClickListener(new ShareClickListener(this));
			// A click anywhere on the header row goes to moreListener.
			holder.view.setOnClickListener(new MoreClickListener(this));
			break;

		case ListItem.TYPE_LABEL:
			CommentLabelViewHolder holder2 = (CommentLabelViewHolder) holderBase;
			final String text = item.text;
			holder2.textView.setText(text);
			break;

		case ListItem.TYPE_COMMENT_REPLY:
			CommentReplyViewHolder holder3 = (CommentReplyViewHolder) holderBase;
			holder3.bind(item.comment);
			break;
		}
	}
}
