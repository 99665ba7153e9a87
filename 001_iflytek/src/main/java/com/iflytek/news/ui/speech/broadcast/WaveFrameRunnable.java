/*
 * While the WaveView's running flag is set, each run adds one ripple and reposts the view's
 * tickRunnable after spawnInterval ms, so the timer keeps repeating until running is cleared.
 */
package com.iflytek.news.ui.speech.broadcast;

final class WaveFrameRunnable implements Runnable {

	final WaveView waveView;

	WaveFrameRunnable(WaveView waveView) {
		this.waveView = waveView;
	}

	/** (non-Javadoc)
	 * @see java.lang.Runnable#run()
	 */
	@Override
	public final void run() {
		if (waveView.running) {
			WaveView.addRipple(waveView);
			waveView.postDelayed(waveView.tickRunnable, waveView.spawnInterval);
		}
	}
}
