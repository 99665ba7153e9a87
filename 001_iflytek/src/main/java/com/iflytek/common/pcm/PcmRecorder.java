/*
 * Captures 16-bit mono PCM from an AudioRecord in 40 ms reads and holds back output until a
 * non-zero sample appears, then hands the listener batches of five reads. At first the record's 40
 * ms position notifications drive the reads. A background loop takes over if reads fall more than
 * 80 ms apart or the 80 ms start timer fires, and the static LOCK serializes every readAudio call
 * between these paths. startRecording and stopRecording only post messages to RecorderHandler,
 * which does the real start and release. After a release the AudioRecord is gone, so the same
 * instance cannot record again.
 */
package com.iflytek.common.pcm;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;

import com.iflytek.common.log.NewsLog;
import com.iflytek.common.thread.ExecutorUtils;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ArrayBlockingQueue;

public final class PcmRecorder {

    final static String TAG = "PcmRecorder";
    /**
     * Monitor shared by every recorder instance, the notification callback, the read loop and the
     * handler; the zero-length array exists only to be locked.
     */
    final static byte[] LOCK = new byte[0];

    private long startTime;
    PcmListener listener;
    //音频数据缓冲队列
    private ArrayBlockingQueue<byte[]> chunkQueue;
    //延迟启动读取线程的定时器
    Timer timer;
    TimerTask timerTask;
    //事件处理类
    private Handler handler = new RecorderHandler(this);
    //系统录音状态监听
    private AudioRecord.OnRecordPositionUpdateListener positionListener = new PositionListener(this);
    //同步读取录音数据
    private Runnable readRunnable = new ReadRunnable(this);

    private byte[] readBuffer;
    private byte[] mergeBuffer;
    private int silenceMs;
    /**
     * Number of reads merged per delivery; it also sizes the queue and mergeBuffer, and a value of
     * 1 skips merging.
     */
    private int chunkCount = 5;
    /**
     * Stays false until a read contains any non-zero byte; until then nothing is delivered and
     * silence time accrues.
     */
    boolean hasSound;
    int totalBytes = 0;
    /**
     * Wall-clock time of the previous successful read; 0 means no read yet this session, which
     * suppresses the gap check.
     */
    long lastReadTime;
    AudioRecord audioRecord;
    /**
     * True while the background read loop owns reading; volatile because the notification callback
     * checks it without holding LOCK.
     */
    volatile boolean reading;
    int warmupCount;

    public PcmRecorder() {
        this(MediaRecorder.AudioSource.MIC, 16000);
    }

    /**
     * @param source     录音数据来源
     * @param sampleRate 采样率
     */
    public PcmRecorder(int source, int sampleRate) {
        int frameTime = 40;
        // At 16000 Hz, 16000 * 40 / 1000 = 640 samples per 40 ms frame; at 2 bytes per sample one
        // read buffer is 1280 bytes and the record buffer 12800 bytes.
        int samplesPerFrame = sampleRate * frameTime / 1000;
        //每次回调读取40ms的数据
        int bufferSize = samplesPerFrame * 16 * 1 / 8;
        //录音缓冲区设为10帧
        int recordBufferSize = bufferSize * 10;
        int MinBufferSize = AudioRecord.getMinBufferSize(sampleRate, AudioFormat.CHANNEL_CONFIGURATION_MONO, AudioFormat.ENCODING_PCM_16BIT);
        if (NewsLog.isEnabled())
            NewsLog.warn(TAG, "MinBufferSize = " + MinBufferSize + ", recordBufferSize = " + recordBufferSize + ", bufferSize = " + bufferSize);
        // The platform minimum wins when ten frames would be smaller than it.
        if (recordBufferSize < MinBufferSize)
            recordBufferSize = MinBufferSize;
        audioRecord = new AudioRecord(source, sampleRate, AudioFormat.CHANNEL_CONFIGURATION_MONO, AudioFormat.ENCODING_PCM_16BIT, recordBufferSize);
        audioRecord.setRecordPositionUpdateListener(positionListener);
        // One notification per 640-sample frame, so PositionListener gets a read call about every
        // 40 ms.
        audioRecord.setPositionNotificationPeriod(samplesPerFrame);
        readBuffer = new byte[bufferSize];
        //合并5帧的pcm数据
        mergeBuffer = new byte[bufferSize * chunkCount];
        // Capacity equals the batch size; readAudio drains the queue as soon as it fills, so add
        // never meets a full queue.
        chunkQueue = new ArrayBlockingQueue<byte[]>(chunkCount);
        silenceMs = 0;
    }

