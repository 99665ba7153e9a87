/*
 * Caches one synthesized utterance as a WAV file so that the same text, voice and speed can be
 * replayed without downloading again. open starts a file with a blank 44-byte header and records
 * those three values. writeData appends audio bytes, and close goes back and writes the real
 * header with the byte count. openCachedStream returns the file only when all three values match
 * the last open. deleteFile removes the file.
 */
package com.iflytek.speech.msc.tts;

import android.text.TextUtils;

import com.iflytek.common.file.FileManager;
import com.iflytek.common.log.NewsLog;
import com.iflytek.common.util.net.NetworkUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;

/**
 * 带有语音保存与播放功能的写文件工具类
 * 
 * 该类用于在线播放时，对音频流进行本地缓存并保存到wav文件，用于在文本缓存后，直接播放录音文件
 * ，而不是重新下载数据进行播放
 * 
 * 
 */
public final class TtsWavCache {

	protected static int headerSize = 44;

	private static RandomAccessFile file = null;

	private static String filePath; // 缓存文件路径

	/**
	 * Audio bytes written since open, not counting the header; close puts it in the header.
	 */
	private static int dataSize = 0; // 关闭的时候总数据量

	private static int sampleRate = 16000;

	private static short channels = 1;

	private static short bitsPerSample = 16;

	private static Object lock = new Object();

	// 播放的文本
	private static String cacheText;
	// 播放的音源
	private static String cacheVoice;
	// 语速
	private static int cacheSpeed = 0;

	private static long lastTime = 0;

	/**
	 * 写入缓存数据
	 * 
	 * @param data
	 */
	public static void writeData(byte[] data) {

		synchronized (lock) {
			if (null == file || null == data) {
				NewsLog.error("SPEECH_TtsWebFileLog", " writeTtsData file is null");
				return;
			}

			try {
				int length = data.length;
				file.write(data, 0, length);
				dataSize += length;
			} catch (IOException e) {
				NewsLog.error("SPEECH_TtsWebFileLog", e.toString());
			}
		}

	}

	public static void open(String text, String voice, int speed) {
		synchronized (lock) {
			dataSize = 0;
			sampleRate = 16000;
			// Every session uses the same path, so each open replaces the previous cached
			// utterance.
			String filepath = NetworkUtils.getCacheDirPath() + "/web.wav";
			cacheText = text;
			cacheVoice = voice;
			cacheSpeed = speed;
			filePath = filepath;
			File filefile = new File(filepath);
			try {
				if (!filefile.exists()) {
					filefile.createNewFile();
				} else {
					filefile.delete();
				}
				file = new RandomAccessFile(filefile, "rw");
				byte[] header = new byte[headerSize];
				// Placeholder header, overwritten by close once the data size is known.
				file.write(header, 0, headerSize);
			} catch (FileNotFoundException e) {
				NewsLog.error("SPEECH_TtsWebFileLog", e.toString());
			} catch (IOException e) {
				NewsLog.error("SPEECH_TtsWebFileLog", e.toString());
			}

		}
	}

	public static void close() {
		synchronized (lock) {
			if (file != null) {
				try {

					file.seek(0);

					int totalDataLen = dataSize;
					
					TtsWavCache.writeFourCc(file, "RIFF");
					// The RIFF size counts everything after its own 8 bytes: 36 header bytes plus
					// the data. One second of audio is 32000 bytes, which gives 32036.
					TtsWavCache.writeInt(file, totalDataLen + 36);
					TtsWavCache.writeFourCc(file, "WAVE");
					TtsWavCache.writeFourCc(file, "fmt ");
					TtsWavCache.writeInt(file, 16);
					TtsWavCache.writeShort(file, (short) 1);
					TtsWavCache.writeShort(file, channels);
					// These match the 16 kHz 16-bit linear PCM requested in the session
					// parameters, giving a byte rate of 32000 and a block align of 2.
					TtsWavCache.writeInt(file, sampleRate);
					// byteRate=sampleRate * bitsPerSample * channels / 8
					TtsWavCache.writeInt(file, sampleRate * bitsPerSample * channels / 8);
					// blockAlign=bitsPerSample * channels / 8
					TtsWavCache.writeShort(file, (short) (bitsPerSample * channels / 8));
					TtsWavCache.writeShort(file, bitsPerSample);

					TtsWavCache.writeFourCc(file, "data");
					TtsWavCache.writeInt(file, totalDataLen);

					file.close();
				} catch (IOException e) {
					NewsLog.error("SPEECH_TtsWebFileLog", e.toString());
				} finally {
					// Cleared even when writing fails, so writeData ignores data until the next
					// open.
					file = null;
				}
			}
		}
	}

	/**
	 * 写(FourCc)四字节
	 * 
	 * @param file
	 * @param fourCc
	 * @throws IOException
	 */
	private static void writeFourCc(RandomAccessFile file, String fourCc) throws IOException {
		for (int i = 0; i < fourCc.length(); i++) {
			// RandomAccessFile.write keeps only the low 8 bits, so each ASCII character becomes
			// one byte.
			file.write(fourCc.charAt(i));
		}
	}

	/**
	 * 以小端字节序写入一个四字节整数
	 * 
	 * @param file
	 * @param data
	 * @throws IOException
	 */
	private static void writeInt(RandomAccessFile file, int data) throws IOException {
		// Lowest byte first: 32000 (0x7D00) is written as 00 7D 00 00.
		file.write((data >> 0) & 0x000000FF);
		file.write((data >> 8) & 0x000000FF);
		file.write((data >> 16) & 0x000000FF);
		file.write((data >> 24) & 0x000000FF);
	}

	/**
	 * 以小端字节序写入一个两字节短整数
	 * 
	 * @param file
	 * @param data
	 * @throws IOException
	 */
	private static void writeShort(RandomAccessFile file, short data) throws IOException {
		file.write((data >> 0) & 0x00FF);
		file.write((data >> 8) & 0x00FF);
	}

	/**
	 * 检查缓存数据是否被存储
	 * 
	 * @return
	 */
	private static boolean fileExists() {
		synchronized (lock) {
			String file = NetworkUtils.getCacheDirPath() + "/web.wav";
			return FileManager.hasContent(file);
		}
	}

	/**
	 * 删除缓存文件
	 */
	public static void deleteFile() {
		synchronized (lock) {
			// Java monitors are reentrant, so fileExists locking the same object again does not
			// block.
			if (fileExists()) {
				String file = NetworkUtils.getCacheDirPath() + "/web.wav";
				FileManager.deletePath(file);
				// With the stored text cleared, openCachedStream returns null until the next open,
				// because text.equals(null) is false.
				cacheText = null;
				filePath = null;
				cacheVoice = null;
			}
		}
	}

	/**
	 * 根据传入的文本，发音人及语速打开缓存音频流
	 * 
	 * @param text
	 * @param voice
	 * @param speed
	 * @return 缓存不匹配或不存在时返回 null
	 */
	public static InputStream openCachedStream(String text, String voice, int speed) {
		FileInputStream input = null;
		if (!TextUtils.isEmpty(text) && !TextUtils.isEmpty(voice) && text.equals(cacheText)
				&& voice.equals(cacheVoice) && speed == cacheSpeed) {
			String temp = filePath != null && FileManager.hasContent(filePath) ? filePath : null;
			if (!TextUtils.isEmpty(temp)) {
				try {
					// The caller owns the returned stream and must close it.
					input = new FileInputStream(temp);
				} catch (FileNotFoundException e) {
					NewsLog.error("SPEECH_TtsWebFileLog", e.toString());
				}
			}
		}
		return input;
	}
}
