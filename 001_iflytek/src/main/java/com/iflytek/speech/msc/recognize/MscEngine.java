/*
 * Wraps the native MSC speech API for one recognition client: it logs in using an init string
 * built by MscConfig, opens a session, registers callbacks, streams PCM chunks, polls results and
 * ends the session. The session handle, the last error code, the last result and one reused
 * MSCSessionInfo are shared by all methods, and most calls refresh errorcode from it. The expected
 * order is setParams, login, beginSession, registerNotify, writeAudio repeatedly, endAudio,
 * getResultStatus or getResult, then endSession; logout closes the login.
 */
package com.iflytek.speech.msc.recognize;

import java.util.Arrays;

import android.content.Context;
import android.text.TextUtils;

import com.iflytek.common.log.NewsLog;
import com.iflytek.msc.MSC;
import com.iflytek.msc.MSCSessionInfo;
import com.iflytek.msc.MscLog;
import com.iflytek.speech.msc.MscConfig;

/**
 * MscEngine is responsible for posting a request to msc server, and communicate
 * with server. After login, you can call beginSession to get a session Id
 * begin, write PCM data or get Result in the session.
 */
public final class MscEngine
{
	/**
	 * Passed to buildInitParams at login, and compared in setGrammarId to decide whether init must
	 * log in again.
	 */
	private String grammarId = null;
	/**
	 * Single out-parameter reused by every MSC call, so errorcode, buffer, rsltstatus and
	 * sesstatus must be read right after the call that filled them.
	 */
	private MSCSessionInfo sessionInfo = new MSCSessionInfo();
	private MscConfig mscSession = null;
	private String param = null;
	private int timeout = 15000;
	private boolean loginSuccess = false;
	/**
	 * True when MscConfig had no session id at the last login; login later logs in again once one
	 * has been set.
	 */
	private boolean sidNullFlag = false;
	/**
	 * Null whenever no session is open; writeAudioData, getIntParam, setParam and endSession all
	 * check it before calling MSC.
	 */
	private char[] sessionId = null;
	private int errorcode = 0;
	/**
	 * Makes endAudio send the final write only once per session; beginSession resets it.
	 */
	private boolean isEndPutData = false;
	private byte[] result = null;
	private String enderPuter = "\0";
	/**
	 * Starts true so that the first init performs a login.
	 */
	private boolean grammarChanged = true;
	private Context context;

	public MscEngine(Context context)
	{
		this.mscSession = new MscConfig(context);
		this.context = context.getApplicationContext();
	}

	/**
	 * Resets the scene on every call, but logs out and in again only when the grammar id changed
	 * since the last init.
	 */
	public final synchronized void init()
	{
		mscSession.resetScene();
		if (grammarChanged)
		{
			logout();
			login();
			grammarChanged = false;
		}
	}

	public final void setEnabled(boolean enabled)
	{
		mscSession.setDwaEnabled(enabled);
	}

	public final void release()
	{
		mscSession.disableAcp();
	}

	/**
	 * Clearing loginSuccess makes the next login() call MSC.login again without calling MSC.logout
	 * first.
	 */
	public final synchronized void setParams(String param, int timeout)
	{
		this.loginSuccess = false;
		this.param = param;
		this.timeout = timeout;
	}

	public final synchronized void logout()
	{
		if (loginSuccess)
		{
			int err = MSC.logout();
			if (NewsLog.isEnabled())
				NewsLog.info("SPEECH_MscEngine", "logout result : "+err);
			this.loginSuccess = false;
		}
	}

	/**
	 * Returns true at once when already logged in, unless the session id was empty at that login
	 * and is now set; then it logs out and recurses, and the recursion takes the first branch
	 * because logout cleared loginSuccess.
	 */
	public final synchronized boolean login()
	{
		if (!loginSuccess)
		{
			final String param = this.param;
			final int timeout = this.timeout;
			this.loginSuccess = false;
			// Passes the same values back, so the only effect is clearing loginSuccess.
			this.setParams(param, timeout);
			String initStr = mscSession.buildInitParams(this.param, this.timeout, this.grammarId);
			this.sidNullFlag = TextUtils.isEmpty(mscSession.getSessionId());
			this.errorcode = MSC.login(initStr.getBytes(), context, NewsLog.isEnabled());
			MscLog.appendLog("MSClogin,Err=" + this.errorcode);
			if (NewsLog.isEnabled())
				NewsLog.debug("SPEECH_MscEngine", "MSClogin Err = " + this.errorcode);
			// Login counts as successful only for error code 0.
			if (0 == this.errorcode)
				this.loginSuccess = true;
			if (!this.loginSuccess)
			{
				MscLog.appendLog("InitAgainErr=" + this.errorcode);
				return false;
			}
		}
		else if (this.sidNullFlag && !TextUtils.isEmpty(mscSession.getSessionId()))
		{
			logout();
			return login();
		}
		return true;
	}

