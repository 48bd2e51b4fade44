/*
 * Checks that the PID extractor returns the digits after "pid=". It covers a bare parameter and
 * one inside a URL query that other parameters follow.
 */
package com.solroria.main.datasources.notifications;

import org.junit.Assert;
import org.junit.Test;

public class RedirectNotificationPidExtractorTest {
    @Test
    public void testPidRedirectExtract() {
        RedirectNotificationPidExtractor extractor = new RedirectNotificationPidExtractor("pid=200024");
        Assert.assertEquals("200024", extractor.getPid());
    }

    @Test
    public void testUrlRedirectExtract() {
        RedirectNotificationPidExtractor extractor = new RedirectNotificationPidExtractor("http://stage.cms.example/page/channel/mobile-friendly-test?pid=200024&html=1");
        // The "&" ends the digit run, so only 200024 is returned and html=1 is never read.
        Assert.assertEquals("200024", extractor.getPid());
    }
}
