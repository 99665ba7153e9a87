/*
 * Runs a recognition session as a state machine whose public synchronized methods set the status
 * and post numbered messages to a background handler, which calls MscEngine on the engine thread.
 * The usual path is UNINIT, then initialize to INITED, beginRecognize to SESSBEGIN, putAudioData,
 * stopRecognize to AUDIOEND, and finally an abort that the handler completes by ending the session
 * and returning to INITED. The handler's onRsltCb, onStusCb and onErrCb methods are the callback
 * names given to registerNotify; they ignore other sessions' ids and report data, timeouts and
 * errors to the RecognizeCallback. The monitor collects timing marks that are sent as session info
 * when a session ends.
 */
package com.iflytek.speech.msc.recognize;

import android.content.Context;
import android.os.Message;

import com.iflytek.common.thread.BackgroundHandler;
import com.iflytek.common.thread.callback.ThreadType;
import com.iflytek.common.log.NewsLog;
import com.iflytek.msc.MscLog;
import com.iflytek.speech.msc.recognize.callback.RecognizeCallback;
import com.iflytek.vad.VadDump;

/**
 * Msc recognizer.
 */
public final class MscRecognizer
{
	/**
	 * Used in place of a null payload in audio messages.
	 */
	private static final byte[] EMPTY_BYTES = new byte[0];
	  
	private MessageProcessHandler messageHandler = null;
	RecognizeCallback listener = null;
	/**
	 * Counts status callbacks of type 100000 since the last result; beginRecognize and onRsltCb
	 * reset it.
	 */
	int timeoutCount;
	MscEngine engine;
	int timeout = 15000;
	/**
	 * Given to beginSession and multiplied by timeoutCount for the hard timeout check.
	 */
	int pollInterval = 4 * 1000;
	private RecognizeStatus status = RecognizeStatus.UNINIT;
	/**
	 * Set once the final result arrives; onAsrPutData then drops further audio.
	 */
	boolean resultReceived = false;
	/**
	 * While true, the next timeout status only issues an isActive warning and clears it; once
	 * false, timeout statuses count toward the hard timeout.
	 */
	boolean timeoutEnabled = true;
	String initParams = null;
	String lastError = null;
	int sampleRate = 16000;
	MscSessionInfo monitor = new MscSessionInfo();

	/**
	 * Create the MscRecognizer object.
	 * @param context  Context.
	 * @param listener  Callback listener.
	 */
	public MscRecognizer(Context context, RecognizeCallback listener)
	{
		this.engine = new MscEngine(context);
		this.listener = listener;
	}
	
	public final void prepare()
	{
		engine.init();
	}
	
	public final void setEnabled(boolean enabled)
	{
		engine.setEnabled(enabled);
	}
	
	public final void release()
	{
		engine.release();
	}
	
	/**
	 * Set query period.
	 * @param interval  Millisecond.
	 */
	public final void setPollInterval(int interval)
	{
		this.pollInterval = interval;
	}

	/**
	 * Initialize the recognizer.
	 * @param param  Init param.
	 */
	public final synchronized void initialize(String param)
	{
		// The timeout is reset to 15000 on each call; the handler is created once and applies the
		// parameters to the engine on its own thread, after the status already reads INITED.
		this.initParams = param;
		this.timeout = 15000;
		if (this.messageHandler == null)
			this.messageHandler = new MessageProcessHandler(this, ThreadType.MSC_ENGINE_THREAD, 0);
		this.setStatus(RecognizeStatus.INITED);
		this.messageHandler.sendMessage(this.messageHandler.obtainMessage(1));
		MscLog.appendLog("Initialize");
	}

	/**
	 * Uninitialize the recognizer.
	 */
	public final synchronized void uninitialize()
	{
		// The abort clears queued messages and posts its own end message before message 0, which
		// ends any session and logs out.
		if (this.messageHandler != null && RecognizeStatus.UNINIT != this.getStatus())
		{
			this.abortRecognize("AppAbort");
			this.setStatus(RecognizeStatus.UNINIT);
			this.messageHandler.sendMessage(this.messageHandler
					.obtainMessage(0));
			MscLog.appendLog("Uninitialize");
		}
		else
			MscLog.appendLog("NoNeedUninit");
	}