	/**
	 * Begin a session.
	 * @param param  Parameter string.
	 * @param sampleRate  Audio sample rate.
	 * @param interval  Poll interval.
	 * @return  true if the session began.
	 */
	public final boolean beginSession(String param, int sampleRate, int interval)
	{
		String sessParamStr = mscSession.buildSessionParams(param, sampleRate, this.timeout, interval);
		String grammar = mscSession.buildGrammar();
		this.isEndPutData = false;
		// Scenes 19 and 20 use protocol value "1" and every other scene "50"; it is set before
		// each session begins.
		if (mscSession.getScene() == 19 || mscSession.getScene() == 20)
			MSC.QMSPSetParam("prot_ver".getBytes(), "1".getBytes());
		else
			MSC.QMSPSetParam("prot_ver".getBytes(), "50".getBytes());
		this.sessionId = MSC.QISRSessionBegin(grammar.getBytes(),
				sessParamStr.getBytes(), this.sessionInfo);

		this.errorcode = this.sessionInfo.errorcode;
		// Failure is reported when either the error code is nonzero or no handle came back.
		if (this.errorcode != 0 || this.sessionId == null)
		{
			MscLog.appendLog("SessBeginErr=" + this.errorcode);
			return false;
		}
		else if (NewsLog.isEnabled())
		{
			NewsLog.debug("SPEECH_MscEngine", "SessBeginSessId=" + new String(this.sessionId));
		}
		MscLog.appendLog("SessBeginSessId=" + new String(this.sessionId));
		return true;
	}

	/**
	 * Register callbacks.
	 */
	public final boolean registerNotify(String resultCb, String statusCb, String errorCb,
			Object msgProc)
	{
		// Must follow a successful beginSession because it uses the current handle; the three
		// strings name callback methods on msgProc.
		this.errorcode = MSC.QISRRegisterNotify(this.sessionId, resultCb,
				statusCb, errorCb, msgProc);
		if (this.errorcode != 0)
		{
			MscLog.appendLog("QISRRegisterNotifyErr=" + this.errorcode);
			return false;
		}
		return true;
	}

	/**
	 * End a session.
	 * @param hints  Hints for the reason of ending.
	 * @return Returns the session Id.
	 */
	public final String endSession(String hints)
	{
		String sid = null;

		if (this.sessionId != null)
		{
			// The server sid is read before QISRSessionEnd, while the handle is still valid, and
			// trimmed of buffer padding.
			if (this.sessionId != null
					&& 0 == MSC.QISRGetParam(this.sessionId, "sid".getBytes(),
							sessionInfo)
					&& sessionInfo.buffer != null)
				sid = new String(sessionInfo.buffer).trim();
			MscLog.appendLog("MspSid = " + sid);

			MscLog.appendLog("SessEndBegin" + System.currentTimeMillis());
			MSC.QISRSessionEnd(this.sessionId, hints.getBytes());
			MscLog.appendLog("SessEndEnd" + System.currentTimeMillis());
			// Clearing the handle makes a repeated endSession a no-op that returns null.
			this.sessionId = null;
		}

		return sid;
	}
	
	/**
	 * Put audio data to msc server. When end of audio, the parameter must be
	 * null and zero.
	 * 
	 * @param data
	 *            A set of PCM data.
	 * @param length
	 *            length of the data.
	 * @return returns true for success.
	 */
	public final boolean writeAudio(byte[] data, int length)
	{
		// Only null together with length 0 means end of audio; any other input is written as an
		// ordinary chunk with status 2.
		if (data == null && length == 0)
			return endAudio();

		return writeAudioData(data, length, 2);
	}

	/**
	 * Notify that audio stream ended.
	 */
	public final boolean endAudio()
	{
		if (this.isEndPutData)
			return true;
		byte[] dummy = new byte[0];
		// The flag is set before the write, so a failed final write is not retried and later calls
		// return true.
		this.isEndPutData = true;
		return writeAudioData(dummy, 0, 4);
	}
	
	/**
	 * Get last error code.
	 */
	public final int getErrorCode()
	{
		return this.errorcode;
	}

