/*
 * Turns raw MSC result bytes into a RecognitionResult. The bytes are decoded as UTF-8; scenes 19
 * and 20 use ResultParser2 and take the translated focus text, and other scenes read JSON with
 * "sn", optional "dwa", and a "ws" array of segments holding "cw" word candidates. parseResult
 * then sets type 5 for the last result or 0 otherwise.
 */
package com.iflytek.speech.msc.recognize;

import java.io.UnsupportedEncodingException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import com.iflytek.common.log.NewsLog;
import com.iflytek.speech.result.RecognitionResult;
import com.iflytek.speech.result.ResultSegment;
import com.iflytek.speech.result.WordScore;

/**
 * Parse msc recognize result.
 */
public final class ResultParser
{
	/**
	 * Parse the result byte array and build RecognitionResult.
	 * @param data  Binary result.
	 * @param last  Is the last result.
	 * @param dwa  Is dwa enable.
	 * @param type  Scene type.
	 * @return RecognitionResult.
	 */
	public static RecognitionResult parseResult(byte[] data, boolean last, boolean dwa, int type)
	{
		RecognitionResult item = parseBody(data, dwa, type);
		if (item != null)
		{
			if (last)
				item.type = 5;
			else
				item.type = 0;
		}
		else if (last)
		{
			item = new RecognitionResult();
			item.beginTime = 0;
			item.text = "";
			item.type = 5;
		}
		return item;
	}

	private static RecognitionResult parseBody(byte[] data, boolean dwa, int type)
	{
		// If data is null or decoding fails, the text stays empty, and the JSON path then fails
		// and returns null.
		String result = "";
		try
		{
			if (data != null)
				result = new String(data, "UTF-8");
			if (NewsLog.isEnabled())
				NewsLog.info("MscDataParser", "Sms Result:" + result);
		}
		catch (UnsupportedEncodingException e1)
		{
		}

		RecognitionResult record = new RecognitionResult();
		// This path returns a record even when no translated text was found.
		if (type == 19 || type == 20)
		{
			ResultParser2 parser = new ResultParser2();
			RecognizeResult json = parser.parse(result);
			if (json != null && json.focus != null && json.focus.translated != null)
				record.text = json.focus.translated;
		}
		else
		{
			try
			{
				JSONTokener jsonTokener = new JSONTokener(result);
				JSONObject jsonObj = new JSONObject(jsonTokener);
				// "sn" is required, so a missing value makes the whole result null; a missing
				// "dwa" leaves isFinal unchanged.
				int seg = jsonObj.getInt("sn");
				record.beginTime = seg;
				record.text = "";
				if (dwa)
				{
					try
					{
						record.isFinal = jsonObj.getInt("dwa") == 1;
					}
					catch (JSONException e)
					{
					}
				}
				JSONArray array = jsonObj.getJSONArray("ws");
				for (int i = 0; i < array.length(); i++)
				{
					ResultSegment path = new ResultSegment();
					JSONObject wsObj = array.getJSONObject(i);
					path.index = wsObj.getInt("bg");
					// Holds the character offset of this segment in the text built so far; after
					// "ab", the next segment gets 2.
					path.wordCount = record.text.length();
					JSONArray cwArray = wsObj.getJSONArray("cw");
					int k = cwArray.length();
					// Counts segments with more than one candidate; with cw sizes 1, 3 and 2,
					// endTime grows by 2.
					if (k > 1)
						record.endTime++;
					for (int j = 0; j < k; j++)
					{
						WordScore word = new WordScore();
						JSONObject cwObj = cwArray.getJSONObject(j);
						word.text = cwObj.getString("w");
						word.score = cwObj.getInt("sc");
						path.words.add(word);
					}
					// Only the first candidate of each segment contributes to the text.
					record.text += path.words.get(0).text;
					record.segments.add(path);
				}
			}
			catch (JSONException e)
			{
				record = null;
			}
		}
		return record;
	}
}
