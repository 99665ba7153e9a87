/*
 * Row holder for the detail list that keeps the adapter which created it.
 */
package com.iflytek.news.ui.detail;

import android.support.v7.widget.RecyclerView;

import android.view.View;


final class DetailViewHolder extends RecyclerView.ViewHolder {
		final NewsDetailCommentAdapter adapter;

		public DetailViewHolder(NewsDetailCommentAdapter adapter, View view) {
			super(view);

			this.adapter = adapter;
		}
	}
