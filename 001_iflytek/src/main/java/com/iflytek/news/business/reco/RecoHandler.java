/*
 * Runs speech recognition sessions as a state machine on the thread whose Looper it was created
 * on. start accepts a session only when idle and queues message 0; messages 0, 10 and 11 then move
 * status through 1 and 2 and hand the stored Intent to the engine. RecoCallback reacts to the
 * engine by moving status to 3 and 4 and by posting volume, result, error and audio-file messages,
 * and each step reports to the RecoEventListener. The status field is shared with RecoCallback,
 * and messages 10, 11, 2 and 3 re-check it, so a message still queued after cancel finds status 0
 * and does nothing.
 */
package com.iflytek.news.business.reco;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.iflytek.common.log.NewsLog;
import com.iflytek.news.NewsApp;
import com.iflytek.news.business.speech.listener.RecoController;
import com.iflytek.news.business.speech.listener.RecoEventListener;
import com.iflytek.speech.listener.RecognizerListener;
import com.iflytek.speech.listener.ServiceListener;
import com.iflytek.speech.result.RecognitionResult;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 语音识别处理器，由SpeechManager创建.
 */
final class RecoHandler extends Handler implements RecoController {

    /**
     * 语音回调处理
     */
    private RecognizerListener speechListener = new RecoCallback(this);

    /**
     * 语音操作控制
     */
    private ServiceListener iatRecognizer;

    /**
     * 语音识别声音录音文件
     */
    RecoAudioFile recorder = null;
    /**
     * 语音识别 Intent
     */
    private Intent recoIntent;

    /**
     * 语音识别事件回调
     */
    private RecoEventListener listener;

    /**
     * 语音识别状态：0 空闲，1 初始化，2 开始识别，3 录音中，4 录音结束
     */
    AtomicInteger status = null;

    /**
     * 语音识别录音数据保存标志
     */
    private AtomicBoolean needSaveData = null;

    /**
     * 默认构造器
     */
    public RecoHandler() {
        super();
        // Takes the engine from com.iflytek.speech.SpeechManager and routes its callbacks through
        // a RecoCallback bound to this handler.
        iatRecognizer = com.iflytek.speech.SpeechManager.getInstance();
        iatRecognizer.setListener(speechListener);
        status = new AtomicInteger(0);
        needSaveData = new AtomicBoolean(false);
    }

    /**
     * 处理消息
     *
     * @param msg
     * @return void
     */
    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            // If a session is still active, cancel stops it and queues message 9 before message
            // 10, so the listener gets onInitState now and onCancelState afterwards.
            case 0: {
                NewsLog.debug("SPEECH_RecoHandler", "MSG_INIT ----------------- ");
                NewsLog.debug("SPEECH_RecoHandler", "enterInitState");
                // 进入初始化状态，因为可能监听状态还存在，因此需要先切换至空闲
                if (status.get() != 0) {
                    cancel();
                }
                // 设置当前引擎状态为初始化
                setStatus(1);
                if (listener != null) {
                    listener.onInitState();
                }
                // 发送开始命令
                sendEmptyMessage(10);
                break;
            }

            case 2: {
                NewsLog.debug("SPEECH_RecoHandler", "MSG_START_RECO ---------------- ");
                NewsLog.debug("SPEECH_RecoHandler", "enterRecordState and set to record ");
                if (status.get() == 2) {
                    setStatus(3);
                    if (listener != null) {
                        // 进入录音状态
                        listener.onRecordingState();
                    }
                } else {
                    NewsLog.debug("SPEECH_RecoHandler", "enterRecordingState status is not start reco refer");
                    cancel();
                }
                break;
            }

