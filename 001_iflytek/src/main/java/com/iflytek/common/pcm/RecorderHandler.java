/*
 * Performs the recorder's start and release on the handler's thread. Message 0 resets session
 * state, calls onStart, starts the AudioRecord, reads once and arms the 80 ms read timer; message
 * 1 cancels the timer and releases the record.
 */
package com.iflytek.common.pcm;

import android.os.Handler;
import android.os.Message;

import com.iflytek.common.log.NewsLog;

import java.util.Timer;

/**
 * Audio event  handler
 */
final class RecorderHandler extends Handler {

	private final PcmRecorder recorder;

	RecorderHandler(PcmRecorder recorder) {
		this.recorder = recorder;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
			case 0:
				recorder.lastReadTime = 0;
				recorder.totalBytes = 0;
				recorder.warmupCount = 0;
				recorder.hasSound = false;
				if (NewsLog.isEnabled())
					NewsLog.debug(PcmRecorder.TAG, "AudioPlayer create and release");
				if (recorder.listener != null) {
					recorder.listener.onStart();
				}
				if (NewsLog.isEnabled())
					NewsLog.debug(PcmRecorder.TAG, "startRecording really");
				// A start failure is only logged and the rest of the setup still runs.
				try {
					recorder.audioRecord.startRecording();
				} catch (IllegalStateException e) {
					if (NewsLog.isEnabled())
						NewsLog.error(PcmRecorder.TAG, "startRecording IllegalStateException", e);
				}
				if (NewsLog.isEnabled())
					NewsLog.debug(PcmRecorder.TAG, "startRecording readRecordData");
				// Under LOCK so this first read and the timer setup cannot interleave with a
				// notification read; totalBytes was just reset, so this read does not cancel the
				// timer created next.
				synchronized (PcmRecorder.LOCK) {
					recorder.readAudio();
					recorder.timer = new Timer();
					recorder.reading = false;
					recorder.timerTask = new ReadTimerTask(recorder);
					recorder.timer.schedule(recorder.timerTask, 80);
				}
				if (NewsLog.isEnabled())
					NewsLog.debug(PcmRecorder.TAG, "startRecording success");
				break;
			case 1:
				if (NewsLog.isEnabled())
					NewsLog.debug(PcmRecorder.TAG, "release");
				// Taking LOCK waits out any read in progress on the notification or loop thread
				// before the record is released and nulled; later reads then return early.
				synchronized (PcmRecorder.LOCK) {
					recorder.stopTimers();
					if (recorder.audioRecord != null) {
						recorder.audioRecord.release();
						recorder.audioRecord = null;
					}
				}
				break;
			default:
				break;
		}
	}
}
