/*
 * Turns message codes posted by the audio handler, the recognizer callback and
 * SpeechRecognizerImpl into RecognizerListener calls, run on the Looper of the thread that created
 * this Handler. Each case checks that a listener is set. The error case also closes the MscLog
 * session and keeps its text in logString. The result case updates the recognizer's monitor
 * according to the isOver flag.
 */
package com.iflytek.speech;

import android.os.Handler;
import android.os.Message;

import com.iflytek.common.log.NewsLog;
import com.iflytek.msc.MscLog;
import com.iflytek.speech.result.RecognitionResult;

final class MessageHandler extends Handler{
	final SpeechRecognizerImpl speechImpl;

	MessageHandler(SpeechRecognizerImpl speechImpl) {
		this.speechImpl = speechImpl;
	}
	
	/**
	 * MSG_ERROR carries the error code in arg1 and MSG_VOLUME_CHANGE the volume in arg1.
	 * MSG_BUFFER_RECEIVE carries audio bytes in obj, and MSG_SMS_RESULT carries the result in obj
	 * with isOver in arg1.
	 */
	static final int MSG_ERROR = 1;
	static final int MSG_SPEECH_END = 2;
	static final int MSG_VOLUME_CHANGE = 3;
	static final int MSG_BUFFER_RECEIVE = 4;
	static final int MSG_SMS_RESULT = 6;
	/** message name for record start */
    static final int MSG_START_RECORD = 10;
	
	@Override
	public void handleMessage(Message msg) {
		switch(msg.what){
		case MessageHandler.MSG_ERROR:
			int errorCode = msg.arg1;
			MscLog.appendLog(String.valueOf(errorCode));
			
            // endLog runs before the text is captured, so logString holds the session log up to
            // and including this error code.
            MscLog.endLog();
            speechImpl.logString = MscLog.toLogString();
            if (NewsLog.isEnabled()) {
	            NewsLog.info(speechImpl.TAG,"handleMessage " + 
	                "MSG_ERROR: " + speechImpl.logString);
            }
          
            if(speechImpl.listener != null){
            	speechImpl.listener.onErrorCode(errorCode);
            }
            break;
		case MessageHandler.MSG_SPEECH_END:
			if (NewsLog.isEnabled()) {
            	NewsLog.info(speechImpl.TAG, "MSG_SPEECH_END");
            }
			if(speechImpl.listener != null){
				speechImpl.listener.onStop();
			}
			MscLog.appendLog("onSpeechEnd");
			break;
		case MessageHandler.MSG_VOLUME_CHANGE:
			if (NewsLog.isEnabled()) {
            	NewsLog.info(speechImpl.TAG, "MSG_VOLUME_CHANGE");
            }
			if(speechImpl.listener != null){
				speechImpl.listener.onProgress(msg.arg1);
			}
			break;
		case MessageHandler.MSG_START_RECORD:
			if (NewsLog.isEnabled()) {
                NewsLog.info(speechImpl.TAG, "MSG_START_RECORD");
            }
			if(speechImpl.listener != null){
				speechImpl.listener.onStart();
			}
			break;
		case MessageHandler.MSG_BUFFER_RECEIVE:
			if (NewsLog.isEnabled()) {
            	NewsLog.info(speechImpl.TAG, "MSG_BUFFER_RECEIVE");
            }
			if(speechImpl.listener != null){
				speechImpl.listener.onAudio((byte[])msg.obj);
			}
			break;
		case MessageHandler.MSG_SMS_RESULT:
			if (NewsLog.isEnabled()) {
            	NewsLog.info(speechImpl.TAG, "MSG_SMS_RESULT");
            }
			
			if(speechImpl.listener != null){
				RecognitionResult r = (RecognitionResult)msg.obj;
				speechImpl.listener.onResult(r);
			}
			
			MscLog.appendLog("onSmsResult");
			
            // arg1 is the isOver flag: a partial result reports the monitor, a final one clears
            // it. Skipped when the listener has already torn the recognizer down.
            if (speechImpl.recognizer != null && msg.arg1 == 0) {
            	speechImpl.recognizer.reportMonitor();
            } else if (speechImpl.recognizer != null) {
                speechImpl.recognizer.clearMonitor();
            }

            break;
		default:
			break;
		}
	}
}
