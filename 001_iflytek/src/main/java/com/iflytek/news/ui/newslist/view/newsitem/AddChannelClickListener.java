/*
 * Handles a tap on the add-channel control of an Olympic express card. It takes the channel from
 * the card's sub cards and asks the shared ChannelListPresenter to add it. On success the holder's
 * add text is greyed, disabled and relabelled so it cannot be tapped again. Missing data, a null
 * channel or a failed add only shows a toast.
 */
package com.iflytek.news.ui.newslist.view.newsitem;

import android.view.View;

import com.iflytek.news.R;
import com.iflytek.news.base.util.IflyHelper;
import com.iflytek.news.base.util.ToastUtil;
import com.iflytek.news.business.channel.model.NewsChannel;
import com.iflytek.news.business.newslist.config.CardsEntranceInfo;
import com.iflytek.news.business.newslist.config.CardsInfo;
import com.iflytek.news.ui.channel.ChannelListPresenter;

import java.util.List;

final class AddChannelClickListener implements View.OnClickListener {
    /**
     * Outer view that supplies the context for toasts and the resources for the grey colour.
     */
    final OlympicExpressView view;
    final CardsInfo block;
    final OlympicViewHolder holder;

    AddChannelClickListener(OlympicExpressView olympicExpressView, CardsInfo cardsInfo, OlympicViewHolder expressItemHolder) {
        this.view = olympicExpressView;
        this.block = cardsInfo;
        this.holder = expressItemHolder;
    }

    @Override
    public final void onClick(View view2) {
        List<CardsEntranceInfo> subCards = this.block.getSubCards();
        // The channel to add is carried by the third sub card
        if (IflyHelper.isEmptyCollection(subCards) || subCards.size() < 3 || subCards.get(2) == null) {
            ToastUtil.showToast(this.view.context, "数据为空");
        } else {
            NewsChannel currentChannel = subCards.get(2).getChannel();
            if (currentChannel == null) {
                ToastUtil.showToast(this.view.context, "频道为空");
                return;
            }
            ChannelListPresenter.getInstance().addChannel2(currentChannel);
            // Success is judged by looking the channel up by id after the add, not by anything
            // addChannel2 returns.
            if (ChannelListPresenter.getInstance().findChannelById2(currentChannel.getId()) != null) {
                this.holder.addChannelText.setTextColor(this.view.getResources().getColor(R.color.gray_969aa0));
                this.holder.addChannelText.setEnabled(false);
                this.holder.addChannelText.setText("已添加");
                return;
            }
            ToastUtil.showToast(this.view.context, "添加失败");
        }
    }
}
