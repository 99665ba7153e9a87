package com.iflytek.news.ui.detail;

import android.view.View;

import com.iflytek.supportv7.widget.bg;

/**
 * Keeps a reference to the adapter that created this holder.
 */
final class DetailViewHolder extends bg {
		final NewsDetailCommentAdapter adapter;

		public DetailViewHolder(NewsDetailCommentAdapter adapter, View view) {
			super(view);

			this.adapter = adapter;
		}
	}
