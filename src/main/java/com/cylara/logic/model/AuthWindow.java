/*
 * A Resource with a start date, an end date and a label, used to decide what access applies at the
 * current moment. The two static helpers check each window in a list against one shared "now": one
 * reports whether any window is open, the other whether an open window has the free type.
 * Entitlement turns the inherited type string into Free or Auth.
 */
package com.cylara.logic.model;

import com.cylara.logic.jsonapi.Resource;

import app.config5.CollectionUtils;

import java.util.Date;
import java.util.List;

import org.parceler.Parcel;

@Parcel
public class AuthWindow extends Resource {
    private enum Entitlement {
        Auth, Free
    }

    Date end;

    String label;

    Date start;

    private Entitlement getEntitlement() {
        // type is inherited from Resource and must be non-null here; "free" gives Free and any
        // other value gives Auth.
        return (type.equals("free")) ? Entitlement.Free : Entitlement.Auth;
    }

    public static boolean hasFreeAccessInCurrentTVAuth(List<AuthWindow> windows) {
        // An empty list skips the loop and returns false.
        if (!CollectionUtils.isEmpty(windows)) {
            // The time is taken once, so every window is compared against the same instant.
            Date today = new Date();
            for (AuthWindow window : windows) {
                if (window.isInAuthWindow(today)) {
                    // Returns on the first window that is both open now and free; open windows of
                    // other types are passed over.
                    if (window.isFreeItem()) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public static boolean hasPeriodInAuthWindow(List<AuthWindow> windows) {
        if (!CollectionUtils.isEmpty(windows)) {
            Date today = new Date();
            for (AuthWindow window : windows) {
                if (window.isInAuthWindow(today)) {
                    return true;
                }
            }
        }
        return false;
    }

    private boolean isFreeItem() {
        Entitlement entitlement = getEntitlement();
        return entitlement == Entitlement.Free;
    }

    private boolean isInAuthWindow(Date date) {
        // Both bounds are exclusive and a missing bound gives false; with start 10:00 and end
        // 12:00, 10:00 gives false and 10:01 gives true.
        return start != null && end != null && start.before(date) && end.after(date);
    }

    public void setEnd(Date end) {
        this.end = end;
    }

    public void setStart(Date start) {
        this.start = start;
    }
}
