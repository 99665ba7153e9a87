/*
 * Receives the AudioRecord's periodic 40 ms notifications and performs one read under LOCK each
 * time, except while the background loop is reading or after release.
 */
package com.iflytek.common.pcm;

import android.media.AudioRecord;

/**
 * 录音数据异步读取
 */
final class PositionListener implements AudioRecord.OnRecordPositionUpdateListener {

    private final PcmRecorder recorder;

    PositionListener(PcmRecorder recorder) {
        this.recorder = recorder;
    }

    @Override
    public final void onMarkerReached(AudioRecord record) {
    }

    @Override
    public final void onPeriodicNotification(AudioRecord recorder) {
        if (this.recorder.audioRecord != null && !this.recorder.reading) {
            synchronized (PcmRecorder.LOCK) {
                this.recorder.readAudio();
            }
        }
    }
}