            // Proceeds only from status 1; if the session was cancelled after message 0 was
            // queued, status is 0 and the message is dropped.
            case 10: {
                NewsLog.debug("SPEECH_RecoHandler", "MSG_START_REFER ---------------- ");
                if (status.get() != 1) {
                    // 状态不是初始化
                    NewsLog.debug("SPEECH_RecoHandler", "iat status not init");
                    return;
                }
                // 设置状态
                setStatus(2);
                // 进入开始识别状态
                if (listener != null) {
                    listener.onSNState();
                }
                // 发送初始化命令
                sendEmptyMessage(11);
                break;
            }
            // Proceeds only from status 2. The engine receives the Intent saved by start, which
            // can be null, and a recording file is created only when that Intent had
            // need_save_data set to true.
            case 11: {
                NewsLog.debug("SPEECH_RecoHandler", "MSG_INIT_RECO ----------------- ");
                if (status.get() != 2) {
                    NewsLog.debug("SPEECH_RecoHandler", "speech mode is not right ");
                    // 非语音输入模式
                    return;
                }
                NewsLog.debug("SPEECH_RecoHandler", "mSpeechListener = " + listener + "  status=" + status.get());
                // 启动语音输入引擎
                iatRecognizer.handleIntent(recoIntent);
                // 保留语音识别音频文件
                if (needSaveData.get()) {
                    recorder = new RecoAudioFile(NewsApp.getAppContext());
                }
                break;
            }
            // Queued by RecoCallback.onStop after the file is stopped; if cancel has already
            // released the file in between, nothing reaches the listener.
            case 5: {
                // 录音文件关闭，通知监听器
                NewsLog.debug("SPEECH_RecoHandler", "MSG_AUDIOCLOSE ----------------- ");
                if (listener != null && recorder != null) {
                    listener.handleAudioCache2(recorder.getFilePath(), recorder.getDuration());
                }
                break;
            }
            // 收到识别结果
            case 6: {
                // A result whose engine type was 0 is forwarded and the status stays unchanged.
                // Any other type is the last one: it sets status back to 0, so start accepts a new
                // session, and then calls onResultReady. The status is reset even when no listener
                // is set.
                NewsLog.debug("SPEECH_RecoHandler", "MSG_IAT_RESULT ----------------- ");
                RecognitionResult result = (RecognitionResult) msg.obj;
                RecoResult resultObj = new RecoResult(result);
                NewsLog.debug("SPEECH_RecoHandler", "reco result = " + resultObj.toString());
                if (listener != null) {
                    // 语音识别结果
                    listener.handleResult2(resultObj);
                    if (resultObj.isLastFlag()) {
                        setStatus(0);
                        listener.onResultReady();
                    }
                } else if (resultObj.isLastFlag()) {
                    setStatus(0);
                }
                break;
            }

