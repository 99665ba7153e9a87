/*
 * Holds the views of one comment list row, looked up once in the constructor so the adapter can
 * fill them without repeated lookups. The news image and text are searched inside the news summary
 * layout, the like count inside the like area and the comment text inside the comment area. Each
 * of those containers must therefore exist in the row layout, or the nested lookup fails on null.
 */
package com.iflytek.news.ui.comment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.iflytek.news.R;
import com.iflytek.news.base.skin.customView.CommonListViewAdapter;
import com.iflytek.skin.manager.SkinHelper;

/**
 * 评论列表项视图Holder
 */
public final class CommentItemViewHolder extends CommonListViewAdapter.ViewHolder {
    //最顶部边距视图
    public View paddingView;
    //用户头像
    public ImageButton userPicButton;
    //用户昵称
    public TextView nickNameView;
    //评论创建时间
    public TextView createTimeView;
    //回复的评论内容
    public TextView replyToContentView;
    //新闻摘要
    public ViewGroup newsSummaryLayout;
    //新闻图片
    public ImageView newsImageView;
    //新闻摘要文字
    public TextView newsContentView;
    //点赞区域
    public LinearLayout upAreaLayout;
    //点赞数文字
    public TextView upTextView;
    //评论区域
    public LinearLayout commentAreaLayout;
    //评论文字
    public TextView commentTextView;
    //语音评论试听
    public SpeechCommentAuditionView commentAuditionView;

    public CommentItemViewHolder(View itemView) {
        super(itemView);
        //绑定视图
        paddingView = itemView.findViewById(R.id.padding_view);
        userPicButton = (ImageButton) itemView.findViewById(R.id.user_pic_btn);
        //支持换肤
        SkinHelper.create(userPicButton).addAttr("drawShadow", R.color.news_pic_night_shadow_color).apply(false);
        nickNameView = (TextView) itemView.findViewById(R.id.nick_name);
        createTimeView = (TextView) itemView.findViewById(R.id.create_time);
        replyToContentView = (TextView) itemView.findViewById(R.id.reply_to_content);
        newsSummaryLayout = (ViewGroup) itemView.findViewById(R.id.news_summary);
        // This lookup runs inside newsSummaryLayout, so a row layout without news_summary throws
        // here.
        newsImageView = (ImageView) newsSummaryLayout.findViewById(R.id.news_img);
        newsContentView = (TextView) newsSummaryLayout.findViewById(R.id.content);
        upAreaLayout = (LinearLayout) itemView.findViewById(R.id.up_area);
        upTextView = (TextView) upAreaLayout.findViewById(R.id.up_text);
        commentAreaLayout = (LinearLayout) itemView.findViewById(R.id.comment_area);
        commentTextView = (TextView) commentAreaLayout.findViewById(R.id.comment_text);
        // A layout without this id leaves the field null, because findViewById returns null and
        // casting null succeeds.
        commentAuditionView = (SpeechCommentAuditionView) itemView.findViewById(R.id.comment_detail_audition_area);
    }
}