    /**
     * 读取pcm录音数据
     */
    final void readAudio() {
        if (audioRecord == null)
            return;
        int length = audioRecord.read(readBuffer, 0, readBuffer.length);
        if (warmupCount < 2)
            ++warmupCount;
        if (length > 0) {
            // A second successful read means data is flowing, so the pending 80 ms start timer is
            // cancelled; the first read after start leaves it armed.
            if (totalBytes > 0) {
                stopTimers();
            }
            totalBytes += length;
            // 第一次抵抗噪音，识别有效音效
            if (!hasSound) {
                for (int i = 0; i < length; i++) {
                    if (readBuffer[i] != 0) {
                        hasSound = true;
                        break;
                    }
                }
                // Each read before sound counts as 40 ms, including the read in which sound is
                // first found; 125 such reads reach 5000 ms.
                silenceMs += 40;
                if (silenceMs >= 5000) {
                    // silenceMs grows from 0 in steps of 40, so it equals 5000 exactly once and
                    // onTimeout fires a single time; later silent reads return here without
                    // delivering anything.
                    if (silenceMs == 5000)
                        listener.onTimeout();
                    return;
                }
            }
            long now = System.currentTimeMillis();
            // 超过80ms就异步读取，防止阻塞
            if (!reading && lastReadTime > 0 && now - lastReadTime > 80) {
                startReadThread();
            }
            lastReadTime = now;
            if (hasSound) {
                if (chunkCount > 1) {
                    byte[] data = new byte[length];
                    System.arraycopy(readBuffer, 0, data, 0, length);
                    chunkQueue.add(data);
                    // After five queued reads of 1280 bytes, they are concatenated in order into
                    // mergeBuffer and 6400 bytes are delivered.
                    if (chunkQueue.size() >= chunkCount) {
                        int pos = 0;
                        while (!chunkQueue.isEmpty()) {
                            byte[] audio = chunkQueue.poll();
                            if (audio != null) {
                                System.arraycopy(audio, 0, mergeBuffer, pos, audio.length);
                                pos += audio.length;
                            }
                        }
                        if (listener != null) {
                            // mergeBuffer is reused, so a listener must copy the data before the
                            // next batch overwrites it.
                            listener.onData(mergeBuffer, pos);
                        }
                    }
                } else {
                    if (listener != null) {
                        // With no batching the shared readBuffer itself is passed and is
                        // overwritten by the next read.
                        listener.onData(readBuffer, length);
                    }
                }
            }
        } else if (!hasSound) {
            // 没有数据也算静音处理
            silenceMs += 40;
            if (silenceMs == 5000) {
                listener.onTimeout();
            }
        }
    }

    /**
     * 获取停止录音时缓存的音频数据
     */
    public final byte[] takeBufferedAudio() {
        // Returns the reads still queued because they did not complete a batch, concatenated and
        // removed from the queue; three 1280-byte reads give 3840 bytes. Returns null when nothing
        // is queued.
        synchronized (LOCK) {
            if (chunkQueue != null) {
                int size = chunkQueue.size();
                if (size > 0) {
                    int amount = 0;
                    for (byte[] audio : chunkQueue) {
                        if (audio != null) {
                            amount += audio.length;
                        }
                    }
                    byte[] bytes = new byte[amount];
                    int pos = 0;
                    while (!chunkQueue.isEmpty()) {
                        byte[] audio = chunkQueue.poll();
                        if (audio != null) {
                            System.arraycopy(audio, 0, bytes, pos, audio.length);
                            pos += audio.length;
                        }
                    }
                    return bytes;
                }
            }
            return null;
        }
    }

    public final void setListener(PcmListener listener) {
        this.listener = listener;
    }

    /**
     * 开启录音
     */
    public final boolean startRecording() {
        if (NewsLog.isEnabled()) {
            NewsLog.debug(TAG, "startRecording");
        }
        // Refuses when the record was released, failed to initialize or is already recording;
        // otherwise the actual start is posted to the handler, so the method returns before
        // recording begins.
        if (audioRecord == null || (audioRecord.getState() == AudioRecord.STATE_UNINITIALIZED) || audioRecord.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING) {
            return false;
        } else {
            handler.sendEmptyMessage(0);
            // startTime lets stopRecording hold off the release for a very short session.
            startTime = System.currentTimeMillis();
            return true;
        }
    }

    /**
     * Cancels and drops the delayed-start timer and its task; repeated calls do nothing once both
     * are null.
     */
    final void stopTimers() {
        if (timer != null) {
            timer.cancel();
            timer.purge();
            timer = null;
        }
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
    }

    /**
     * The check and set under LOCK allow only one submitted loop until ReadRunnable clears reading
     * at its end. LOCK is reentrant, so calling this from readAudio under LOCK does not block.
     */
    final void startReadThread() {
        synchronized (LOCK) {
            if (!reading) {
                reading = true;
                ExecutorUtils.execute(readRunnable);
            }
        }
    }

    /**
     * 停止录音
     */
    public final void stopRecording() {
        long now = System.currentTimeMillis();
        // Within 500 ms of start the release is delayed by a full 500 ms from now, so a stop at
        // 200 ms releases near 700 ms; otherwise the release is posted at once.
        if (now - startTime < 500) {
            handler.sendEmptyMessageDelayed(1, 500);
        } else {
            handler.sendEmptyMessage(1);
        }
    }
}
