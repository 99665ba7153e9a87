/*
 * Indexed result segment with a word count and a list of scored words.
 */
package com.iflytek.speech.result;

import java.util.ArrayList;

public final class ResultSegment {
	    public int index;
	public int wordCount;
	   public ArrayList<WordScore> words = new ArrayList();

	public ResultSegment() {
	}
}
