/*
 * Receives events from MscRecognizer and routes them to the two handlers while holding the shared
 * lock. Results are parsed only for the sms scene. A final result that arrives while audio is
 * still being recorded goes to the audio thread as a stop-and-get-result message, so recording is
 * closed before the UI gets it; otherwise the result goes straight to the UI. Engine error events
 * cancel queued audio work, post an audio-error abort and report the code to the UI.
 */
package com.iflytek.speech;

import android.text.TextUtils;

import com.iflytek.common.log.NewsLog;
import com.iflytek.speech.msc.recognize.ResultParser;
import com.iflytek.speech.msc.recognize.callback.RecognizeCallback;
import com.iflytek.speech.result.RecognitionResult;

final class RecognizerCallback implements RecognizeCallback{
	final SpeechRecognizerImpl speechImpl;
	
	RecognizerCallback(SpeechRecognizerImpl speechImpl){
		this.speechImpl = speechImpl;
	}
	
	@Override
	public boolean isActive() {
		// Always returns false; the lock only surrounds the log line.
		boolean result = false;
    	synchronized (speechImpl.lock) {
            if (NewsLog.isEnabled()) {
            	NewsLog.info(speechImpl.TAG, "onGetResultMaybeTimeOut" );
            }
            result = false;
		    return result;
		}
	}
	
	@Override
	public void onData(byte[] data, boolean last) {
		synchronized (speechImpl.lock) {
            if (NewsLog.isEnabled()) {
                NewsLog.info(
                	speechImpl.TAG,
                    "msc mAsrType = " + speechImpl.asrType + ", isOver = " + last +
                    ", mResultType = " + speechImpl.resultType);
            }
            // resultType is set to 2 on every result, before parsing.
            speechImpl.resultType = 2;
            switch (speechImpl.asrType) {
                case sms:
                    RecognitionResult r = ResultParser.parseResult(data, 
                    		last, speechImpl.needPunctuation, speechImpl.resultFlag);
                    if(r != null){
	                    // Any non-empty text turns off the recognizer's timeout.
	                    if ( !TextUtils.isEmpty(r.text)) {
	                    	speechImpl.recognizer.disableTimeout();
	                    }
	                    boolean isOver = last;
	                    // For example, last true while audioFinished is false: the audio handler
	                    // stops recording and then posts the result itself. With last true after
	                    // audio has ended, the result goes directly to the UI and onError posts
	                    // the abort. Partial results always go directly to the UI.
	                    if ( last && !speechImpl.audioFinished.get() ) {
	                    	speechImpl.audioHandler.sendMessage(speechImpl.audioHandler.obtainMessage(AudioProcessHandler.MSG_PROCESS_STOPANDGETRESULT, (isOver?1:0), 0, r));
	                    } else {
	                    	speechImpl.uiHandler.sendMessage(speechImpl.uiHandler.obtainMessage(MessageHandler.MSG_SMS_RESULT, (isOver?1:0), 0, r));
	                    	
	                    	if (last) {
	                    		speechImpl.onError();
	                    	}
	                    }
                    }
                    break;
                default:
                    break;
            }
		}
	}
	
	@Override
	public void onEvent(int msgCode) {
		synchronized (speechImpl.lock) {
            if (NewsLog.isEnabled()) {
                NewsLog.info(speechImpl.TAG, "msc error = " + msgCode +
                    ", mResultType = " + speechImpl.resultType);
            }
            speechImpl.errorCode = msgCode;
            // cancelPending runs first, so the error abort is the next thing the audio thread
            // handles.
            speechImpl.audioHandler.cancelPending();
            speechImpl.audioHandler.sendMessage(speechImpl.uiHandler.obtainMessage(AudioProcessHandler.MSG_PROCESS_AUDIOERROR));
            if ( NewsLog.isEnabled() ) {
            	NewsLog.info(speechImpl.TAG, "MSG_PROCESS_AUDIOERROR clear and sendMessage");
            }
            speechImpl.uiHandler.sendMessage(speechImpl.uiHandler.obtainMessage(MessageHandler.MSG_ERROR, msgCode, 0));
		}
	}
	
}
