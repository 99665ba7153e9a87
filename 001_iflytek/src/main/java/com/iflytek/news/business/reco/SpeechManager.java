/*
 * Static entry point for speech: init starts the engine and sets its session parameters,
 * getRecoController lazily creates one shared RecoHandler, and release destroys it.
 */
package com.iflytek.news.business.reco;

import android.content.Context;

import com.iflytek.news.business.speech.listener.RecoController;
import com.iflytek.speech.listener.ServiceListener;

/**
 * 语音管理类
 * 负责提供语音相关工具.
 */
public final class SpeechManager {
    /**
     * 语音控制实例
     */
    private static ServiceListener speechManagerImpl = null;

    /**
     * 语音操作处理器
     */
    private static RecoController recoController = null;

    /**
     * 初始化语音引擎
     *
     * @param context  上下文
     * @param userId
     * @param userName
     * @param subject
     * @param username
     */
    public synchronized static void init(Context context, String userId, String userName,
                                         String subject, String username) {
        com.iflytek.speech.SpeechManager.init(context);
        speechManagerImpl = com.iflytek.speech.SpeechManager.getInstance();
        // The arguments reach onSessionParams in the order subject, userId, username, userName,
        // not in the order they are declared.
        speechManagerImpl.onSessionParams(subject, userId, username, userName);
    }

    /**
     * 获取语音识别处理器
     *
     * @return RecoController
     */
    public synchronized static RecoController getRecoController() {
        if (recoController == null) {
            // RecoHandler's Handler constructor binds to the calling thread's Looper, so the first
            // caller's thread must have one and then handles all of its messages.
            recoController = new RecoHandler();
        }
        return recoController;
    }

    /**
     * 销毁语音引擎
     */
    public static void release() {
        if (recoController != null) {
            // recoController stays set after destroy, so a later getRecoController returns the
            // same handler, idle and without a listener.
            recoController.destroy();
        }
    }

}
