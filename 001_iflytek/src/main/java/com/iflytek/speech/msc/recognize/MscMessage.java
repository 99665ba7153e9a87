/*
 * Carries a typed payload and an extra value from one MscRecognizer to its handler thread.
 */
package com.iflytek.speech.msc.recognize;

/**
 * Message passed to the recognizer's handler.
 */
final class MscMessage
{
	public int type;
	public Object data;
	public Object extra;
	final MscRecognizer recognizer;

	private MscMessage(MscRecognizer rec)
	{
		this.recognizer = rec;
	}

	MscMessage(MscRecognizer rec, byte unused)
	{
		this(rec);
	}
}
