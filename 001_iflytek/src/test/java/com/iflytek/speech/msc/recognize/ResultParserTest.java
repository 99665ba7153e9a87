/*
 * Runs one recognition session through the MSC API and feeds the raw result bytes to
 * ResultParser.parseResult under two protocol versions. It also parses a hand-made result holding
 * only a sequence number. The helper must log in, set the protocol, then begin, write, fetch and
 * end in that order. Its 16000 bytes of 16-bit samples are half a second at 16 kHz, which is where
 * "audio 0.5s" comes from.
 */
package com.iflytek.speech.msc.recognize;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.iflytek.msc.MSC;
import com.iflytek.msc.MSCSessionInfo;
import com.iflytek.speech.result.RecognitionResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The recognizer's result parsing, on what the engine stand-in answers for half a second of audio. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ResultParserTest {

    private static byte[] recognize(String protocol) {
        MSCSessionInfo info = new MSCSessionInfo();
        MSC.login("appid=test".getBytes(), null, false);
        MSC.QMSPSetParam("prot_ver".getBytes(), protocol.getBytes());
        // The returned char array is the session id, and every later call for this session passes
        // it back.
        char[] id = MSC.QISRSessionBegin(null, "sub=iat".getBytes(), info);
        byte[] pcm = new byte[16000];
        // Only the high byte of each little-endian sample is set, giving a constant sample value
        // of 0x2000 (8192).
        for (int i = 0; i < pcm.length; i += 2) {
            pcm[i + 1] = 0x20;
        }
        MSC.QISRAudioWrite(id, pcm, pcm.length, 4, info);
        byte[] result = MSC.QISRGetResult(id, info);
        MSC.QISRSessionEnd(id, null);
        return result;
    }

    @Test
    public void dictationResultJoinsFirstCandidates() {
        // With protocol 50, the second argument true and scene 0, two segments are expected, and
        // the text joins them.
        RecognitionResult result = ResultParser.parseResult(recognize("50"), true, false, 0);
        assertEquals("audio 0.5s", result.text);
        assertEquals(5, result.type);
        assertEquals(2, result.segments.size());
        assertEquals(1, result.beginTime);
    }

    @Test
    public void translatedSceneReadsTheXmlForm() {
        RecognitionResult result = ResultParser.parseResult(recognize("1"), false, false, 19);
        assertEquals("audio 0.5s", result.text);
        assertEquals(0, result.type);
    }

    @Test
    public void brokenResultIsDroppedUnlessLast() {
        // The same broken input gives null when not flagged last, but an empty result of type 5
        // when it is.
        assertNull(ResultParser.parseResult("{\"sn\":1}".getBytes(), false, false, 0));
        RecognitionResult last = ResultParser.parseResult("{\"sn\":1}".getBytes(), true, false, 0);
        assertEquals("", last.text);
        assertEquals(5, last.type);
    }
}
