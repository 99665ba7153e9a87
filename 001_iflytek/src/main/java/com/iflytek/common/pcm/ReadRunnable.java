/*
 * Background read loop started by PcmRecorder.startReadThread. If the AudioRecord exists but is
 * not recording, it reports onTimeout instead of reading. Otherwise it calls readAudio under LOCK
 * every 20 ms until recording stops or the record is released, then clears reading so notification
 * reads resume.
 */
package com.iflytek.common.pcm;

import android.media.AudioRecord;

/**
 * 读取录音数据
 */
final class ReadRunnable implements Runnable {

	private final PcmRecorder recorder;

	ReadRunnable(PcmRecorder recorder) {
		this.recorder = recorder;
	}

	@Override
	public final void run() {
		boolean reading;
		synchronized (PcmRecorder.LOCK) {
			//录音对象存在，但已不在录音状态
			reading = recorder.audioRecord != null && recorder.audioRecord.getRecordingState() != AudioRecord.RECORDSTATE_RECORDING;
		}
		if (reading) {
			//end recording here!
			recorder.listener.onTimeout();
		} else {
			synchronized (PcmRecorder.LOCK) {
				reading = recorder.audioRecord != null && recorder.audioRecord.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING;
			}
			while (reading) {
				synchronized (PcmRecorder.LOCK) {
					recorder.readAudio();
				}
				try {
					Thread.sleep(20);
				} catch (InterruptedException e) {
				}
				synchronized (PcmRecorder.LOCK) {
					reading = recorder.audioRecord != null && recorder.audioRecord.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING;
				}
			}
		}
		recorder.reading = false;
	}

}
