package com.iflytek.speech.msc.recognize;

/**
 * Recognizer status.
 */
public enum RecognizeStatus
{
	/**
	 * MscRecognizer moves from INITED to SESSBEGIN to AUDIOEND, then ABORT, then back to INITED.
	 */
	UNINIT,			/* uninitialized */
	INITED,			/* initialized */
	SESSBEGIN,		/* session begun */
	AUDIOEND,		/* audio ended */
	ABORT,			/* aborted */
	UPLOADUSERDATA,	/* uploadUserData */
	UPLOADCONTACT;	/* uploadContacts */
}
