/*
 * Drives text-to-speech through the MSC native library. login authenticates with the parameters
 * built from voice, rate and engine type. synthesize initializes TTS once, opens a session, puts
 * the text, polls audio chunks to an AudioListener, then ends the session. sessionHandle is
 * non-null only while a session is open, and destroy waits on it before QTTSFini. The volatile
 * stopped flag lets stop or destroy end a synthesize running on another thread.
 */
package com.iflytek.speech.msc.tts;

import android.content.Context;
import android.os.SystemClock;

import com.iflytek.common.log.NewsLog;
import com.iflytek.common.log.TimingLog;
import com.iflytek.msc.MSC;
import com.iflytek.msc.MSCSessionInfo;
import com.iflytek.speech.msc.audio.AudioListener;
import com.iflytek.speech.msc.audio.TtsEngine;

import java.io.UnsupportedEncodingException;

public final class TtsMscEngine implements TtsEngine {

    /**
     * One instance reused across sessions: it carries the error code and synthesis status, and the
     * buffer that QTTSGetParam queries fill.
     */
    private MSCSessionInfo sessionInfo = new MSCSessionInfo();
    /**
     * Set by QTTSSessionBegin and cleared by endSession; destroy polls it to know whether a
     * session is still running.
     */
    private char sessionHandle[];
    /**
     * True only after QTTSInit returned 0; destroy resets it after QTTSFini, so the next
     * synthesize initializes again.
     */
    private boolean initialized;
    /**
     * Volatile because stop and destroy are not synchronized and may run while synthesize holds
     * the lock and polls this flag.
     */
    private volatile boolean stopped;
    private int loginResult;
    private Context context;
    private String voice;
    private int rate;
    private String engineType;
    private boolean loggedIn;
    private MscTtsParams params;

    /**
     * s is the voice and i the rate, which replaces the default 0x2710 set just before; config
     * must be non-null because setSessionKey is called on it.
     */
    public TtsMscEngine(String s, Context context1, int i, MscTtsParams config, String et, String sessionKey) {
        stopped = false;
        voice = "";
        rate = 0x2710;
        loggedIn = false;
        voice = s;
        rate = i;
        params = config;
        context = context1;
        engineType = et;
        params.setSessionKey(sessionKey);
    }

    /**
     * 登录
     */
    @Override
    public final void login() {
        // Reset first so a failed re-login leaves loggedIn false.
        loggedIn = false;
        String loginParams =
            params.buildInitParams(voice, rate, engineType);
        loginResult = MSC.login(loginParams.getBytes(), context, NewsLog.isEnabled());
        NewsLog.debug("SPEECH_TtsMscEngine", "MSClogin Err = " + loginResult);
        if (loginResult == 0) {
            loggedIn = true;
        }
    }

    /**
     * 停止
     */
    @Override
    public final void stop() {
        NewsLog.error("SPEECH_TtsMscEngine", "stop");
        // Only raises the flag and returns; the checks in synthesize and the playAudio loop act on
        // it.
        stopped = true;
    }

    /**
     * 停止并销毁
     */
    @Override
    public final void destroy() {
        // Sets stopped, then polls sessionHandle every 50 ms: nTimes 1 to 100 keep waiting, and
        // the 101st pass breaks, so after about 5 seconds QTTSFini runs even if a session is still
        // open.
        int nTimes = 0;
        TimingLog.debug("SPEECH_TtsMscEngine", "destory into");
        stopped = true;
        // 等待当前会话结束,最多约5秒
        while (sessionHandle != null) {
            nTimes++;
            SystemClock.sleep(50L);
            if (nTimes <= 100) {
                TimingLog.debug("SPEECH_TtsMscEngine", "destory wait ok.");
                continue;
            }
            break;
        }
        if (initialized) {
            initialized = false;
            NewsLog.debug("SPEECH_TtsMscEngine", "QTTSFini begin");
            int i = MSC.QTTSFini();
            if (i != 0) {
                NewsLog.debug("SPEECH_TtsMscEngine", "QTTSFini Error Code = " + i);
            } else {
                NewsLog.debug("SPEECH_TtsMscEngine", "QTTSFini end");
            }
        }
    }

