/*
 * Base for AuthManager callbacks that gives each instance a tag and a sequential id, and shows
 * both in toString for tracing.
 */
package com.cylara.cloudpathwrapper.tracing;

import com.cylara.cloudpathwrapper.AuthManager;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class AbstractStartAuthenticationCallback implements AuthManager.AuthCallback {
    protected final String tag;
    protected final int id;

    public AbstractStartAuthenticationCallback(String tag) {
        // The shared AtomicInteger keeps ids distinct across threads; the first instance gets 1
        // and the second gets 2.
        this.id = counter.incrementAndGet();
        this.tag = tag;
    }

    @Override
    public String toString() {
        return String.format("StartAuthenticationCallback(id=%s, tag='%s')", id, tag);
    }

    private static final AtomicInteger counter = new AtomicInteger();
}
