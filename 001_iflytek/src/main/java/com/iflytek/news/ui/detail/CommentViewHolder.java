/*
 * Binds one comment into a recycled row: avatar and nickname, relative time, like view, reply
 * count, text and an optional voice player. Two listeners are made once per holder and reused;
 * they read back the holder's comment and adapter fields, so bind must run before any tap or like
 * refresh. Because the holder is recycled, each bind sets every view, so nothing from the
 * previously shown comment stays visible.
 */
package com.iflytek.news.ui.detail;

import android.support.v7.widget.RecyclerView;

import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.iflytek.news.R;
import com.iflytek.news.base.glidewrapper.RequestManagerWrapper;
import com.iflytek.news.base.glidewrapper.RoundImageTransformation;
import com.iflytek.news.base.util.IflyHelper;
import com.iflytek.news.business.comment.model.NewsCommentInfo;
import com.iflytek.news.business.user.model.UserInfo2;
import com.iflytek.news.ui.comment.SpeechCommentAuditionView;
import com.iflytek.skin.manager.view.ShadowImageView;

/**
 * 在新闻详情页显示评论的viewholder
 */
final class CommentViewHolder extends RecyclerView.ViewHolder {

    /**
     * Gives the listeners access to the news item, the host context and the refresh callback.
     */
    final NewsDetailCommentAdapter adapter;
    /**
     * Current comment, replaced on each non-null bind and read by both listeners.
     */
    NewsCommentInfo comment;

    final TextView userNameView;
    final CommentUpView upView;
    public ShadowImageView userPic;

    private final TextView updateTimeView;
    private final TextView replyCountView;
    private final TextView contentView;
    private SpeechCommentAuditionView auditionView;

    /**
     * A single listener instance serves name, avatar and whole-row taps, and picks its target by
     * which view was tapped.
     */
    private View.OnClickListener itemClickListener = new CommentItemClickListener(this);

    public CommentViewHolder(NewsDetailCommentAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        this.userPic = (ShadowImageView) itemView.findViewById(R.id.imgview_comment_item_userpic);
        this.userNameView = (TextView) itemView.findViewById(R.id.txtview_comment_item_username);
        this.updateTimeView = (TextView) itemView.findViewById(R.id.txtview_comment_item_updatetime);
        this.upView = (CommentUpView) itemView.findViewById(R.id.cmtupview_comment_item_up);
        this.replyCountView = (TextView) itemView.findViewById(R.id.txtview_comment_item_cmtcount);
        this.contentView = (TextView) itemView.findViewById(R.id.txtview_comment_item_content);
        this.auditionView = (SpeechCommentAuditionView) itemView.findViewById(R.id.audition_area);
    }

    /**
     * Field initializers run before the constructor body, so this listener already exists by the
     * time bind hands it to the like view.
     */
    private DetailActionListener upListener = new CommentUpRefresher(this);

    /**
     * 绑定评论相关数据
     * @param info 评论信息
     */
    public final void bind(NewsCommentInfo info) {
        // A null comment leaves the row showing whatever it was last bound to.
        if (info != null) {
            this.comment = info;
            UserInfo2 userInfo = this.comment.getUserInfo();
            if (userInfo != null) {
                //评论者 头像 信息
                RequestManagerWrapper.wrap(Glide.with(this.userPic.getContext()))
                        .load(Uri.parse(userInfo.getUserPic()))
                        .placeholder(R.drawable.news_ic_user_default_pic).error(R.drawable.news_ic_user_default_pic)
                        .transform(new BitmapTransformation[]{new RoundImageTransformation(this.userPic.getContext())})
                        .intoView(this.userPic);
                this.userNameView.setText(userInfo.getNickName());
            } else {
                // Without user info, the avatar and name are reset explicitly, because a recycled
                // row may still show another commenter.
                this.userPic.setImageResource(R.drawable.news_ic_user_default_pic);
                this.userNameView.setText("");
            }
            this.updateTimeView.setText(IflyHelper.formatRelativeTime(this.comment.getCreateTime()));
            this.upView.setData(this.comment.getUpData());
            // The like view gets fresh data and the listener on each bind, so a later like refresh
            // targets this comment.
            this.upView.setListener(upListener);
            this.replyCountView.setText(IflyHelper.formatCount(this.comment.getReplyCount()));
            this.contentView.setText(this.comment.getContent());
            this.userNameView.setOnClickListener(itemClickListener);
            this.userPic.setOnClickListener(itemClickListener);
            this.itemView.setOnClickListener(itemClickListener);

            // Voice comments pass the local path as the main source and the URL as the fallback;
            // the length is cast to int, dropping any fraction, before it is shown.
            if (this.comment.isVoice()) {
                this.auditionView.setSourceKey(this.comment.getVoicePath());
                this.auditionView.setAltSourceKey(this.comment.getVoiceUrl());
                this.auditionView.showDuration((int)this.comment.getVoiceLength());
                this.auditionView.setVisibility(View.VISIBLE);
            } else {
                this.auditionView.setVisibility(View.GONE);
            }
        }
    }
}