	/**
	 * Begin recognize session.
	 */
	public final synchronized boolean beginRecognize(String param, String sessionId, int type)
	{
		MscLog.appendLog("BeginRecognize");
		monitor.reset();
		monitor.markSessionStart();
		monitor.setCallerAppId(initParams);

		// Begins only from INITED; any other state reports event 801007 and returns false.
		if (this.getStatus() != RecognizeStatus.INITED)
		{
			lastError = "beginRecognize.mStatus=" + getStatus();
			MscLog.appendLog(lastError);
			if (this.listener != null)
				this.listener.onEvent(801007);
			return false;
		}
		if (this.messageHandler == null) {
			lastError = "beginRecognize.mMessageProcess=null";
			MscLog.appendLog(lastError);
			if (this.listener != null)
				this.listener.onEvent(801008);
			return false;
		}
		
		// The type argument is stored as the sample rate and passed to beginSession.
		sampleRate = type;
		this.resultReceived = false;
		this.timeoutEnabled = true;
		timeoutCount = 0;
		this.lastError = null;
		// The status changes before the handler opens the session, so putAudioData accepts audio
		// immediately.
		this.setStatus(RecognizeStatus.SESSBEGIN);
		MscMessage item = new MscMessage(this, (byte) 0);
		item.type = MscMessageType.SESSION_BEGIN;
		item.data = param;
		item.extra = sessionId;
		this.messageHandler.sendMessage(this.messageHandler.obtainMessage(
				2, item));
		return true;
	}

	/**
	 * Stop recognize session.
	 */
	public final synchronized void stopRecognize()
	{
		// Valid only in SESSBEGIN; AUDIOEND makes putAudioData drop later chunks, and message 3
		// sends the end-of-audio write.
		monitor.markStop();
		MscLog.appendLog("StopRecognize");
		if (this.getStatus() != RecognizeStatus.SESSBEGIN)
		{
			lastError = "stopRecognize-mStatus=" + getStatus();
			MscLog.appendLog(lastError);
			if (this.listener != null)
				this.listener.onEvent(801007);
		}
		else if (this.messageHandler == null)
		{
			lastError = "stopRecognize.mMessageProcess=null";
			MscLog.appendLog(lastError);
			if (this.listener != null)
				this.listener.onEvent(801008);
		}
		else
		{
			this.setStatus(RecognizeStatus.AUDIOEND);
			this.messageHandler.sendMessage(this.messageHandler
					.obtainMessage(3));
		}
	}

	/**
	 * Abort current recognize session.
	 */
	public final synchronized void abortRecognize(String hints)
	{
		MscLog.appendLog("AbortRecognize");
		this.doAbort(hints);
	}

	/**
	 * Does nothing in INITED or ABORT; otherwise it discards all queued messages, including
	 * pending audio, and posts message 4, whose handler ends the session. The handler thread also
	 * calls it when the final result arrives.
	 */
	final synchronized void doAbort(String hints)
	{
		if (this.status == RecognizeStatus.INITED
				|| this.status == RecognizeStatus.ABORT)
		{
			MscLog.appendLog("NoNeedAbortRecognize");
			return;
		}

		if (this.messageHandler == null)
		{
			this.lastError = "abortRecognize.mMessageProcess=null";
			MscLog.appendLog(this.lastError);
			if (this.listener != null)
				this.listener.onEvent(801008);
		}
		else
		{
			this.messageHandler.clearCallbacksAndMessages();
			this.setStatus(RecognizeStatus.ABORT);
			MscMessage item = new MscMessage(this, (byte) 0);
			item.type = MscMessageType.SESSION_ABORT;
			item.data = hints;
			this.messageHandler.sendMessage(this.messageHandler.obtainMessage(
					4, item));
		}
	}

