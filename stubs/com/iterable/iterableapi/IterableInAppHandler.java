// Stand-in for the Iterable Android SDK (com.iterable.iterableapi), which the registry does not serve: a marketing
// SDK; no Iterable server is reached, so the in-app inbox holds only what is put in it, and events are kept in memory.
package com.iterable.iterableapi;

/** Decides whether a new in-app message is shown. */
public interface IterableInAppHandler {
    enum InAppResponse { SHOW, SKIP }

    InAppResponse onNewInApp(IterableInAppMessage message);
}
