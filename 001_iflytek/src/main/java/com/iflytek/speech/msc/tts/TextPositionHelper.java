/*
 * Maps a playback byte offset back to the part of the spoken text it has reached. reset sets the
 * text and clears all progress. Each calculatePos call then continues from the character after the
 * last one reached, counting one byte per single-byte character and two per other character. A
 * pause marker found in the first chunk shifts later positions back. Chunks made only of
 * punctuation are hidden. All state is read and written under lock.
 */
package com.iflytek.speech.msc.tts;

import android.text.TextUtils;

import com.iflytek.common.log.NewsLog;

import java.util.regex.Pattern;

/**
 * 计算数据流对应的文本位置
 * 
 * 根据播放数据的字节位置计算对应的文本内容和文本位置
 * 
 */
public class TextPositionHelper {

	// 当前处理的文本
	private String text;

	// 上一次提取的文本内容
	private String prevContent;

	// 上次计算到的文本位置（pos）
	private int lastIndex = 0;

	// 文本位置对应的文本字节（bytes）
	private int lastBytePos = 0;

	// 已计算的次数，为 0 时从文本开头计算
	private int count = 0;

	/**
	 * Length of a pause marker found in the first chunk; later positions are moved back by this
	 * many.
	 */
	private int skipBytes = 0;

	private Object lock = new Object();

	private static volatile TextPositionHelper instance = null;

	private TextPositionHelper() {
	}

	public static TextPositionHelper getInstance() {
		if (instance == null) {
			synchronized (TextPositionHelper.class) {
				if (instance == null) {
					instance = new TextPositionHelper();
				}
			}
		}

		return instance;
	}

	/**
	 * 重置当前参数
	 * 
	 * @param text
	 *            当前播放的文本
	 */
	public final void reset(String text) {
		synchronized (lock) {
			this.text = text;
			this.lastIndex = 0;
			this.lastBytePos = 0;
			this.prevContent = null;
			this.count = 0;
			this.skipBytes = 0;
		}
	}

	/**
	 * 计算当前文本位置 并提取文本
	 * 
	 * @param bytePos
	 *            当前播放的文本所在的字节位置
	 * @return RecognizePosition 包含了上一次文本位置，当前文本位置，提取的文本内容，上一次文本内容；无可显示内容时返回 null
	 */
	public final RecognizePosition calculatePos(int bytePos) {
		NewsLog.debug("TextPositionHelper", "calculatePos bytePos = " + bytePos);
		RecognizePosition position = null;

		synchronized (lock) {
			if (null == text) {
				return position;
			}

			// An offset behind what was already reached yields null, so positions only move
			// forward.
			if (lastBytePos > bytePos) {
				return position;
			}

			position = new RecognizePosition();
			if (!TextUtils.isEmpty(prevContent)) {
				position.prevContent = prevContent;
			}

			int addBytePos = lastBytePos;
			// 上次位置的下一个
			int initPos = 0;
			if (count != 0) {
				initPos = lastIndex + 1;
			}

			position.lastTextPos = initPos;

			// Example: text "ab中" with bytePos 3 counts 1, 2, 4 and stops at i=2, giving
			// lastBytePos 4 and content "ab中". If the text ends before bytePos, lastIndex and
			// lastBytePos keep their old values.
			for (int i = initPos; i < text.length(); i++) {
				char textChar = text.charAt(i);
				if (isSingleByte(textChar)) {
					addBytePos += 1;
				} else {
					addBytePos += 2;
				}
				NewsLog.debug("TextPositionHelper",
						" i = " + i + " addBytePos = " + addBytePos + " textChar = " + textChar);
				if (addBytePos >= bytePos) {
					lastIndex = i;
					lastBytePos = addBytePos;
					break;
				}
			}

			position.currTextPos = lastIndex;
			position.currentContent = text.substring(position.lastTextPos, position.currTextPos + 1);

			// 记下处理次数
			count++;

			// 第一次读 检测停顿 & 跳过停顿字节数 & 播放内容不能包含停顿
			if (position.lastTextPos == 0) {
				String breakStr = null;
				String p = position.currentContent;
				if (!TextUtils.isEmpty(p)) {
					String key1 = "[p3000]";
					String key2 = "<break time=\"3000ms\"/>";

					if (p.contains(key1)) {
						breakStr = key1;
					} else if (p.contains(key2)) {
						breakStr = key2;
					}
				}

				if (!TextUtils.isEmpty(breakStr)) {
					// Both markers are all single-byte characters, so this equals their character
					// count: 7 for the bracket form, 22 for the break tag.
					skipBytes = byteLength(breakStr);
				}
			}

			// 有停顿
			if (skipBytes > 0) {
				if (position.lastTextPos > 0) {
					position.lastTextPos = position.lastTextPos - skipBytes;
				}

				if (position.currTextPos > 0) {
					position.currTextPos = position.currTextPos - skipBytes;
				}
			}

			position.currentContent = stripMarks(position.currentContent);
			NewsLog.debug("TextPositionHelper", "position = " + position.toString());
			// stripMarks returns this sentinel for a chunk of only punctuation or symbols. The
			// caller then gets null, and prevContent keeps the last shown text.
			if (position.currentContent.equals("@@iflytek@@")) {
				// 不需要显示的内容：把前一次内容赋给当前内容
				prevContent = position.prevContent;
				return null;
			}
			prevContent = position.currentContent;
			return position;
		}
	}

	// 判断某一个字符是否为单字节
	private static boolean isSingleByte(char param) {
		String textStr = String.valueOf(param);
		// getBytes uses the platform default charset, so 'a' gives one byte and characters outside
		// the single-byte range give more.
		byte[] ret = textStr.getBytes();
		return ret.length == 1;
	}

	// 剔除标点及停顿标记
	private static String stripMarks(String src) {
		String temp = "@@iflytek@@";
		if (TextUtils.isEmpty(src)) {
			return "";
		}

		try {
			// 过滤无效的标点
			String filterContent = "[\\p{P}+~$`^=|<>～｀＄＾＋＝｜＜＞￥×]*";
			// The whole trimmed text must consist of punctuation or the listed symbols. A blank
			// string also matches, since the class may repeat zero times.
			if (Pattern.compile(filterContent).matcher(src.trim()).matches()) {
				return temp;
			}
			
			// 过滤停顿标记
			if (src.contains("[p3000]")) {
				src = src.replace("[p3000]", "");
			}
			
			if (src.contains("<break time=\"3000ms\"/>")) {
				src = src.replace("<break time=\"3000ms\"/>", "");
			}
		} catch (Exception err) {
			NewsLog.error("TextPositionHelper", "", err);
		}

		return src;
	}

	// 计算文本的字节数：单字节字符计 1，其余计 2
	private static int byteLength(String text) {
		int byteLength = 0;
		if (!TextUtils.isEmpty(text)) {
			for (int i = 0; i < text.length(); i++) {
				byteLength += isSingleByte(text.charAt(i)) ? 1 : 2;
			}
		}

		return byteLength;
	}
}
