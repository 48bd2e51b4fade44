/*
 * Wraps one ClickEventSubject that carries LivePlayerEvent values to subscribers who get it
 * through getEventSubject. closePlayer emits CLOSE_PLAYER and postEvent emits any given event,
 * each logging before it emits.
 */
package com.cylara.commonui.components.ui.player.live.helper;

import app.logging.Log2;

import subjects.ClickEventSubject;

public class LivePlayerEventsSubject {

    /**
     * Created per instance, so emitters and subscribers must share the same
     * LivePlayerEventsSubject.
     */
    private ClickEventSubject<LivePlayerEvent> eventSubject = ClickEventSubject.create();

    public void closePlayer() {
        Log2.debug("LivePlayerEventsSubject", "[closePlayer] no args");
        eventSubject.onNext(LivePlayerEvent.CLOSE_PLAYER);
    }

    public ClickEventSubject<LivePlayerEvent> getEventSubject() {
        return eventSubject;
    }

    public void postEvent(LivePlayerEvent livePlayerEvent) {
        Log2.warn("LivePlayerEventsSubject", "[setEvent] livePlayerEvent: %s", livePlayerEvent);
        this.eventSubject.onNext(livePlayerEvent);
    }

}
