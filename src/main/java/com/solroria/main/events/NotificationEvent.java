/*
 * Pairs a Notification with the PIDs on either side of it. All three are set once in the
 * constructor and only read afterwards.
 */
package com.solroria.main.events;

import com.solroria.common.models.leap.Notification;

public class NotificationEvent {
    private final Notification notification;
    private String nextPid;
    private String previousPid;

    /**
     * The arguments run next PID then previous PID, the reverse of RedirectData's old-then-new
     * order. Swapping them would silently invert the redirect.
     */
    public NotificationEvent(Notification notification, String nextPid, String previousPid) {
        this.notification = notification;
        this.nextPid = nextPid;
        this.previousPid = previousPid;
    }

    public String getNextPid() {
        return nextPid;
    }

    public Notification getNotification() {
        return notification;
    }

    public String getPreviousPid() {
        return previousPid;
    }
}
