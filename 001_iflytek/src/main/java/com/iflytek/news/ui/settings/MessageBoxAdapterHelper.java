/*
 * Supplies the data and row views for the message box list. It reads activity.messages and
 * activity.hasMore directly from MessageBoxActivity. createViewHolder inflates news_msg_detail
 * into a MessageBoxViewHolder, and bindViewHolder fills it from a MessageDetail. Pull-down reloads
 * through requestMessages(activity, true). Pull-up asks for more only when hasMore is set and the
 * network is connected; otherwise it ends load-more with a toast.
 */
package com.iflytek.news.ui.settings;

import android.view.LayoutInflater;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.iflytek.common.util.net.NetworkUtils;
import com.iflytek.news.R;
import com.iflytek.news.base.glidewrapper.RequestManagerWrapper;
import com.iflytek.news.base.glidewrapper.RoundImageTransformation;
import com.iflytek.news.base.skin.customView.BaseAdapterDataHelper;
import com.iflytek.news.base.skin.customView.CommonListViewAdapter;
import com.iflytek.news.base.util.IflyHelper;
import com.iflytek.news.business.notice.message.MessageDetail;
import com.iflytek.news.business.notice.message.MessageType;

final class MessageBoxAdapterHelper extends BaseAdapterDataHelper {

    final MessageBoxActivity activity;

    MessageBoxAdapterHelper(MessageBoxActivity activity) {
        this.activity = activity;
    }

    @Override
    public void bindViewHolder(int i, int i2, CommonListViewAdapter.ViewHolder viewHolder_, Object o) {
        MessageDetail messageDetail = (MessageDetail) o;

        MessageBoxViewHolder viewHolder = (MessageBoxViewHolder) viewHolder_;

        // The avatar loads through Glide and is cropped round by RoundImageTransformation; the
        // default user picture shows while loading and when the load fails.
        RequestManagerWrapper.wrap(Glide.with(activity)).load(messageDetail.getUser().getUserPic()).placeholder(R.drawable.news_ic_user_default_pic)
                .error(R.drawable.news_ic_user_default_pic)
                .transform(new BitmapTransformation[]{new RoundImageTransformation(activity)}).intoView(viewHolder.avatarButton);

        viewHolder.nickNameView.setText(messageDetail.getUser().getNickName());
        viewHolder.timeView.setText(IflyHelper.formatRelativeTime(messageDetail.getCreateTime()));

        // A COMMENT message shows its own text. Any other type shows the fixed "liked your
        // comment" text "赞了你的评论".
        if (messageDetail.getType() == MessageType.COMMENT) {
            viewHolder.contentView.setText(messageDetail.getContent());
        } else {
            viewHolder.contentView.setText("赞了你的评论");
        }
        viewHolder.replyContentView.setText(messageDetail.getReplyToContent());

        // New listeners are attached on every bind because holders are reused, so a recycled row
        // never keeps a listener for its previous message.
        viewHolder.view.setOnClickListener(new CommentClickListener(this, messageDetail));
        viewHolder.avatarButton.setOnClickListener(new UserAvatarClickListener(this, messageDetail));
        viewHolder.nickNameView.setOnClickListener(new UserNameClickListener(this, messageDetail));
    }

    @Override
    public Object getDataAtPosition(int i) {
        // The position indexes straight into messages with no bounds check; valid positions come
        // from getDataListSize.
        return activity.messages.get(i);
    }

    @Override
    public int getDataListSize() {
        return activity.messages.size();
    }

    @Override
    public void onPullDown() {
        MessageBoxActivity.requestMessages(this.activity, true);
    }

    @Override
    public void onPullUp() {
        // hasMore is checked before the network, so an exhausted list says "没有更多了" even when
        // offline.
        if (!activity.hasMore) {
            activity.msgList.stopLoadMore2();
            activity.showToast("没有更多了");
        } else if (NetworkUtils.isNetworkConnected()) {
            MessageBoxActivity.requestMessages(activity, false);
        } else {
            // Offline load-more ends with the failure variant of the stop call, then a "网络未连接"
            // toast.
            activity.msgList.stopLoadMoreWithFailure2();
            activity.showToast("网络未连接");
        }
    }

    @Override
    public CommonListViewAdapter.ViewHolder createViewHolder(int i, int i2) {
        // Inflated with a null root, so layout parameters on the XML root are not applied at this
        // point.
        return new MessageBoxViewHolder(activity, LayoutInflater.from(activity).inflate(R.layout.news_msg_detail, null));
    }
}
