/*
 * Computes a ripple's current radius from the time elapsed since this object was built, eased by
 * the view's alphaInterpolator between baseRadius and maxRadius.
 */
package com.iflytek.news.ui.speech.broadcast;

/**
 * 波动效果插值计算
 * 
 */
final class WaveInterpolator {

	final WaveView waveView;

	long startTime;

	WaveInterpolator(WaveView waveView) {
		this.waveView = waveView;

		startTime = System.currentTimeMillis();
	}

	final float computeInterpolatedValue() {
		long current = System.currentTimeMillis();
		long duration = current - startTime;

		// Example: 500 ms elapsed with a rippleDuration of 1000 gives a progress of 0.5.
		float progress = (float) (duration * 1.0F / waveView.rippleDuration);
		float value = waveView.baseRadius + waveView.alphaInterpolator.getInterpolation(progress)
		        * (waveView.maxRadius - waveView.baseRadius);
		return value;
	}
}
