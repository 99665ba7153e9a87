/*
 * Runs the audio side of a recognition session on a background thread, driven by message codes. A
 * begin message builds a PCM recorder, falling back to 16000 and then 8000 Hz, and picks a poll
 * interval from the network type before starting the recognizer and recording. Write messages pass
 * each chunk through the Vad2 detector and send its output to the recognizer. End, stop, abort and
 * timeout messages release the recorder and the dump and report to the UI handler. All session
 * state lives in the shared SpeechRecognizerImpl, whose audioFinished flag turns later write and
 * end messages into no-ops.
 */
package com.iflytek.speech;

import android.os.Message;
import android.os.SystemClock;

import com.iflytek.common.pcm.AudioSourceProvider;
import com.iflytek.common.pcm.PcmRecorder;
import com.iflytek.common.thread.BackgroundHandler;
import com.iflytek.common.thread.callback.ThreadType;
import com.iflytek.common.util.net.NetworkUtils;
import com.iflytek.common.log.NewsLog;
import com.iflytek.msc.MscLog;
import com.iflytek.speech.result.RecognitionResult;
import com.iflytek.vad.VadDump;
import com.iflytek.vad.VadResult;
import com.iflytek.vad.Vad2;

final class AudioProcessHandler extends BackgroundHandler{
	final SpeechRecognizerImpl speechImpl;
	/**
	 * Reused for every chunk: Vad2 fills it in place with status, volume, speech bounds and the
	 * processed wavData.
	 */
	private VadResult vadData = new VadResult();
	
	public AudioProcessHandler(SpeechRecognizerImpl speechImpl, ThreadType type) {
		super(type, 0);
		this.speechImpl = speechImpl;
    }
	

	/**
	 * Values of Message.what that execute dispatches on. Codes it does not list fall to the
	 * default case and are ignored.
	 */
	public static final int MSG_PROCESS_AUDIOBEGIN =     16;
    public static final int MSG_PROCESS_AUDIOWRITE =     17;
    public static final int MSG_PROCESS_AUDIOEND =       18;
    public static final int MSG_PROCESS_AUDIOERROR =     19;
    public static final int MSG_PROCESS_ABORT =          20;
    public static final int MSG_PROCESS_ABORT_MSC =      23;
    public static final int MSG_PROCESS_TIMEOUT =        25;
    public static final int MSG_PROCESS_STOPANDGETRESULT = 26;
	