    /**
     * 流程:
     * 1.MSC初始化(QTTSInit)
     * 2.开始合成过程
     * (QTTSSessionBegin,QTTSTextPut,QTTSAudioGet,QTTSAudioInfo)
     */
    @Override
    public final synchronized int synthesize(String s, AudioListener audioListener) {
        boolean flag;
        // Cleared so an earlier stop does not abort this new request.
        stopped = false;
        flag = true;
        int errorCode = 0;

        if (!initialized) {
            if (params == null) {
                NewsLog.error("SPEECH_TtsMscEngine", "QTTSInit config null");
            } else {
                String p = params.buildInitParams(voice, rate, engineType);
                NewsLog.debug("SPEECH_TtsMscEngine", "QTTSInit params = " + p);
                int i = MSC.QTTSInit(p.getBytes());
                if (i == 0) {
                    NewsLog.debug("SPEECH_TtsMscEngine", "QTTSInit end ");
                    initialized = true;
                } else {
                    initialized = false;
                    // Records the QTTSInit failure code in sessionInfo.
                    sessionInfo.setErrorCode(i);
                    NewsLog.error("SPEECH_TtsMscEngine", "QTTSInit error=" + i);
                }
            }
        }
        if (!initialized) {
            flag = false;
        } else {
            String sessionParams = params.buildSessionParams(voice, 16000, rate, 4000);
            // ssm=1 is appended to every session's parameters.
            sessionParams += ",ssm=1";
            NewsLog.debug("SPEECH_TtsMscEngine", "QTTSSessionBegin params=" + sessionParams);
            sessionHandle = MSC.QTTSSessionBegin(
                    sessionParams.getBytes(),
                    sessionInfo);
            // A null handle and a nonzero error code both count as failure; a non-null handle is
            // still ended by endSession below.
            if (sessionHandle == null || sessionInfo.getQttsErrCode() != 0) {
                NewsLog.error("SPEECH_TtsMscEngine", "QTTSSessionBegin Error = " +
                                sessionInfo.getQttsErrCode());
                flag = false;
            } else {
                NewsLog.debug("SPEECH_TtsMscEngine", "QTTSSessionBegin end");
            }
        }

        // Every branch calls endSession, so sessionHandle is null when synthesize returns, which
        // is what destroy waits for.
        if (flag && !stopped) {
            if (writeText(s) && !stopped) {
                // A completed playback returns 0; an early end by stop or by the listener returns
                // the session's current error code, which may also be 0.
                if (!playAudio(audioListener)) {
                    errorCode = sessionInfo.getQttsErrCode();
                }
                // Traffic counters are read while the session is still open, before endSession
                // releases it.
                getTrafficFlow("downflow\0");
                getTrafficFlow("upflow\0");
                endSession();
            } else {
                errorCode = sessionInfo.getQttsErrCode();
                endSession();
            }
        } else {
            errorCode = sessionInfo.getQttsErrCode();
            endSession();
        }
        return errorCode;
    }

    @Override
    public final synchronized int getCed() {
        // Reads "ced" on whatever sessionHandle holds now, which is null outside a running
        // synthesize.
        return getParamValue("ced\0");
    }


