// Stand-in for the Iterable Android SDK (com.iterable.iterableapi), which the registry does not serve: a marketing
// SDK; no Iterable server is reached, so the in-app inbox holds only what is put in it, and events are kept in memory.
package com.iterable.iterableapi;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class IterableInAppManager {
    private final List<IterableInAppMessage> messages = new ArrayList<>();
    private IterableInAppHandler handler;

    void setHandler(IterableInAppHandler handler) {
        this.handler = handler;
    }

    /** Takes in a message as the server would deliver it: the handler decides whether it is shown at once. */
    public synchronized void addMessage(IterableInAppMessage message) {
        messages.add(message);
        if (handler != null && handler.onNewInApp(message) == IterableInAppHandler.InAppResponse.SHOW) {
            showMessage(message);
        }
    }

    /** The messages not yet consumed and not expired. */
    public synchronized List<IterableInAppMessage> getMessages() {
        List<IterableInAppMessage> result = new ArrayList<>();
        Date now = new Date();
        for (IterableInAppMessage m : messages) {
            if (!m.isConsumed() && (m.getExpiresAt() == null || m.getExpiresAt().after(now))) result.add(m);
        }
        return result;
    }

    /** Shows (here: consumes) the message; it is no longer returned by getMessages. */
    public synchronized void showMessage(IterableInAppMessage message) {
        message.markConsumed();
    }
}
