/*
 * Holds one calculatePos result: the start and end text positions reached, that text, and the text
 * shown before it.
 */
package com.iflytek.speech.msc.tts;

public final class RecognizePosition {
	public String prevContent;
	public String currentContent;
	public int lastTextPos;
	public int currTextPos;

	@Override
	public final String toString() {
		return "RecognizePosition [lastTextPos=" + lastTextPos + ", currTextPos=" + currTextPos
				+ ", mCurrentContent=" + currentContent + ", mPrevContent=" + prevContent + "]";
	}
}