    /**
     * Null or empty text returns false without calling MSC; other text is sent GB2312-encoded, and
     * only a QTTSTextPut code of 0 gives true.
     */
    private boolean writeText(String content) {
        boolean flag = false;
        if (content != null && content.length() != 0) {
            int errCode = 0;
            try {
                byte[] br = content.getBytes("GB2312");
                errCode = MSC.QTTSTextPut(sessionHandle, br);
                NewsLog.debug("SPEECH_TtsMscEngine", "QTTSTextPut Error Code = " + errCode);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            if (errCode != 0) {
                sessionInfo.setErrorCode(errCode);
            }
            if (errCode == 0) {
                flag = true;
            }
        }
        return flag;
    }


    /**
     * Polls QTTSAudioGet every 40 ms until status 2, stop, a nonzero error code, or a listener
     * refusal; returns true only when status 2 was reached with no stop and no error.
     */
    private boolean playAudio(AudioListener audioListener) {
        boolean flag = false;
        // Reset so status 2 left by an earlier session does not end the loop before any audio is
        // read.
        sessionInfo.setQttsSynthStatus(0);
        do {
        	// 合成完毕、已停止或出错时结束
        	if (sessionInfo.getQttsSynthStatus() == 2 || stopped || sessionInfo.getQttsErrCode() != 0)
            {
                break;
            }
        	
            byte[] ad = MSC.QTTSAudioGet(sessionHandle, sessionInfo);
            // A null chunk means no audio is ready yet, so the loop just sleeps and polls again.
            if (ad != null && audioListener != null && !stopped) {
                readAudioInfo();
                boolean flag1 = false;
                try {
                    // An exception from the listener counts as false and ends the loop.
                    flag1 = audioListener.onAudio(ad);
                } catch (Exception exception) {
                    NewsLog.verbose("SPEECH_TtsMscEngine", "AudioGet onAudioGet", exception);
                }
                if (!flag1) {
                    NewsLog.debug("SPEECH_TtsMscEngine", "AudioGet onAudioGet false");
                    break;
                }
            }
            try {
                // An interrupt is printed and swallowed; polling continues.
                Thread.sleep(40L);
            } catch (InterruptedException e1) {
                e1.printStackTrace();
            }
        } while (true);
        if (sessionInfo.getQttsSynthStatus() == 2 && !stopped &&
                sessionInfo.getQttsErrCode() == 0) {
            flag = true;
            return flag;
        } else {
            NewsLog.debug("SPEECH_TtsMscEngine", "AudioGet Error=" + sessionInfo.getQttsErrCode());
            return flag;
        }
    }

    /**
     * Parses the text after the first '=' as an int: "x= 1200 " gives 1200. With no '=', indexOf
     * returns -1 and the whole string is parsed. A null reply or a parse failure gives 0.
     */
    private int readAudioInfo() {
        int i = 0;
        try {
            char[] acmsc = MSC.QTTSAudioInfo(sessionHandle);
            if (acmsc != null) {
                String s = new String(acmsc);
                String s1 = s.substring(s.indexOf('=') + 1);
                if (s1 != null) {
                    i = Integer.parseInt(s1.trim());
                }
            }
        } catch (Exception exception) {
            NewsLog.warn("SPEECH_TtsMscEngine", "", exception);
        }
        return i;
    }

    /**
     * Returns false only when QTTSSessionEnd returns nonzero; the handle is cleared even then, so
     * the session is never ended twice.
     */
    private boolean endSession() {
        boolean flag;
        flag = true;
        if (sessionHandle != null) {
            NewsLog.debug("SPEECH_TtsMscEngine", "QTTSSessionEnd into");
            int i = MSC.QTTSSessionEnd(sessionHandle, null);
            if (i != 0) {
                NewsLog.debug("SPEECH_TtsMscEngine", "QTTSSessionEnd Error Code = " + i);
            } else {
                NewsLog.debug("SPEECH_TtsMscEngine", "QTTSSessionEnd end");
            }
            sessionHandle = null;
            if (i != 0) {
                flag = false;
            }
        }
        return flag;
    }

    /**
     * Puts a fresh 256-byte buffer into sessionInfo, then parses the whole buffer as a string; a
     * nonzero code returns 0, and a parse failure returns 0 without the info log.
     */
    private int getTrafficFlow(String s) {
        int i = 0;
        byte[] buffer = new byte[256];
        sessionInfo.buffer = buffer;
        int errorCode = MSC.QTTSGetParam(sessionHandle,
        		s.getBytes(),
                sessionInfo);
        String s1 = new String(sessionInfo.buffer);
        if (errorCode == 0) {
            try {
                i = Integer.parseInt(s1);
            } catch (Exception exception) {
                NewsLog.warn("SPEECH_TtsMscEngine", "", exception);
                return i;
            }
        }
        NewsLog.info("SPEECH_TtsMscEngine", s + " getTrafficFlow ===" + s1);
        return i;
    }

    /**
     * Same query pattern as getTrafficFlow, used by getCed.
     */
    private int getParamValue(String paramName) {
        int cedValue = 0;
        byte[] buffer = new byte[256];
        sessionInfo.buffer = buffer;
        int errorCode = MSC.QTTSGetParam(
                sessionHandle,
                paramName.getBytes(),
                sessionInfo);
        String s1 = new String(sessionInfo.buffer);
        if (errorCode == 0) {
            try {
                cedValue = Integer.parseInt(s1);
            } catch (Exception exception) {
                NewsLog.warn("SPEECH_TtsMscEngine", "", exception);
                return cedValue;
            }
        }
        NewsLog.info("SPEECH_TtsMscEngine", " getAudioCed = " + cedValue);
        return cedValue;
    }
}
