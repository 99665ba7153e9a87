/*
 * Encodes JSONObject parameters as UTF-8 JSON text and decodes UTF-8 response bytes back into a
 * JSONObject.
 */
package com.iflytek.news.business.request.http;

import com.iflytek.common.util.StringUtils;
import com.iflytek.common.util.Logger;

import org.json.JSONObject;

public abstract class JsonRequest extends TypedRequest<JSONObject, JSONObject> {
    /**
     * Parse failures, checked ones included, are rethrown unchanged, and BaseRequest.onResult
     * turns them into error 801710.
     */
    @Override
    protected final JSONObject decodeResponse(byte[] bytes) {
        String s;
        try {
            s = new String(bytes, "utf-8");
            JSONObject result = new JSONObject(s);
            if (Logger.isEnabled()) {
                Logger.debug(getLogTag(), "result = " + result);
            }

            return result;
        } catch (Exception e) {
            throw JsonRequest.<RuntimeException>sneakyThrow(e);
        }
    }

    /**
     * A null parameter gives null bytes, not an empty body.
     */
    @Override
    protected final byte[] toBytes(JSONObject param) {
        if (Logger.isEnabled()) {
            Logger.debug(getLogTag(), "final request param = " + param);
        }

        return param == null ? null : StringUtils.getBytes(param.toString(), "utf-8");
    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so any Throwable passes through unwrapped; the
        // declared return type only lets callers write throw.
        throw (T) thrown;
    }
}
