/*
 * Looks up the avatar, nickname, time, reply-to and content views once per inflated
 * news_msg_detail row, so MessageBoxAdapterHelper can fill them on each bind without searching
 * again. The current skin is also applied to the row when the holder is created.
 */
package com.iflytek.news.ui.settings;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.iflytek.news.R;
import com.iflytek.news.base.skin.customView.CommonListViewAdapter;
import com.iflytek.skin.manager.SkinHelper;
import com.iflytek.skin.manager.impl.SkinManagerImpl;

final class MessageBoxViewHolder extends CommonListViewAdapter.ViewHolder {

    private final MessageBoxActivity activity;

    public ImageButton avatarButton;

    public TextView nickNameView;

    public TextView timeView;

    public TextView replyContentView;

    public TextView contentView;

    public MessageBoxViewHolder(MessageBoxActivity activity, View view) {
        super(view);
        this.activity = activity;

        avatarButton = (ImageButton) view.findViewById(R.id.user_pic_btn);
        nickNameView = (TextView) view.findViewById(R.id.nick_name);
        timeView = (TextView) view.findViewById(R.id.create_time);

        replyContentView = (TextView) view.findViewById(R.id.reply_to_content);

        contentView = (TextView) view.findViewById(R.id.content);

        // The skin is applied once here, at creation, to the whole row; reused holders are not
        // reskinned on bind.
        SkinManagerImpl.getInstance().applySkin(view, true);
        
        // The avatar also gets a skinned "drawShadow" attribute using the night shadow color.
        SkinHelper.create(avatarButton).addAttr("drawShadow", R.color.news_pic_night_shadow_color).apply(false);
    }
}