            case 9: {
                NewsLog.debug("SPEECH_RecoHandler", "MSG_CANCEL_RECOGIZE ----------------- ");
                if (listener != null) {
                    listener.onCancelState();
                }
                break;
            }
            // If a session was active, cancel releases the file, calls the engine's onError and
            // queues message 9, so the listener gets onErrorState now and onCancelState
            // afterwards; the message text passed on is always empty.
            case 8: {
                // 语音错误
                NewsLog.debug("SPEECH_RecoHandler", "MSG_ERROR ------------------- " + msg.arg1);
                int errorCode = msg.arg1;
                NewsLog.debug("SPEECH_RecoHandler", "enterErrorState and set to idle ");
                if (status.get() != 0) {
                    cancel();
                    // 切换为空闲状态
                    setStatus(0);
                }
                if (listener != null) {
                    // 进入错误状态
                    listener.onErrorState(errorCode,"");
                }
                break;
            }
            // Volume updates are forwarded only while status is 3, so those that arrive before
            // message 2 has run or after stop are logged and dropped.
            case 3: {
                // 语音音量大小改变
                NewsLog.debug("SPEECH_RecoHandler", "MSG_RECORDING ----------------- " + msg.arg1);
                if (status.get() == 3) {
                    // 必定出于录音状态才会进行这一步操作
                    if (listener != null) {
                        listener.onRecordingVolume(msg.arg1);
                    }
                } else {
                    NewsLog.debug("SPEECH_RecoHandler", "MSG_RECORDING but state is " + status.get());
                }
                break;
            }
            case 4: {
                NewsLog.debug("SPEECH_RecoHandler", "MSG_RECORDOVER ----------------- ");
                if (listener != null) {
                    listener.onWaitingResultState();
                }
                break;
            }
        }
    }

    /**
     * 结束录音
     */
    @Override
    public final void stop() {
        try {
            // Only status 3 can be stopped. Because RecoCallback.onStop calls this directly, a
            // second end point, or an end point before recording began, returns here without
            // effect.
            if (status.get() != 3) {
                NewsLog.debug("SPEECH_RecoHandler", "mIATStatus = " + status.get());
                return;
            }
            setStatus(4);
            // 通知语音识别服务停止录音
            if (iatRecognizer != null) {
                iatRecognizer.onEnd();
            }
            sendEmptyMessage(4);
        } catch (Exception ex) {
            NewsLog.debug("SPEECH_RecoHandler", "结束录音出错");
        }

    }

    /**
     * 取消录音
     *
     * @param
     * @return void
     */
    @Override
    public final void cancel() {
        // Status goes to 0 first, so queued messages and engine callbacks that check it see the
        // session as over. The file is then stopped and deleted, the engine's onError is called,
        // and message 9 delivers onCancelState.
        NewsLog.debug("SPEECH_RecoHandler", " enterCancelState and set to idle ");
        // 切换为空闲状态
        setStatus(0);
        // 停止 音频数据接收
        releaseRecorder();
        if (iatRecognizer != null) {
            NewsLog.debug("SPEECH_RecoHandler", "cancel Recognize");
            iatRecognizer.onError();
        }
        sendEmptyMessage(9);

    }


    /**
     * 开始接收语音数据
     */
    @Override
    public final void start(Intent intent) {
        // 判断状态是否正常
        if (status.get() != 0) {
            // 引擎忙
            if (listener != null) {
                // A busy handler refuses the new session and reports error 800015 to the listener,
                // leaving the running session untouched.
                listener.onErrorState(800015,"");
            }
            return;
        }
        // 重置当前 音频文件记录器
        clearRecorder();
        // 保存 意图
        recoIntent = intent;
        // 默认不保存录音数据
        needSaveData.set(false);
        // A null Intent is accepted and means no recording file; otherwise the boolean extra
        // need_save_data decides, and it is read once per session.
        if (recoIntent != null) {
            needSaveData.set(recoIntent.getBooleanExtra("need_save_data", false));
        }
        sendEmptyMessage(0);
    }

    /**
     * 设置录音状态
     *
     * @param istatus
     * @return void
     */
    private void setStatus(int istatus) {
        status.set(istatus);
    }


    /**
     * 关闭录音文件记录工具
     *
     * @return void
     */
    private synchronized void releaseRecorder() {
        // Synchronized with clearRecorder. The file is stopped before it is deleted, and the field
        // is nulled so that RecoCallback's null checks skip later writes.
        if (recorder != null) {
            recorder.stop();
            recorder.delete();
            recorder = null;
        }
    }

    /**
     * 取消 音频文件记录器
     *
     * @return void
     */
    private synchronized void clearRecorder() {
        // Unlike releaseRecorder, this only drops the reference: the previous session's file is
        // neither stopped nor deleted and stays at the path reported by handleAudioCache2.
        if (recorder != null) {
            recorder = null;
        }
    }

    /**
     * 设置语音识别事件监听器
     *
     * @param listener
     * @return void
     */
    @Override
    public final void setListener(RecoEventListener listener) {
        this.listener = listener;

    }

    /**
     * 销毁操作
     *
     * @param
     * @return void
     */
    @Override
    public final void destroy() {
        // The listener is removed and all queued messages are discarded, so pending callbacks
        // never reach the old listener; the handler ends at status 0 and accepts start again after
        // a new setListener.
        listener = null;
        iatRecognizer.onBegin();
        removeCallbacksAndMessages(null);
        // Only a session cut off mid-way is released; a finished recording stays for the draft
        // that holds its path.
        if (status.get() != 0) {
            releaseRecorder();
        }
        setStatus(0);
    }

}
