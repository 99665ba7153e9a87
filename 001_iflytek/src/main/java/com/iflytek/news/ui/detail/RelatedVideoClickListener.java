/*
 * Click handler for a related video row. Each tap reads the owning section's listener and, if one
 * is set, hands it the row's NewsInfo.
 */
package com.iflytek.news.ui.detail;

import android.view.View;

final class RelatedVideoClickListener implements View.OnClickListener {
	final RelatedVideoView videoView;
	final RelatedSection section;

	RelatedVideoClickListener(RelatedVideoView videoView, RelatedSection section) {
		this.videoView = videoView;
		this.section = section;
	}

	@Override
	public final void onClick(View v) {
		if (videoView.parent.listener != null) {
			videoView.parent.listener.onItemClick(videoView.item);
		}
	}
}
