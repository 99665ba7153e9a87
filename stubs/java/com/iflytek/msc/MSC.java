/*
 * Stand-in for the speech engine's native interface (MSC), not the real engine: no library, no
 * network, no recognition model.
 * Recognition (QISR*): the session counts the PCM it is fed (16 kHz, 16 bit, mono); after the
 * last write its one result is built from that audio: JSON {"sn":1,"ws":[...]} with the words
 * "audio" and the audio's length in seconds, scored by its mean loudness (0-100); sessions begun
 * with prot_ver 1 get the XML form with the same text as <translated>. A session registered with
 * QISRRegisterNotify gets that result through its result callback (the named method of the
 * handler object), called from an engine thread after the last write.
 * Synthesis (QTTS*): PCM silence, CHAR_MS per character of the text put, in chunks of
 * CHUNK_CHARS characters, a pause mark ([p3000], <break time="3000ms"/>) as one chunk of silence of
 * its length; QTTSAudioInfo and the "ced" parameter give the byte offset in the text
 * reached so far; synth status 2 once all is out.
 */
package com.iflytek.msc;

import android.content.Context;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class MSC {
    static final int SAMPLE_RATE = 16000;
    static final int CHAR_MS = 200;
    static final int CHUNK_CHARS = 5;
    /** A pause mark in the text: [p3000] or its SSML form. */
    static final Pattern PAUSE_MARK = Pattern.compile("\\[p(\\d+)\\]|<break time=\"(\\d+)ms\"/>");
    private static final int ERROR_INVALID_HANDLE = 10108;
    private static final int ERROR_NOT_INIT = 10111;

    private static final Map<String, Session> sSessions = new HashMap<String, Session>();
    private static int sNextId;
    private static boolean sLoggedIn;
    private static boolean sTtsInitialized;
    private static String sProtocol = "50";

    private static final class Session {
        final boolean xml;
        long audioBytes;
        long loudness;
        boolean audioEnded;
        boolean resultTaken;
        String text;
        int textBytes;
        int textOffset;
        int charsOut;
        Map<String, String> params = new HashMap<String, String>();
        Object notifyTarget;
        String resultCallback;

        Session(boolean xml) {
            this.xml = xml;
        }
    }

    private MSC() {
    }

    /**
     * Ignores the parameters and the context and always returns 0. The real engine checks the app
     * id with the service and can fail. Here the flag only lets sessions open.
     */
    public static synchronized int login(byte[] params, Context context, boolean log) {
        sLoggedIn = true;
        return 0;
    }

    public static synchronized int logout() {
        sLoggedIn = false;
        return 0;
    }

    /**
     * Only prot_ver is kept. Any other global parameter returns 0 and is dropped, while the real
     * engine applies them.
     */
    public static synchronized int QMSPSetParam(byte[] name, byte[] value) {
        if ("prot_ver".equals(new String(name).trim())) {
            sProtocol = new String(value).trim();
        }
        return 0;
    }

    private static char[] open(Session session, MSCSessionInfo info) {
        if (!sLoggedIn) {
            info.errorcode = ERROR_NOT_INIT;
            return null;
        }
        String id = "stand-in-" + (++sNextId);
        sSessions.put(id, session);
        info.errorcode = 0;
        return id.toCharArray();
    }

    private static Session find(char[] id) {
        return id == null ? null : sSessions.get(new String(id));
    }

    /**
     * Grammar and session parameters are ignored, so language, accent or result type settings
     * change nothing here. Only the global prot_ver picks the XML form.
     */
    public static synchronized char[] QISRSessionBegin(byte[] grammar, byte[] params, MSCSessionInfo info) {
        return open(new Session("1".equals(sProtocol)), info);
    }

    public static synchronized int QISRRegisterNotify(char[] id, String resultCb, String statusCb, String errorCb,
                                                      Object msgProc) {
        Session session = find(id);
        if (session == null) {
            return ERROR_INVALID_HANDLE;
        }
        session.notifyTarget = msgProc;
        session.resultCallback = resultCb;
        return 0;
    }

    private static void notifyResult(final char[] id, final Session session) {
        new Thread("msc-result") {
            @Override
            public void run() {
                MSCSessionInfo info = new MSCSessionInfo();
                byte[] result = QISRGetResult(id, info);
                try {
                    Method callback = session.notifyTarget.getClass().getDeclaredMethod(session.resultCallback,
                            char[].class, byte[].class, int.class, int.class);
                    callback.setAccessible(true);
                    callback.invoke(session.notifyTarget, id, result, result == null ? 0 : result.length, info.rsltstatus);
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
            }
        }.start();
    }

    public static synchronized int QISRSetParam(char[] id, byte[] name, byte[] value) {
        Session session = find(id);
        if (session == null) {
            return ERROR_INVALID_HANDLE;
        }
        session.params.put(new String(name).trim(), new String(value).trim());
        return 0;
    }

    public static synchronized int QISRAudioWrite(char[] id, byte[] data, int length, int status, MSCSessionInfo info) {
        Session session = find(id);
        if (session == null || session.audioEnded) {
            info.errorcode = ERROR_INVALID_HANDLE;
            return info.errorcode;
        }
        for (int i = 0; i + 1 < length && data != null; i += 2) {
            session.loudness += Math.abs((short) ((data[i] & 0xff) | (data[i + 1] << 8)));
        }
        session.audioBytes += length;
        session.audioEnded = status == 4;
        info.errorcode = 0;
        info.sesstatus = 0;
        if (session.audioEnded && session.notifyTarget != null) {
            notifyResult(id, session);
        }
        return 0;
    }

    public static synchronized byte[] QISRGetResult(char[] id, MSCSessionInfo info) {
        Session session = find(id);
        if (session == null) {
            info.errorcode = ERROR_INVALID_HANDLE;
            return null;
        }
        info.errorcode = 0;
        if (!session.audioEnded || session.resultTaken) {
            info.rsltstatus = 2;
            return null;
        }
        session.resultTaken = true;
        info.rsltstatus = 5;
        long samples = session.audioBytes / 2;
        String seconds = String.format(Locale.US, "%.1fs", samples / (double) SAMPLE_RATE);
        int score = samples == 0 ? 0 : (int) Math.min(100, session.loudness / samples * 100 / Short.MAX_VALUE);
        String result;
        if (session.xml) {
            result = "<?xml version=\"1.0\" encoding=\"utf-8\"?><nlp><status>ok</status><error_code>0</error_code>"
                    + "<rawtext>audio " + seconds + "</rawtext><result><focus>audio</focus><object><original>audio "
                    + seconds + "</original><translated>audio " + seconds + "</translated></object></result></nlp>";
        } else {
            result = "{\"sn\":1,\"ls\":true,\"ws\":[{\"bg\":0,\"cw\":[{\"w\":\"audio \",\"sc\":" + score
                    + "}]},{\"bg\":1,\"cw\":[{\"w\":\"" + seconds + "\",\"sc\":" + score + "}]}]}";
        }
        try {
            return result.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            return result.getBytes();
        }
    }

    public static synchronized int QISRGetParam(char[] id, byte[] name, MSCSessionInfo info) {
        Session session = find(id);
        if (session == null) {
            return ERROR_INVALID_HANDLE;
        }
        String key = new String(name).trim();
        String value;
        if ("sid".equals(key)) {
            value = new String(id);
        } else if (key.startsWith("upflow")) {
            value = String.valueOf(session.audioBytes);
        } else if (key.startsWith("downflow")) {
            value = session.resultTaken ? "1" : "0";
        } else {
            value = session.params.get(key);
        }
        info.buffer = value == null ? null : value.getBytes();
        return 0;
    }

    public static synchronized int QISRSessionEnd(char[] id, byte[] hints) {
        return sSessions.remove(id == null ? null : new String(id)) == null ? ERROR_INVALID_HANDLE : 0;
    }

    public static synchronized int QTTSInit(byte[] params) {
        sTtsInitialized = true;
        return 0;
    }

    public static synchronized int QTTSFini() {
        sTtsInitialized = false;
        return 0;
    }

    /**
     * Voice, speed and sample rate parameters are ignored. The output is always 16 kHz, 16-bit
     * silence, while the real engine synthesizes speech in the requested format.
     */
    public static synchronized char[] QTTSSessionBegin(byte[] params, MSCSessionInfo info) {
        if (!sTtsInitialized) {
            info.errorcode = ERROR_NOT_INIT;
            return null;
        }
        return open(new Session(false), info);
    }

    public static synchronized int QTTSTextPut(char[] id, byte[] text) {
        Session session = find(id);
        if (session == null) {
            return ERROR_INVALID_HANDLE;
        }
        try {
            // Decodes as GB2312 whatever text_encoding the session asked for, where the real
            // engine follows that parameter. UTF-8 text therefore gives character counts and ced
            // offsets that differ from the real engine.
            session.text = new String(text, "GB2312");
        } catch (UnsupportedEncodingException e) {
            session.text = new String(text);
        }
        session.textBytes = text.length;
        return 0;
    }

    public static synchronized byte[] QTTSAudioGet(char[] id, MSCSessionInfo info) {
        Session session = find(id);
        if (session == null || session.text == null) {
            info.errorcode = ERROR_INVALID_HANDLE;
            return null;
        }
        int chars = Math.min(CHUNK_CHARS, session.text.length() - session.charsOut);
        long ms = (long) chars * CHAR_MS;
        Matcher pause = PAUSE_MARK.matcher(session.text).region(session.charsOut, session.text.length());
        if (pause.lookingAt()) {
            chars = pause.end() - session.charsOut;
            ms = Long.parseLong(pause.group(1) != null ? pause.group(1) : pause.group(2));
        }
        String piece = session.text.substring(session.charsOut, session.charsOut + chars);
        session.charsOut += chars;
        try {
            session.textOffset += piece.getBytes("GB2312").length;
        } catch (UnsupportedEncodingException e) {
            session.textOffset += piece.length();
        }
        info.errorcode = 0;
        info.setQttsSynthStatus(session.charsOut >= session.text.length() ? 2 : 1);
        return new byte[(int) (ms * SAMPLE_RATE / 1000 * 2)];
    }

    public static synchronized char[] QTTSAudioInfo(char[] id) {
        Session session = find(id);
        return session == null ? null : ("ced=" + session.textOffset).toCharArray();
    }

    public static synchronized int QTTSGetParam(char[] id, byte[] name, MSCSessionInfo info) {
        Session session = find(id);
        if (session == null) {
            return ERROR_INVALID_HANDLE;
        }
        String key = new String(name).trim();
        String value;
        if ("ced".equals(key)) {
            value = String.valueOf(session.textOffset);
        } else if ("upflow".equals(key)) {
            value = String.valueOf(session.textBytes);
        } else if ("downflow".equals(key)) {
            value = String.valueOf((long) session.charsOut * CHAR_MS * SAMPLE_RATE / 1000 * 2);
        } else {
            return ERROR_INVALID_HANDLE;
        }
        info.buffer = value.getBytes();
        return 0;
    }

    public static synchronized int QTTSSessionEnd(char[] id, byte[] hints) {
        return sSessions.remove(id == null ? null : new String(id)) == null ? ERROR_INVALID_HANDLE : 0;
    }
}