	/**
	 * Adds data to the queue for processing.
	 * 
	 * @param data
	 *            audio data.
	 * @param length
	 *            length of the data.
	 */
	public final synchronized void putAudioData(byte[] data, int length)
	{
		// Audio is silently dropped outside SESSBEGIN; the array is stored in the message without
		// a copy and read later by the handler.
		if (this.status != RecognizeStatus.SESSBEGIN || this.messageHandler == null)
			return;
		MscMessage item = new MscMessage(this, (byte) 0);
		item.type = MscMessageType.AUDIO_DATA;
		item.data = data;
		item.extra = length;
		this.messageHandler.sendMessage(this.messageHandler.obtainMessage(
				5, item));
	}

	/**
	 * Get the recognizer status.
	 * @return  See RecognizeStatus.
	 */
	final synchronized RecognizeStatus getStatus()
	{
		return this.status;
	}

	private synchronized void setStatus(RecognizeStatus status)
	{
		this.status = status;
	}
	
	/**
	 * Skips the warning step, so the next timeout status goes straight to the hard timeout check.
	 */
	public final void disableTimeout()
	{
		this.timeoutEnabled = false;
	}
	
	public final void finishMonitor()
	{
		monitor.markVadAudio();
	}
	
	public final void setVolume(int val)
	{
		monitor.addVadAudioWait(val);
	}

	public final void startMonitor()
	{
		monitor.markRecOpen();
	}

	public final void pauseMonitor()
	{
		monitor.markRecReady();
	}

	public final void resumeMonitor()
	{
		monitor.markRecClose();
	}

	public final void flushMonitor()
	{
		monitor.markRecStart();
	}

	public final void resetMonitor()
	{
		monitor.markUserStop();
	}

	public final void reportMonitor()
	{
		monitor.markUiFirstResult();
	}

	public final void clearMonitor()
	{
		monitor.markUiLastResult();
	}

	public final void recordMonitor(int start, int len, int num)
	{
		monitor.setVadPositions(start, len, num);
	}
	
	public final void setUserInfo(String userInfo)
	{
		this.engine.setUserInfo(userInfo);
	}

	public final void setLocation(String location)
	{
		this.engine.setLocation(location);
	}

	public final void flush()
	{
		engine.flush();
	}
	
	public final void setUserData(String userData) 
	{
		engine.setUserData(userData);
	}
	
	public final void setGrammarId(String grammarId)
	{
		engine.setGrammarId(grammarId);
	}

	// inner class
	class MessageProcessHandler extends BackgroundHandler
	{
		final MscRecognizer recognizer;
		/**
		 * The message most recently taken from the queue; clear, quit and uninit reset it.
		 */
		MscMessage pending = null;
	  
		public MessageProcessHandler(MscRecognizer recognizer, ThreadType type, int priority)
		{
			super(type, priority);
			this.recognizer = recognizer;
		}

		@Override
		public void execute(Message msg)
		{
			// Codes 1 init, 0 uninit, 2 begin, 3 audio end, 4 end after abort, 5 audio, 8 clear
			// and 9 quit; any other code is ignored.
			switch (msg.what)
			{
			case 1:
				onAsrInit();
				break;
			case 0:
				onAsrUninit();
				break;
			case 2:
				this.pending = (MscMessage) msg.obj;
				if (this.pending != null)
					onAsrBegin((String) this.pending.data,
						(String) this.pending.extra);
				break;
			case 3:
				onAsrAudioEnd();
				break;
			case 4:
				String hint = null;
				if (msg.obj != null)
				{
					pending = (MscMessage) msg.obj;
					hint = (String) pending.data;
				}
				onAsrEnd(hint);
				break;
			case 5:
				this.pending = (MscMessage) msg.obj;
				if (this.pending != null)
				{
					// A missing payload becomes an empty array with length 0, which writeAudio
					// sends as an ordinary empty chunk, not as end of audio.
					byte[] data = EMPTY_BYTES;
					int length = 0;
					if (this.pending.data != null)
						data = (byte[]) this.pending.data;
					if (this.pending.extra != null)
						length = ((Integer) this.pending.extra).intValue();
					onAsrPutData(data, length);
				}
				break;
			case 8:
				onClear();
				break;
			case 9:
				onQuit();
				break;
			}
		}
		
