package com.iflytek.common.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

/**
 * The body coding of ProtobufRequest: gzip, then XOR with the request time plus the body length;
 * the receiver undoes it with the same key.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GzipUtilsTest {

    @Test
    public void encodedBodyDecodesWithTheTimeAndLengthKey() {
        byte[] body = "FeedEntry body, FeedEntry body, FeedEntry body".getBytes();
        byte[] zipped = GzipUtils.gzip(body);
        byte[] key = ("20261215203000" + zipped.length).getBytes();
        byte[] sent = GzipUtils.xorBytes(zipped.clone(), key);
        assertFalse(Arrays.equals(GzipUtils.gzip(body), sent));

        byte[] received = GzipUtils.gunzip(GzipUtils.xorBytes(sent, key));
        assertArrayEquals(body, received);
    }
}
