/*
 * Feeds raw response bytes straight into onResult of a minimal StructuredRequest subclass and
 * records the error code its callback receives, with no network involved. One Result is reused for
 * both calls, so each assertion reads the code set by the call just before it.
 */
package com.iflytek.news.business.request.http;

import static org.junit.Assert.assertEquals;

import com.iflytek.common.util.xml.XmlDocument;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The error paths of BaseRequest.onResult: an empty body reports 801706, a body the request
 * cannot parse reports 801710.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseRequestTest {

    @Test
    public void emptyBodyReports801706AndParseFailureReports801710() {
        XmlRequest request = new XmlRequest();
        Result result = new Result();
        request.setCallback(result);

        // Zero bytes is the empty case. The second argument is null in both calls.
        request.onResult(new byte[0], null);
        assertEquals(801706, result.error);

        // An unclosed XML fragment is not empty, but it cannot be parsed.
        request.onResult("<response><status>".getBytes(), null);
        assertEquals(801710, result.error);
    }

    /**
     * Only the log tag is supplied; all result handling is inherited.
     */
    private static final class XmlRequest extends StructuredRequest {
        @Override
        protected String getLogTag() {
            return "XmlRequest";
        }
    }

    private static final class Result implements ResultCallback<XmlDocument> {
        /**
         * Stays 0 until onError runs, since onSuccess leaves it alone.
         */
        int error;

        @Override
        public void onSuccess(XmlDocument result) {
        }

        @Override
        public void onError(int errorCode) {
            error = errorCode;
        }
    }
}
