/*
 * Timer callback that ends a session that has played nothing when it fires. Under the player's
 * monitor it clears the buffers, records an error, stops the speaker and deletes the audio cache.
 * It then cancels the timer, so it runs once.
 */
package com.iflytek.speech.msc.tts;

import com.iflytek.common.log.TimingLog;

import java.util.TimerTask;

// 超时任务
final class TimeoutTask extends TimerTask {

	// 当前的播放线程
	final AudioPlayerThread engine;
	final MscTtsManager manager;

	TimeoutTask(AudioPlayerThread engine, MscTtsManager manager) {
		super();
		this.manager = manager;
		this.engine = engine;
	}

	@Override
	public final void run() {
		synchronized (engine.monitor) {
			if (engine.position == 0) {
				TimingLog.debug("SPEECH_MscTtsManager", "time up | stop msc tts");
				engine.clearBuffers();
				// 超时错误码
				engine.errorCode = 800024;
				engine.owner.speaker.stop();
				TtsWavCache.deleteFile();
			} else {
				TimingLog.debug("SPEECH_MscTtsManager", "time up pos = " + engine.position);
			}
		}
		engine.timeoutTimer.cancel();
	}
}