	@Override
	public void execute(Message msg) {
		switch(msg.what){
		case MSG_PROCESS_AUDIOBEGIN:
			if ( NewsLog.isEnabled() ) {
				NewsLog.debug(speechImpl.TAG, "MSG_PROCESS_AUDIOBEGIN");
			}
			
			// Reopens the session. Write and end messages are dropped while audioFinished is true,
			// and it stays true after the previous session ended.
			speechImpl.audioFinished.set(false);
			speechImpl.isIdle = false;
			
			MscLog.appendLog("startSpeechRecognizeSelf");
			// Clears detector state from the previous session before any chunk is checked.
			Vad2.reset();
			
			if (speechImpl.recordTestMode.get()) {
                TestAudioHelper.loadAudio(TestAudioHelper.getConfigText());
            }
			// A recorder left over from an earlier session is stopped first, so it no longer feeds
			// this session.
			if(speechImpl.recorder != null){
				speechImpl.recorder.stopRecording();
				speechImpl.recorder = null;
			}
			// Tries the requested rate first. For example, a failed request at 44100 tries 16000,
			// and if that also fails, 8000. sampleRate keeps the last rate tried, so
			// beginRecognize and the dump are told the rate in use.
			speechImpl.recorder = createRecorder(speechImpl.sampleRate);
            MscLog.appendLog("createDefRecorder");
            if(speechImpl.recorder == null) {
            	if(speechImpl.sampleRate != 16000){
            		speechImpl.sampleRate = 16000;
            		speechImpl.recorder = createRecorder(speechImpl.sampleRate);
            		MscLog.appendLog("create16KRecorder");
            	}
            	if(speechImpl.recorder == null && speechImpl.sampleRate != 8000){
            		speechImpl.sampleRate = 8000;
            		speechImpl.recorder = createRecorder(speechImpl.sampleRate);
            		MscLog.appendLog("create8KRecorder");
            	}
            }
            // Tracks whether each setup step succeeded; later steps run only while it is true.
            boolean mFlag = true;
            // No rate produced a recorder, so error 800001 goes to the UI and the rest of the
            // setup is skipped.
            if(speechImpl.recorder == null){
            	speechImpl.checkRecordPermission();
                MscLog.appendLog("createRecorder=null" );
                speechImpl.uiHandler.sendMessage(speechImpl.uiHandler.obtainMessage(MessageHandler.MSG_ERROR, 800001, 0));
                mFlag =false;
            }
            if (mFlag) {
            	boolean allowPolling = false;
            	speechImpl.recognizer.setEnabled(speechImpl.needPunctuation);
            	
            	// Only the codes -1, 3, 5, 6, 12, 13 and 15 enable polling. Every other value,
            	// including ones not listed in the switch, leaves allowPolling false.
            	int mNetworkType = NetworkUtils.getNetworkType(speechImpl.context);
            	if (NewsLog.isEnabled()) {
                	NewsLog.debug("NetworkType", "network_type = " + mNetworkType);
                }
                switch (mNetworkType) {
                	case -1:
                        allowPolling = true;
                        break;
                    case 1:
                        allowPolling = false;
                        break;
                    case 2:
                        allowPolling = false;
                        break;
                    case 3:
                        allowPolling = true;
                        break;
                    case 4:
                        allowPolling = false;
                        break;
                    case 5:
                        allowPolling = true;
                        break;
                    case 6:
                        allowPolling = true;
                        break;
                    case 7:
                        allowPolling = false;
                        break;
                    case 8:
                        allowPolling = false;
                        break;
                    case 9:
                        allowPolling = false;
                        break;
                    case 10:
                        allowPolling = false;
                        break;
                    case 11:
                        allowPolling = false;
                        break;
                    case 12:
                        allowPolling = true;
                        break;
                    case 13:
                        allowPolling = true;
                        break;
                    case 14:
                        allowPolling = false;
                        break;
                    case 15:
                        allowPolling = true;
                        break;
                }
                // Without polling, Vad2 early start is disabled and the poll interval is 4000.
                // With polling, early start is enabled and the interval drops to 2500.
                if (!allowPolling) {
                	Vad2.setEarlyStartDisable();
                	speechImpl.recognizer.setPollInterval(4000);
                } else {
                	Vad2.setEarlyStartEnable();
                	speechImpl.recognizer.setPollInterval(2500);
                }
                
            	// The same scene string is passed for both arguments.
            	String syndata = speechImpl.asrType.toString();
            	String predata = speechImpl.asrType.toString();
            	// The recognizer must accept the session before recording starts. If it refuses,
            	// nothing further runs in this branch.
            	mFlag = speechImpl.recognizer.beginRecognize(syndata, predata, speechImpl.sampleRate);
            	if(mFlag){
            		// startMonitor before startRecording and pauseMonitor after it bracket the
            		// start of recording. recordStartTime is the base that onData measures its
            		// 30000 cap against.
            		speechImpl.recognizer.startMonitor();
            		speechImpl.recordStartTime = SystemClock.elapsedRealtime();
            		mFlag = speechImpl.recorder.startRecording();
            		if(mFlag){
            			//start dump vad wav file
            			VadDump.startDump(speechImpl.sampleRate);
            			MscLog.appendLog("startRecording" + System.currentTimeMillis());
            			
            			speechImpl.recognizer.pauseMonitor();
            		}else{
            			speechImpl.checkRecordPermission();
            			MscLog.appendLog("startRecording error");
            			speechImpl.errorCode = 801012;
            			speechImpl.uiHandler.sendMessage(speechImpl.uiHandler.obtainMessage(MessageHandler.MSG_ERROR, 801012, 0));
         
            			abortRecognition("AppAbort");
            		}
            	}
            }
			break;
		case MSG_PROCESS_AUDIOWRITE:
			if ( NewsLog.isEnabled() ) {
				NewsLog.debug(speechImpl.TAG, "MSG_PROCESS_AUDIOWRITE");
			}
			if(speechImpl.audioFinished.get()){
				break;
			}
			// msg.obj carries the copy made in SpeechRecognizerImpl.onData; a null payload is
			// skipped.
			if ( msg.obj != null ) {
                byte[] audio = (byte[]) msg.obj;
                processAudio(audio, audio.length);
            }
			break;
		case MSG_PROCESS_AUDIOEND:
			if ( NewsLog.isEnabled() ) {
				NewsLog.debug(speechImpl.TAG, "MSG_PROCESS_AUDIOEND");
			}
			if(speechImpl.audioFinished.get()){
				break;
			}
			// Setting the flag before processing means only the first end message is acted on,
			// even though onData may post several after the 30000 cap.
			speechImpl.audioFinished.set(true);
			if(speechImpl.recorder != null){
				speechImpl.recorder.takeBufferedAudio();
			}
            // A null chunk of length 0 makes processAudio flush Vad2 and then finish the
            // recognition.
            processAudio(null, 0);
            break;
		case MSG_PROCESS_AUDIOERROR:
			if ( NewsLog.isEnabled() ) {
				NewsLog.debug(speechImpl.TAG, "MSG_PROCESS_AUDIOERROR");
			}
			abortRecognition("AppAbort");
			break;
		case MSG_PROCESS_ABORT:
			if ( NewsLog.isEnabled() ) {
				NewsLog.debug(speechImpl.TAG, "MSG_PROCESS_ABORT");
			}
			abortRecognition("UserAbort");
			break;
		case MSG_PROCESS_ABORT_MSC:
			if ( NewsLog.isEnabled() ) {
				NewsLog.debug(speechImpl.TAG, "MSG_PROCESS_ABORT_MSC");
			}
			// Aborts only the recognizer. The recorder, the dump and audioFinished are left as
			// they are.
			speechImpl.recognizer.abortRecognize("AppAbort");
			break;
		case MSG_PROCESS_TIMEOUT:
			if ( NewsLog.isEnabled() ) {
				NewsLog.debug(speechImpl.TAG, "MSG_PROCESS_TIMEOUT");
			}
			// Posted by finishRecognition when no final result arrived within 20000. errorCode is
			// set before the abort so that the UI receives 801013.
			speechImpl.errorCode = 801013;
			abortRecognition("AppAbort");

			if ( speechImpl.uiHandler != null) {
				speechImpl.uiHandler.sendMessage(speechImpl.uiHandler.obtainMessage(MessageHandler.MSG_ERROR, speechImpl.errorCode, 0));
			}
			
			break;
		case MSG_PROCESS_STOPANDGETRESULT:
			if ( NewsLog.isEnabled() ) {
				NewsLog.debug(speechImpl.TAG, "MSG_PROCESS_STOPANDGETRESULT");
			}
			
			// Sent by RecognizerCallback.onData when a final result arrives before audio has
			// ended. msg.obj is the result and arg1 is the isOver flag.
			if (msg.obj == null || !(msg.obj instanceof RecognitionResult)) {
                // wrong call.
                break;
            }
			// Marks the audio finished, so chunks still queued behind this message are dropped.
			speechImpl.audioFinished.set(true);
			
			if (vadData != null) {
                Vad2.getVadAudioInfo(vadData);
            }
			// The UI hears that speech ended before the result is forwarded, and recording stops
			// in between.
			speechImpl.uiHandler.sendMessage(speechImpl.uiHandler.obtainMessage(MessageHandler.MSG_SPEECH_END));
			releaseRecorder();
			VadDump.stopDump();           
            
            if (speechImpl.uiHandler != null) {
                speechImpl.uiHandler.sendMessage(speechImpl.uiHandler.obtainMessage(MessageHandler.MSG_SMS_RESULT, msg.arg1, 0, msg.obj));
            }
            
            // onError clears this handler's queue, which also drops any pending timeout. It then
            // posts MSG_PROCESS_ABORT, so abortRecognition closes the recognizer.
            speechImpl.onError();
            break;
		default:
			break;
		}

	}
	
