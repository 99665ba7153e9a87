package com.iflytek.news.business.request.http;

import com.iflytek.common.util.StringUtils;
import com.iflytek.common.util.Logger;
import com.iflytek.common.util.struct.StructDocument;
import com.iflytek.common.util.struct.StructElement;
import com.iflytek.common.util.struct.StructParser;
import com.iflytek.common.util.struct.StructWriter;

public abstract class StructuredRequest extends TypedRequest<StructDocument, StructDocument> {
    @Override
    protected final StructDocument decodeResponse(byte[] bytes) {
        try {
            String s = new String(bytes, "utf-8");
            if (Logger.isEnabled()) {
                Logger.debug(getLogTag(), "result = " + s);
            }

            return StructParser.parse(s);
        } catch (Exception e) {
            throw StructuredRequest.<RuntimeException>sneakyThrow(e);
        }
    }

    @Override
    protected final byte[] toBytes(StructDocument param) {
        // A null document gives a null body and logs "null".
        String s = null;
        byte[] bytes = null;
        if (param != null) {
            s = StructWriter.write(param);
            bytes = StringUtils.getBytes(s, "utf-8");
        }

        if (Logger.isEnabled()) {
            Logger.debug(getLogTag(), "final param = " + s);
        }

        return bytes;
    }

    /**
     * Appends a child element named key, holding value, under param.
     */
    protected static void addParam(StructElement param, String key, String value) {
        param.addChild(key).setValue(value);
    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
