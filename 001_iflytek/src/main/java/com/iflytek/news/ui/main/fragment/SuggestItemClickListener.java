/*
 * Click handler for a SuggestSubscribeItemView. It opens SubscribeNewsActivity with the bound
 * SubscribeItem under "EXTRA_SUBSCRIBE_ITEM", or shows a toast when no subscription is bound.
 */
package com.iflytek.news.ui.main.fragment;

import android.os.Bundle;
import android.view.View;

import com.iflytek.news.base.util.AndroidUtil;
import com.iflytek.news.base.util.ToastUtil;
import com.iflytek.news.ui.subscribes.SubscribeNewsActivity;

final class SuggestItemClickListener implements View.OnClickListener {
    final SuggestSubscribeItemView itemView;

    SuggestItemClickListener(SuggestSubscribeItemView suggestSubscribeItemView) {
        itemView = suggestSubscribeItemView;
    }

    @Override
    public final void onClick(View v) {
        // The item is read at click time, so it reflects the latest bindSubscribe call, including
        // a call with null.
        if (itemView.subscribe == null) {
            ToastUtil.showToast(itemView.getContext(), "未发现订阅号");
        } else {
            Bundle bundle = new Bundle();
            bundle.putSerializable("EXTRA_SUBSCRIBE_ITEM", itemView.subscribe);
            AndroidUtil.launchActivity(itemView.getContext(), SubscribeNewsActivity.class, bundle);
        }
    }
}