	/**
	 * Drops every queued message and runnable. Callers use it before posting a message that must
	 * run next, such as begin, abort or error.
	 */
	public void cancelPending() {
    	super.removeCallbacksAndMessages(null);
	}
	
    /**
     * Returns a recorder with speechImpl as its PCM listener, or null if any exception occurs. The
     * exception type is only logged.
     */
    private PcmRecorder createRecorder(int sampleRate) {
    	if ( NewsLog.isEnabled() ) {
    		NewsLog.info(speechImpl.TAG, "getRecorder, sampleRate is " + sampleRate);
    	}

        PcmRecorder r = null;
        try {
        	int as = AudioSourceProvider.getAudioSource();
        	NewsLog.info(speechImpl.TAG, "getRecorder, AudioSource is " + as);
            
            r = new PcmRecorder(as, sampleRate);
            
            r.setListener(speechImpl);
        } catch (Exception e) {
            if (NewsLog.isEnabled()) {
            	NewsLog.debug(speechImpl.TAG, "getRecorder Exception", e);
            }
            if (e instanceof SecurityException) {
                MscLog.appendLog("getRecorderSecurityException");
            } else if (e instanceof IllegalStateException) {
                MscLog.appendLog("getRecorderIllegalStateException");
            } else if (e instanceof IllegalArgumentException) {
                MscLog.appendLog("getRecorderIllegalArgumentException");
            } else {
                MscLog.appendLog("getRecorderOtherException");
            }
            // r is non-null here only when setListener threw after construction; that recorder is
            // stopped before null is returned.
            if (r != null) {
                r.stopRecording();
            }
            r = null;
        }
        return r;
    }
    
