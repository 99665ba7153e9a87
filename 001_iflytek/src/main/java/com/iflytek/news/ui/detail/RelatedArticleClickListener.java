/*
 * Click handler for a related article row. On each tap it reads the owning section's listener and,
 * if one is set, passes it the row's NewsInfo.
 */
package com.iflytek.news.ui.detail;

import android.view.View;

final class RelatedArticleClickListener implements View.OnClickListener {
	final RelatedArticleView articleView;
	final RelatedSection section;

	RelatedArticleClickListener(RelatedArticleView articleView, RelatedSection section) {
		this.articleView = articleView;
		this.section = section;
	}

	@Override
	public final void onClick(View v) {
		if (articleView.parent.listener != null) {
			articleView.parent.listener.onItemClick(articleView.item);
		}
	}
}
