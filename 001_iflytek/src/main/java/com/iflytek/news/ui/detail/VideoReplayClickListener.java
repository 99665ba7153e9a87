/*
 * Replay tap handler for the detail video view. It reads that view's listener at tap time and
 * calls onAction only if one is set.
 */
package com.iflytek.news.ui.detail;

import android.view.View;

import com.iflytek.news.business.newslist.config.NewsInfo;

final class VideoReplayClickListener implements View.OnClickListener {
		final NewsDetailVideoView videoView;

		VideoReplayClickListener(NewsDetailVideoView attachView) {
			this.videoView = attachView;
		}

		@Override
		public final void onClick(View v) {
			if (this.videoView.listener != null) {
				NewsInfo newsItem = this.videoView.newsItem;
				this.videoView.listener.onAction();
			}
		}
	}
