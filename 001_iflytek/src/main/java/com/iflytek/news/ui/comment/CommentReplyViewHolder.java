/*
 * View holder for one reply row. bind fills the avatar, name, relative time, like data, content
 * and voice player from a CommentReplyInfo and stores the item in replyData. The helper listeners
 * created here read replyData at click time: ReplyClickListener opens the author's page or reports
 * a reply, ReplyUpClickCallback submits a like, and UserInfoClickCallback opens the replied-to
 * user's page. Reply and like actions do nothing until setReplyListener and setReplyManager are
 * called, because both helpers skip their work while those fields are null.
 */
package com.iflytek.news.ui.comment;

import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.iflytek.news.R;
import com.iflytek.news.base.glidewrapper.RequestManagerWrapper;
import com.iflytek.news.base.glidewrapper.RoundImageTransformation;
import com.iflytek.news.base.skin.customView.CommonListViewAdapter;
import com.iflytek.news.base.util.IflyHelper;
import com.iflytek.news.business.comment.CmtDetailController;
import com.iflytek.news.business.comment.model.CommentReplyInfo;
import com.iflytek.news.business.user.model.UserInfo2;
import com.iflytek.news.ui.detail.CommentUpView;
import com.iflytek.skin.manager.SkinHelper;

/**
 * 评论回复列表项视图holder
 */
public final class CommentReplyViewHolder extends CommonListViewAdapter.ViewHolder {

    final ImageView avatarView;
    final TextView nameView;
    final private TextView timeView;
    final CommentUpView upView;
    final TextView contentView;
    private SpeechCommentAuditionView auditionView;
    //评论数据
    CommentReplyInfo replyData;
    //评论管理器
    CmtDetailController replyManager;

    /**
     * Null until setReplyListener is called; until then, taps on the content or the row do
     * nothing.
     */
    ReplyActionListener replyListener;

    //事件响应
    private View.OnClickListener clickListener = new ReplyClickListener(this);
    private UserInfoClickCallback2 userInfoCallback = new UserInfoClickCallback(this);

    public CommentReplyViewHolder(View itemView) {
        super(itemView);
        //绑定视图
        avatarView = (ImageView) itemView.findViewById(R.id.imgview_reply_item_userpic);
        nameView = (TextView) itemView.findViewById(R.id.txtview_reply_item_username);
        timeView = (TextView) itemView.findViewById(R.id.txtview_reply_item_updatetime);
        upView = (CommentUpView) itemView.findViewById(R.id.cmtupview_reply_item_up);
        contentView = (TextView) itemView.findViewById(R.id.txtview_reply_item_content);
        //语音
        this.auditionView = (SpeechCommentAuditionView) itemView.findViewById(R.id.auditionview_reply_item_audio);

        //支持换肤
        SkinHelper.create(avatarView).addAttr("drawShadow", R.color.news_pic_night_shadow_color).apply(false);
        //点赞view回调
        upView.setListener(new ReplyUpClickCallback(this));
    }

    public final void setReplyListener(ReplyActionListener listener) {
        this.replyListener = listener;
    }

    /**
     * 绑定数据至视图Holder
     */
    public final void bind(CommentReplyInfo data) {
        this.replyData = data;
        // A null item hides only the voice player; the other views keep the previous row's content
        // and listeners.
        if (data == null) {
            auditionView.setVisibility(View.GONE);
            return;
        }
        UserInfo2 userInfo = data.getUserInfo();
        if (userInfo != null) {
            RequestManagerWrapper.wrap(Glide.with(avatarView.getContext())).load(userInfo.getUserPic()).
                    placeholder(R.drawable.news_ic_user_default_pic).error(R.drawable.news_ic_user_default_pic).
                    transform(new BitmapTransformation[]{new RoundImageTransformation(avatarView.getContext())}).intoView(avatarView);
            nameView.setText(userInfo.getNickName());
        } else {
            // The default avatar is set directly here so that a recycled row does not keep showing
            // the previous user's picture.
            avatarView.setImageResource(R.drawable.news_ic_user_default_pic);
            nameView.setText("");
        }
        //格式化时间
        timeView.setText(IflyHelper.formatRelativeTime(data.getCreateTime()));
        upView.setData(data.getUpData());
        //设置评论内容
        ReplySpannableString str;
        // The clickable reply-to prefix is used only when the reply target has a non-empty user
        // id. Otherwise the movement method is cleared, so plain text does not keep link handling
        // from a recycled row.
        if (data.getReplyToUserInfo() != null && !IflyHelper.isEmptyString(data.getReplyToUserInfo().getUserId())) {
            str = new ReplySpannableString(data, userInfoCallback);
            contentView.setText(str);
            contentView.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            contentView.setText(data.getContent());
            contentView.setMovementMethod(null);
        }
        //处理语音评论
        if (data.isVoice()) {
            auditionView.showDuration(data.getVoiceLength());
            // The local path becomes the main key and the URL the fallback; AuditionClickListener
            // plays the path when it is non-null and the URL otherwise.
            auditionView.setAltSourceKey(data.getVoiceUrl());
            auditionView.setSourceKey(data.getVoicePath());
            // Visibility is set after both keys, because the view's setVisibility override uses
            // those keys to sync its icon with the current playback.
            auditionView.setVisibility(View.VISIBLE);
        } else {
            auditionView.setVisibility(View.GONE);
        }
        //添加点击事件
        contentView.setFocusable(false);
        contentView.setLongClickable(false);
        contentView.setOnClickListener(clickListener);
        //绑定回复时的响应事件
        avatarView.setOnClickListener(clickListener);
        nameView.setOnClickListener(clickListener);
        // The row itself gets the same listener, so a tap outside the avatar, name and text also
        // starts a reply.
        view.setOnClickListener(clickListener);
    }

    /**
     * 设置点赞管理器，用于提交点赞操作
     */
    public final void setReplyManager(CmtDetailController replyManager) {
        this.replyManager = replyManager;
    }
}