		public void clearCallbacksAndMessages()
		{
			super.removeCallbacksAndMessages(null);
		}

		void onClear()
		{
			super.removeCallbacksAndMessages(null);
			this.pending = null;
		}

		void onQuit()
		{
			super.removeCallbacksAndMessages(null);
			this.pending = null;
		}

		void onAsrInit()
		{
			this.recognizer.engine.setParams(this.recognizer.initParams,
					this.recognizer.timeout);
			VadDump.clearDumps();
			MscLog.appendLog("onAsrInit");
		}

		/**
		 * Ends any open session and logs out; onQuit then clears the queue again.
		 */
		void onAsrUninit()
		{
			super.removeCallbacksAndMessages(null);
			this.pending = null;
			this.recognizer.engine.endSession("unint\0");
			this.recognizer.engine.logout();
			this.onQuit();
			MscLog.appendLog("onAsrUninit");
		}

		void onAsrPutData(byte[] data, int length)
		{
			// Audio is dropped once the session is idle, aborted, or has already delivered its
			// final result.
			if (this.recognizer.getStatus() == RecognizeStatus.INITED
					|| this.recognizer.getStatus() == RecognizeStatus.ABORT
					|| this.recognizer.resultReceived)
				return;
			this.recognizer.monitor.markFirstAudio();
			// A failed write reports the engine's error code and aborts the session.
			if (!this.recognizer.engine.writeAudio(data, length))
			{
				this.recognizer.lastError = "putAudioData error";
				MscLog.appendLog(this.recognizer.lastError);
				this.recognizer.listener.onEvent(this.recognizer.engine.getErrorCode());
				this.recognizer.abortRecognize("AppAbort");
			}
		}

		/**
		 * Any failure in login, session begin or callback registration reports the engine error
		 * code and resets the status to INITED so beginRecognize can be called again.
		 */
		void onAsrBegin(String param, String id)
		{
			if (this.recognizer.engine.login())
			{
				this.recognizer.monitor.markSsb();
				if (this.recognizer.engine.beginSession(param,
							this.recognizer.sampleRate,
							this.recognizer.pollInterval)
					&& this.recognizer.engine.registerNotify("onRsltCb",
							"onStusCb", "onErrCb", this))
				{
					return;
				}
			}

			this.recognizer.lastError = "onAsrBegin error";
			MscLog.appendLog(this.recognizer.lastError);
			if (this.recognizer.listener != null)
				this.recognizer.listener.onEvent(this.recognizer.engine.getErrorCode());
			this.recognizer.setStatus(RecognizeStatus.INITED);
		}

		void onStusCb(char[] id, int type, int step, int size, byte[] msg)
		{
			if (NewsLog.isEnabled())
			{
				NewsLog.debug("SPEECH_MscRecognizer", "onStusCb type = " + type + ", status = " + step);
			}
			if (id == null)
				return;
			// Callbacks for a session other than the current one are ignored.
			if (!String.valueOf(id).equals(this.recognizer.engine.getSessionId()))
				return;
			// With pollInterval 4000 and timeout 15000, call 1 warns when timeoutEnabled is set,
			// calls 2 and 3 give 8000 and 12000, and call 4 gives 16000 and raises 800004; every
			// later call raises it again until a result resets the count.
			if (100000 == type)
			{
				this.recognizer.timeoutCount += 1;
				if (this.recognizer.timeoutEnabled)
				{
					this.recognizer.timeoutEnabled = false;
					this.recognizer.lastError = "onAsrEnd.getResult maybetimeout";
					MscLog.appendLog(this.recognizer.lastError);
					if (this.recognizer.listener != null)
						this.recognizer.listener.isActive();
				}
				else if (this.recognizer.timeoutCount * this.recognizer.pollInterval >= this.recognizer.timeout)
				{
					this.recognizer.lastError = "onAsrEnd.getResult timeout";
					MscLog.appendLog(this.recognizer.lastError);
					if (this.recognizer.listener != null)
						this.recognizer.listener.onEvent(800004);
				}
			}
			else if (4 == type)
			{
				this.recognizer.timeoutEnabled = false;
				this.recognizer.monitor.markNetSlow();
				this.recognizer.lastError = "onAsrEnd.getResult maybetimeout";
				MscLog.appendLog(this.recognizer.lastError);
				if (this.recognizer.listener != null)
					this.recognizer.listener.isActive();
			}
		}

