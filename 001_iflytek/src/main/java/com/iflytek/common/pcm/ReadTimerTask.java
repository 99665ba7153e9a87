/*
 * Timer task scheduled 80 ms after start that moves reading to the background loop unless a second
 * read cancelled it first.
 */
package com.iflytek.common.pcm;

import java.util.TimerTask;

import com.iflytek.common.log.NewsLog;

final class ReadTimerTask extends TimerTask {

	private final PcmRecorder recorder;

	ReadTimerTask(PcmRecorder recorder) {
		this.recorder = recorder;
	}

	@Override
	public final void run() {
		NewsLog.debug(PcmRecorder.TAG, "startReadTimer");
		recorder.startReadThread();
	}

}