    /**
     * Stops and forgets the recorder and resumes the recognizer monitor. It does nothing when no
     * recorder exists, so repeated calls do no harm.
     */
    private void releaseRecorder() {
        if (speechImpl.recorder != null) {
        	speechImpl.recorder.stopRecording();
        	speechImpl.recorder = null;
        	speechImpl.recognizer.resumeMonitor();
        	MscLog.appendLog("releaseRecorder" + System.currentTimeMillis());
        }
    }

    /* finish recognition process and get result. */
    private void finishRecognition() {
    	// Ends the audio side once VAD reports the end of speech. The speech bounds go to the
    	// recognizer's monitor, the UI hears the speech end, recording stops and a timeout is
    	// armed.
    	speechImpl.audioFinished.set(true);

        if (vadData != null) {
            Vad2.getVadAudioInfo(vadData);
            speechImpl.recognizer.finishMonitor();
            speechImpl.recognizer.recordMonitor(vadData.speechStart, vadData.speechEnd, vadData.firstOut);
        }

        // send MSG_SPEECH_END message.
        speechImpl.uiHandler.sendMessage(speechImpl.uiHandler.obtainMessage(MessageHandler.MSG_SPEECH_END));
        MscLog.appendLog("stopSpeechRecognizeSelf");

        // release recorder
        releaseRecorder();
        VadDump.stopDump();    
        
        // Any earlier timeout is removed first, so only one is pending. If nothing clears the
        // queue within 20000, MSG_PROCESS_TIMEOUT aborts with 801013.
        speechImpl.audioHandler.removeMessages(MSG_PROCESS_TIMEOUT);
        speechImpl.audioHandler.sendEmptyMessageDelayed(MSG_PROCESS_TIMEOUT, 20000L);
    }

