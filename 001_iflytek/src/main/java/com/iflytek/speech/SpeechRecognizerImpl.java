/*
 * Holds all the state of a recognition session and serves as both the ServiceListener for callers
 * and the PcmListener for the recorder. onSessionParams or handleIntent builds the engine once:
 * Vad2, the audio handler thread and MscRecognizer. handleIntent resets per-session fields and
 * posts the begin message. onData copies each recorded chunk to the audio handler, and onEnd,
 * onError and onTimeout post end, abort and error messages. AudioProcessHandler,
 * RecognizerCallback and MessageHandler read and write the package-private fields directly, so
 * these fields are shared across the caller and handler threads.
 */
package com.iflytek.speech;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Process;
import android.os.SystemClock;

import com.iflytek.common.pcm.PcmListener;
import com.iflytek.common.pcm.PcmRecorder;
import com.iflytek.common.thread.callback.ThreadType;
import com.iflytek.common.log.NewsLog;
import com.iflytek.speech.listener.RecognizerListener;
import com.iflytek.speech.listener.ServiceListener;
import com.iflytek.speech.msc.audio.SceneType;
import com.iflytek.speech.msc.recognize.MscRecognizer;
import com.iflytek.speech.msc.recognize.callback.RecognizeCallback;
import com.iflytek.msc.MscLog;
import com.iflytek.vad.Vad2;

import java.util.concurrent.atomic.AtomicBoolean;

final class SpeechRecognizerImpl implements PcmListener, ServiceListener{

	static final String TAG = "SPEECHRecognizerImpl";

	SceneType asrType;
	private String domain;
	private String language;
	private String grammarId;
	private String accent;
	int sampleRate;
	
	PcmRecorder recorder;
	MscRecognizer recognizer;

	RecognizerListener listener;
	AudioProcessHandler audioHandler;
	private RecognizeCallback recognizerCallback;
	
	/**
	 * Static, so every instance shares one lock. RecognizerCallback holds it while handling
	 * results and events.
	 */
	final static byte[] lock = new byte[] {};
	boolean vadSpeechDetected;
	long lastVolumeTime;
	/**
	 * Becomes true once a session's audio has ended or been aborted. onData and the audio handler
	 * check it to drop late chunks, and the begin message clears it.
	 */
	AtomicBoolean audioFinished;
	long recordStartTime;
	Context context;
	boolean needPunctuation;
	AtomicBoolean recordTestMode;
	int resultType;
	int volumeInterval;
	int errorCode;
	String logString;
	Handler uiHandler;
	boolean isIdle;
	int resultFlag;
	
	/**
	 * Only sets defaults; the engine is built later by onSessionParams or handleIntent.
	 */
	SpeechRecognizerImpl(Context context) {
		sampleRate = 16000;
		recognizerCallback = new RecognizerCallback(this);
		isIdle = true;
		uiHandler = new MessageHandler(this);
		volumeInterval = 200;
		resultFlag = 0;
		resultType = 0;
		this.context = context;
		recordTestMode = new AtomicBoolean(false);
		audioFinished = new AtomicBoolean(false);
	}
	
	@Override
	public void onSessionParams(String domain, String grammar,
			String language, String accent) {
		this.domain = domain;
		this.grammarId = grammar;
		this.language = language;
		this.accent = accent;
		
		initEngine();
	}
	
	private void initEngine() {
		// audioHandler serves as the built flag. Once it is set, later calls keep the existing
		// engine, so a new language from a later onSessionParams is never applied, and the other
		// strings reach the recognizer only through configureRecognizer in handleIntent.
		if (audioHandler == null) {    		
    		sampleRate = 16000;
    		
    		Vad2.initialize(context.getApplicationContext());
    		
    		audioHandler = new AudioProcessHandler(this, ThreadType.SPEECH_ENGINE_THREAD);
    		recognizer = new MscRecognizer(context, recognizerCallback);
    		configureRecognizer();
    		recognizer.initialize(language);    		
    	}
	}
	
	/**
	 * Pushes domain, accent and grammarId into the recognizer in this order. It does nothing until
	 * initEngine has created the recognizer.
	 */
	private void configureRecognizer() {
		if (recognizer != null) {
			recognizer.setUserInfo(domain);
    		recognizer.setLocation("");
    		recognizer.flush();
    		
    		recognizer.setUserData(accent);
    		
    		recognizer.release();
            recognizer.setGrammarId(grammarId);
    	}
	}
	
	/**
	 * Tears the engine down: stops the recorder, drops the audio handler, and uninitialises the
	 * recognizer and Vad2. The next handleIntent or onSessionParams therefore rebuilds everything.
	 */
	@Override
	public void onBegin() {
		if (recorder != null) {
    		recorder.stopRecording();    		
        }
    	
    	// release handler.
    	if (audioHandler != null) {    		
    		audioHandler = null;
    	}
    	
    	//release recognizer;
    	if ( recognizer != null ) {
    		recognizer.uninitialize();
    		recognizer = null;
    		Vad2.uninitialize();
    	}
	}
	
	@Override
	public void setListener(RecognizerListener listener) {
		this.listener = listener;
	}
	
