/*
 * Performs a LazyFragment's deferred content load once posted to its container: it inflates the
 * layout, or calls onContentAttached when the id is 0, and then removes the placeholder.
 */
package com.iflytek.news.ui.main.fragment;

import android.view.LayoutInflater;

final class ContentInflateTask implements Runnable {

	final LazyFragment owner;

	ContentInflateTask(LazyFragment fragment) {
		this.owner = fragment;
	}

	@Override
	public final void run() {
		if (owner.getLayoutId() != 0) {
			owner.onContentInflated(LayoutInflater.from(owner.getContext()).inflate(owner.getLayoutId(), owner.container));
		} else {
			owner.onContentAttached(owner.container);
		}
		owner.removeContentView();
	}

}
