/*
 * Mutable recognition result holding text, type, time span, final flag and a segment list that
 * starts empty.
 */
package com.iflytek.speech.result;

import java.util.ArrayList;

public final class RecognitionResult {
	public int beginTime;
	public String text;
	public int type;
	public ArrayList<ResultSegment> segments = new ArrayList();
    public int endTime;
    public boolean isFinal;

	public RecognitionResult() {
	}
}