	/**
	 * Starts a session. Builds the engine if needed, reads the test-mode extras and resets the
	 * per-session fields. It then clears the audio queue and posts the begin message, which
	 * creates the recorder on the audio thread.
	 */
	@Override
	public void handleIntent(Intent intent) {
		initEngine();
		
		if ( intent != null ) {
			recordTestMode.set(intent.getBooleanExtra("reco_test", false));
            if (recordTestMode.get()) {
            	TestAudioHelper.setConfigText(intent.getStringExtra("reco_test_uri"));
            }
		}
		
		asrType = (SceneType)SceneType.sms;
		sampleRate = 16000;
		lastVolumeTime = 0;
		errorCode = 0;
		logString = null;
		volumeInterval = 200;
		vadSpeechDetected = false;
		resultType = 0;
		resultFlag = 0;
		needPunctuation = false;
		configureRecognizer();
		recognizer.prepare();
		 
		logString =  null;
		audioHandler.cancelPending();
		boolean result = audioHandler.sendMessage(audioHandler.obtainMessage(AudioProcessHandler.MSG_PROCESS_AUDIOBEGIN));
		MscLog.startLog("startSpeechRecognize" + System.currentTimeMillis());
		
		if ( NewsLog.isEnabled() ) {
			NewsLog.info(TAG, "startSpeechRecognize clear and sendMessage ret = " + result);
		}
		if(recognizer != null){
			recognizer.prepare();			
		}
		
		// Replaces the 200 set above, so this session's volume updates are throttled to one per
		// 40.
		volumeInterval = 40;
	}
	
	@Override
	public void onEnd() {
		if (recognizer == null || audioHandler == null) {
			return;
		}
		recognizer.stopRecognize();
		audioHandler.sendMessage(audioHandler.obtainMessage(AudioProcessHandler.MSG_PROCESS_AUDIOEND));
		MscLog.appendLog("stopSpeechRecognize" + System.currentTimeMillis());
	}
	
	@Override
	public void onData(byte[] dataBuffer, int dataLen) {
		NewsLog.debug(TAG, "recordData dataLen = " + dataLen + " dataBuffer = " + dataBuffer.length);
		
		if (audioFinished.get()) {
            return;
        }
        if (recognizer == null)
            return;
        recognizer.flushMonitor();
        byte[] buf = new byte[dataLen];
        System.arraycopy(dataBuffer, 0, buf, 0, dataLen);
        if (recordTestMode.get()) {
            // test mode replaces the recorded audio with audio from the test source
            byte[] testAudio = TestAudioHelper.readAudioChunk(dataLen);
            if (testAudio == null || testAudio.length <= 0) {
                onEnd();
                return;
            }
            System.arraycopy(testAudio, 0, buf, 0, (testAudio.length < dataLen) ? testAudio.length : dataLen);
        }
        
        // Recording is capped. Once more than 30000 has passed since recordStartTime, each further
        // chunk posts an end message instead of its audio, and the audio handler acts only on the
        // first.
        if(SystemClock.elapsedRealtime() - recordStartTime > 30000L) {
        	audioHandler.sendMessage(audioHandler.obtainMessage(AudioProcessHandler.MSG_PROCESS_AUDIOEND));
        }else
        	audioHandler.sendMessage(audioHandler.obtainMessage(AudioProcessHandler.MSG_PROCESS_AUDIOWRITE, buf));
	}
	
	@Override
	public void onStart() {
		uiHandler.sendEmptyMessage(MessageHandler.MSG_START_RECORD);
	}
	
	@Override
	public void onError() {
		if (recognizer == null || audioHandler == null) {
			return;
		}
		
		audioHandler.cancelPending();
        audioHandler.sendMessage(audioHandler.obtainMessage(AudioProcessHandler.MSG_PROCESS_ABORT));
        MscLog.appendLog("abortSpeechRecognize" + System.currentTimeMillis());
        if ( NewsLog.isEnabled() ) {
        	NewsLog.info(TAG, "abortSpeechRecognize clear and sendMessage");
        }
	}

	@Override
	public void onTimeout() {
		errorCode = 801011;
        
        audioHandler.cancelPending();
        audioHandler.sendMessage(audioHandler.obtainMessage(AudioProcessHandler.MSG_PROCESS_AUDIOERROR));
        if ( NewsLog.isEnabled() ) {
        	NewsLog.info(TAG, "MSG_PROCESS_AUDIOERROR clear and sendMessage");
        }
        checkRecordPermission();
        uiHandler.sendMessage(uiHandler.obtainMessage(MessageHandler.MSG_ERROR, 801011, 0));
	}
	
	/**
	 * Only logs when RECORD_AUDIO is not granted; a result of 0 means PERMISSION_GRANTED. It never
	 * requests the permission or changes the flow.
	 */
	final void checkRecordPermission() {
		int result = context.checkPermission("android.permission.RECORD_AUDIO", Process.myPid(), Process.myUid());
        if (result != 0) {
        	if ( NewsLog.isEnabled()){
        		NewsLog.info(TAG,"checkRecorderPermission ret = " + result);
            }
            MscLog.appendLog("PackageManager.PERMISSION_GRANTED_NOT");
        }
	}
}
