/*
 * Adapts speech engine callbacks to RecoHandler. Results, error codes and volume changes are
 * posted as messages, so handleMessage processes them on the handler's thread. Start,
 * end-of-speech and audio data act directly instead: they check the handler's shared status, call
 * its stop or cancel, and drive the optional recording file.
 */
package com.iflytek.news.business.reco;

import android.os.Message;

import com.iflytek.common.log.NewsLog;
import com.iflytek.speech.listener.RecognizerListener;
import com.iflytek.speech.result.RecognitionResult;

/**
 * 语音识别回调
 *
 */
final class RecoCallback implements RecognizerListener {

    /**
     * 处理器
     */
    final RecoHandler handler;

    /**
     * 默认构造器
     *
     * @param handler 处理器
     */
    RecoCallback(RecoHandler handler) {
        this.handler = handler;
    }

    /**
     * 识别结果
     *
     * @param result
     * @return void
     */
    @Override
    public final void onResult(RecognitionResult result) {
        // Message 6 carries the engine result object in obj, and RecoHandler wraps it in a
        // RecoResult.
        Message msg = handler.obtainMessage(6, 0, 0, result);
        handler.sendMessage(msg);

    }

    /**
     * 错误信息
     *
     * @param errorID
     * @return void
     */
    @Override
    public final void onErrorCode(int errorID) {
        // The engine's error id travels in arg1 of message 8.
        Message msg = handler.obtainMessage(8, errorID, 0);
        handler.sendMessage(msg);
    }

    /**
     * 进度改变(音量等)
     *
     * @param value 进度值
     * @return void
     */
    @Override
    public final void onProgress(int value) {
        Message msg = handler.obtainMessage(3, value, 0);
        handler.sendMessage(msg);
    }


    @Override
    public final void onStart() {
        // 语音识别开始，打开录音文件
        if (handler.status.get() == 2) {
            // Only a session in status 2 proceeds: message 2 moves it to recording on the handler
            // thread, and the recording file is opened here if one was created. Any other status
            // cancels the session.
            handler.sendEmptyMessage(2);
            if (handler.recorder != null) {
                handler.recorder.open();
            }
        } else {
            NewsLog.debug("SPEECH_RecoHandler", "mIATStatus is not start reco refer");
            handler.cancel();
        }
    }

    /**
     * 收到语音结束端点
     *
     * @return void
     */
    @Override
    public final void onStop() {
        // 停止监听
        handler.stop();
        // After stop has run, the recording file is closed and message 5 passes its path and
        // duration to the listener; without a file no message is sent.
        if (handler.recorder != null) {
            handler.recorder.stop();
            Message msg = handler.obtainMessage(5, 0, 0);
            handler.sendMessage(msg);
        }
    }

    /**
     * 设置 pcm 数据，存入本地文件
     *
     * @param data
     * @return void
     */
    @Override
    public final void onAudio(byte[] data) {
        NewsLog.debug("SPEECH_RecoHandler", "onRecordData " + data.length);
        if (handler.recorder != null) {
            handler.recorder.write(data);
        }
    }
}