		void onRsltCb(char[] id, byte[] rslt, int rsltLen, int rsltStatus)
		{
			if (NewsLog.isEnabled())
			{
				NewsLog.debug("SPEECH_MscRecognizer", "onRsltCb resultstatus = " + rsltStatus);
			}
			if (id == null)
				return;
			if (!String.valueOf(id).equals(this.recognizer.engine.getSessionId()))
				return;
			// Any result resets the timeout count.
			this.recognizer.timeoutCount = 0;
			this.recognizer.engine.setResult(rslt);
			// The last result ends the session.
			if (getResult(rsltStatus) == 5)
				this.recognizer.doAbort("AppAbort");
		}
		
		/**
		 * Forwards the error type to the listener and logs it, without ending the session.
		 */
		void onErrCb(char[] id, int type, byte[] msg)
		{
			if (NewsLog.isEnabled())
			{
				NewsLog.debug("SPEECH_MscRecognizer", "onErrCb errorcode = " + type);
			}
			if (id == null)
				return;
			if (!String.valueOf(id).equals(this.recognizer.engine.getSessionId()))
				return;
			if (this.recognizer.listener != null)
				this.recognizer.listener.onEvent(type);
			this.recognizer.lastError = "onErrCb" + type;
			MscLog.appendLog(this.recognizer.lastError);
		}

		/**
		 * A failed end write reports the engine's error code and leaves the status unchanged.
		 */
		void onAsrAudioEnd()
		{
			this.recognizer.monitor.markLastAudio();
			if (!this.recognizer.engine.endAudio())
			{
				this.recognizer.lastError = "onAsrEnd.endPutData error";
				MscLog.appendLog(this.recognizer.lastError);
				if (this.recognizer.listener != null)
					this.recognizer.listener.onEvent(this.recognizer.engine
							.getErrorCode());
			}
		}

		void onAsrEnd(String hints)
		{
			// The monitor's JSON is stored in the session before it ends.
			this.recognizer.engine.setParam("sessinfo",
					this.recognizer.monitor.toJsonString());
			if (this.recognizer.listener != null)
			{
				// The flow values are queried only when a listener exists, and their results are
				// discarded.
				this.recognizer.engine.getUpflow();
				this.recognizer.engine.getDownflow();
			}
			this.recognizer.engine.endSession(hints);
			// Clearing the queue before returning to INITED keeps stale messages from running in
			// the next session.
			this.onClear();
			this.recognizer.setStatus(RecognizeStatus.INITED);
			MscLog.appendLog(hints);
		}

		private int getResult()
		{
			int ret = this.recognizer.engine.getResultStatus();
			return getResult(ret);
		}
		
		/**
		 * Status 0 delivers a partial result, and status 5 delivers the final one and sets
		 * resultReceived; both turn off the timeout warning. Other values pass through unchanged.
		 */
		public int getResult(int ret)
		{
			switch (ret)
			{
			case 0:
				this.recognizer.timeoutEnabled = false;
				this.recognizer.monitor.markFirstResult();
				if (this.recognizer.listener != null)
					this.recognizer.listener.onData(this.recognizer.engine.getResult(), false);
				break;
			case 5:
				this.recognizer.timeoutEnabled = false;
				this.recognizer.monitor.markLastResult();
				if (this.recognizer.listener != null)
					this.recognizer.listener.onData(this.recognizer.engine.getResult(), true);
				this.recognizer.resultReceived = true;
				break;
			default:
				break;
			}
			return ret;
		}
	}
}
