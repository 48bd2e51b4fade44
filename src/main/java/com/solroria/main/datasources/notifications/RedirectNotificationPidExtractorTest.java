package com.solroria.main.datasources.notifications;

import org.junit.Assert;

public class RedirectNotificationPidExtractorTest {
    /**
     * Input that starts with the pid parameter directly, without any URL around it.
     */
    public void testPidRedirectExtract() {
        RedirectNotificationPidExtractor extractor = new RedirectNotificationPidExtractor("pid=200024");
        Assert.a("200024", extractor.getPid());
    }

    public void testUrlRedirectExtract() {
        // Pid inside a query string, ended by the following '&' parameter.
        RedirectNotificationPidExtractor extractor = new RedirectNotificationPidExtractor("http://stage.cms.example/page/channel/mobile-friendly-test?pid=200024&html=1");
        Assert.a("200024", extractor.getPid());
    }
}
