/*
 * Runnable that starts the footer's loading-icon rotation when the posted task runs.
 */
package com.iflytek.news.ui.detail;

final class StartRotationTask implements Runnable {
		final LoadMoreFooter footer;

		StartRotationTask(LoadMoreFooter footer) {
			this.footer = footer;
		}

		@Override
		public final void run() {
			this.footer.startRotation();
		}
	}