	/**
	 * Returns false without touching errorcode when no session is open.
	 */
	private boolean writeAudioData(byte[] data, int length, int status)
	{
		if (this.sessionId == null)
			return false;
		int ret = MSC.QISRAudioWrite(this.sessionId, data, length, status,
				sessionInfo);
		this.errorcode = sessionInfo.errorcode;
		return (ret == 0);
	}

	/**
	 * Maps rsltstatus to a code: 0 with data gives 0, 0 without data or 2 gives 2, 5 gives 5; a
	 * nonzero error or any other status is logged and gives -1.
	 */
	private int fetchResult()
	{
		this.result = MSC.QISRGetResult(this.sessionId, sessionInfo);
		this.errorcode = sessionInfo.errorcode;
		if (this.errorcode == 0)
		{
			int status = sessionInfo.rsltstatus;
			if (NewsLog.isEnabled())
				NewsLog.info("SPEECH_MscEngine", "Result = " + Arrays.toString(this.result) + ", RsltStatus is " + status);
			switch (status)
			{
			case 0:
				if (this.result == null)
				{
					if (NewsLog.isEnabled())
						NewsLog.info("SPEECH_MscEngine", "Result: noResult errorcode is " + this.errorcode);
					return 2;
				}
				return 0;
			case 2:
				return 2;
			case 5:
				return 5;
			}
		}
		MscLog.appendLog("GetResultErr=" + this.errorcode);
		return -1;
	}

	public final int getUpflow()
	{
		// The parameter name is followed by the NUL character held in enderPuter.
		return getIntParam("upflow" + enderPuter);
	}

	public final int getDownflow()
	{
		return getIntParam("downflow" + enderPuter);
	}

	/**
	 * Returns 0 when there is no session, the query fails, or the buffer is empty or not numeric;
	 * a buffer of " 1024 " is trimmed and gives 1024.
	 */
	private int getIntParam(String name)
	{
		int result = 0;
		if (this.sessionId != null)
		{
			if (0 == MSC.QISRGetParam(this.sessionId, name.getBytes(),
					sessionInfo))
				if (sessionInfo.buffer != null)
				{
					String str = new String(sessionInfo.buffer).trim();
					if (!TextUtils.isEmpty(str))
					{
						try
						{
							result = Integer.parseInt(str);
						}
						catch (NumberFormatException e)
						{
						}
					}
				}
		}
		return result;
	}
	
	/**
	 * Get the result status.
	 * @return  The status code.
	 */
	public final int getResultStatus()
	{
		// Before end of audio, a nonzero sesstatus yields 2 without polling; after endAudio the
		// server is always polled.
		int ret = 0;
		if (!this.isEndPutData)
		{
			if (0 != this.sessionInfo.sesstatus)
				ret = 2;
			else
			{
				if (NewsLog.isEnabled())
					NewsLog.info("SPEECH_MscEngine", "putData getResult");
				ret = fetchResult();
			}
		}
		else
			ret = fetchResult();
		return ret;
	}
	
	public final void setResult(byte[] result)
	{
		this.result = result;
	}
	
	/**
	 * Get the result byte array.
	 * @return  The last result data.
	 */
	public final byte[] getResult()
	{
		return this.result;
	}
	
	public final void setParam(String paramName, String paramValue)
	{
		if (this.sessionId != null)
			MSC.QISRSetParam(this.sessionId, paramName.getBytes(), paramValue.getBytes());
	}
	
	public final String getSessionId()
	{
		// Callbacks compare incoming ids against this string.
		return (sessionId != null) ? String.valueOf(sessionId) : null;
	}
	
	public final void setUserInfo(String userInfo)
	{
		mscSession.setSessionId(userInfo);
	}

	public final void setLocation(String location)
	{
		mscSession.setTelNumber(location);
	}

	public final void flush()
	{
		mscSession.disablePrs();
	}

	public final void setUserData(String userData)
	{
		mscSession.setDownFrom(userData);
	}
	
	/**
	 * A change is flagged when a non-empty id differs from the old one, or when an empty id
	 * replaces a non-empty one; "a" to "a" and null to "" flag nothing, while "a" to null does.
	 */
	public final void setGrammarId(String grammarId)
	{
		if (!TextUtils.isEmpty(grammarId))
		{
			if (!grammarId.equals(this.grammarId))
				grammarChanged = true;
		}
		else
		{
			if (!TextUtils.isEmpty(this.grammarId))
				grammarChanged = true;
		}
		this.grammarId = grammarId;
	}
}
