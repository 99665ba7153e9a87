/*
 * One recognized word's text paired with an integer score.
 */
package com.iflytek.speech.result;

public final class WordScore {
	public String text;
	public int score;
}
