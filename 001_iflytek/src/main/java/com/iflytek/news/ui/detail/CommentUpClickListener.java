/*
 * Guards the like tap. When the view has no data or the user has already liked, it shows a toast
 * and stops; otherwise it passes the tap to the view's action listener.
 */
package com.iflytek.news.ui.detail;

import android.view.View;

import com.iflytek.news.base.util.ToastUtil;

/**
 * 评论点赞view 点击监听器
 *
 */
final class CommentUpClickListener implements View.OnClickListener {
    final CommentUpView upView;

    CommentUpClickListener(CommentUpView upView) {
        this.upView = upView;
    }

    @Override
    public final void onClick(View v) {
        if (upView.data == null) {
            ToastUtil.showToast(upView.getContext(), "没有相关数据");
            return;
        }
        if (upView.data.isUserUpFlag()) {
            //已经赞过了
            ToastUtil.showToast(upView.getContext(), "您已点赞");
            return;
        }
        if (upView.listener != null) {
            upView.listener.onAction();
        }
    }
}