    /**
     * Shared by the error, user-abort, timeout and failed-start paths. Marks the session finished
     * and idle, aborts the recognizer with the given reason, releases the recorder and stops the
     * dump. Callers send any UI error themselves.
     */
    private void abortRecognition(String reason) {
    	speechImpl.audioFinished.set(true);
    	speechImpl.isIdle = true;

        if (speechImpl.recognizer != null) {
            speechImpl.recognizer.abortRecognize(reason);
        }
        MscLog.appendLog("abortSpeechRecognizeSelf");

        releaseRecorder();
        VadDump.stopDump();    

    }
		
	/**
	 * Feeds one chunk through Vad2 and the recognizer; data null with dataLen 0 signals the end of
	 * input.
	 */
	private void processAudio(byte[] data, int dataLen) {
		if (vadData == null) {
            return;
        }
		speechImpl.recognizer.finishMonitor();
        
        if (data != null && dataLen != 0) {
            Vad2.checkVAD(data, dataLen, vadData);
            long timeNow = System.currentTimeMillis();
            // Volume updates are throttled. With volumeInterval 40 and the last update at 1000, a
            // chunk at 1030 sends nothing and one at 1045 sends vadData.volume. lastVolumeTime
            // starts at 0, so the first chunk always reports.
            if((timeNow - speechImpl.lastVolumeTime) >= speechImpl.volumeInterval) {
            	speechImpl.uiHandler.sendMessage(speechImpl.uiHandler.obtainMessage(MessageHandler.MSG_VOLUME_CHANGE, vadData.volume, 0));
                speechImpl.lastVolumeTime = timeNow;
            }
        } else {
            Vad2.endData();
            MscLog.appendLog("Vad2.endData");
        }

        // The dump receives the raw input, including the null end marker.
        VadDump.writeDump(data);
        // fixFetchData returns the status and fills wavData with processed audio. Only non-empty
        // output is forwarded, both to the recognizer and to the UI as MSG_BUFFER_RECEIVE.
        vadData.status = Vad2.fixFetchData(vadData);
        if(vadData.wavData != null && vadData.wavData.length > 0){
        	speechImpl.recognizer.setVolume(vadData.wavData.length);
        	speechImpl.recognizer.putAudioData(vadData.wavData, vadData.wavData.length);
        	speechImpl.uiHandler.sendMessage(speechImpl.uiHandler.obtainMessage(MessageHandler.MSG_BUFFER_RECEIVE, vadData.wavData));
        }
        if ( NewsLog.isEnabled() ) {
        	NewsLog.debug(speechImpl.TAG, "mVadData.status = " + vadData.status + ", len = " + dataLen);
        }

        // Status 0 marks the first detected speech, once per session. Status 10 with real data
        // aborts with 800010, and status 8 with real data finishes early. For the end marker, 10
        // and 8 do nothing here, because the check below finishes anyway.
        switch (vadData.status) {
        	case 0:
                if (!speechImpl.vadSpeechDetected) {
                	speechImpl.vadSpeechDetected = true;
                    MscLog.appendLog("VadStatus2.ivVAD_OK" + System.currentTimeMillis());
                }
                break;
            case 10:
                if (dataLen != 0) {
                    MscLog.appendLog("vad error no data" + System.currentTimeMillis());
                    speechImpl.errorCode = 800010;
                    abortRecognition("AppAbort");
                    speechImpl.uiHandler.sendMessage(speechImpl.uiHandler.obtainMessage(MessageHandler.MSG_ERROR, 800010, 0));
                }

                break;
            case 8:
                MscLog.appendLog("vad check finish");
                if (dataLen != 0) {
                    // VAD finish, VAD OK and have data
                	finishRecognition();
                }
                break;
            default:
                break;
        }

        if (dataLen == 0) {
            // vad end
        	finishRecognition();
        }
	}
}
