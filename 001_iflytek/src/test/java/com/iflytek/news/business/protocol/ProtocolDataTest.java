/*
 * Builds ProtocolData from raw strings and checks what it parses. A full link splits into
 * authority, entry, location and query parameters. Links lacking the query, the entry or the
 * scheme, and text that is no link at all, are judged invalid.
 */
package com.iflytek.news.business.protocol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The parser of dubao:// links: a link needs scheme, action, entry and location, else no handler
 * takes it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ProtocolDataTest {

    @Test
    public void linkGivesActionEntryLocationAndParams() {
        ProtocolData data = new ProtocolData("dubao://opendetail?entry=push&location=newsdetail&docId=42");
        assertTrue(data.isValid());
        // The host opendetail is reported as the authority, and each query pair, docId included,
        // lands in the params map.
        assertEquals("opendetail", data.getAuthority());
        assertEquals("push", data.getEntry());
        assertEquals("newsdetail", data.getLocation());
        assertEquals("42", data.getParams().get("docId"));
    }

    @Test
    public void badLinksAreNotValid() {
        assertFalse(new ProtocolData("").isValid());
        assertFalse(new ProtocolData("not a link").isValid());
        assertFalse(new ProtocolData("dubao://opendetail").isValid());
        // Location present but entry missing is enough to fail.
        assertFalse(new ProtocolData("dubao://opendetail?docId=42&location=newsdetail").isValid());
        // Entry and location are both present but the scheme is missing, which still fails.
        assertFalse(new ProtocolData("opendetail?entry=push&location=newsdetail").isValid());
    }
}
