/*
 * Encodes XmlDocument parameters as UTF-8 XML text and parses UTF-8 response bytes back into an
 * XmlDocument.
 */
package com.iflytek.news.business.request.http;

import com.iflytek.common.util.StringUtils;
import com.iflytek.common.util.Logger;
import com.iflytek.common.util.xml.XmlDocument;
import com.iflytek.common.util.xml.XmlElement;

public abstract class StructuredRequest extends TypedRequest<XmlDocument, XmlDocument> {
    /**
     * The raw text is logged before parsing, so a malformed response still shows in the log;
     * exceptions are rethrown unchanged and become 801710 in onResult.
     */
    @Override
    protected final XmlDocument decodeResponse(byte[] bytes) {
        try {
            String s = new String(bytes, "utf-8");
            if (Logger.isEnabled()) {
                Logger.debug(getLogTag(), "result = " + s);
            }

            return XmlDocument.parse(s);
        } catch (Exception e) {
            throw StructuredRequest.<RuntimeException>sneakyThrow(e);
        }
    }

    /**
     * A null document yields null bytes and logs "final param = null".
     */
    @Override
    protected final byte[] toBytes(XmlDocument param) {
        String s = null;
        byte[] bytes = null;
        if (param != null) {
            s = param.toXml();
            bytes = StringUtils.getBytes(s, "utf-8");
        }

        if (Logger.isEnabled()) {
            Logger.debug(getLogTag(), "final param = " + s);
        }

        return bytes;
    }

    /**
     * Appends a child element named key, with value as its text, to param.
     */
    protected static void addParam(XmlElement param, String key, String value) {
        param.addChild(key).setText(value);
    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
