// Stand-in for Adobe Pass Access Enabler (com.adobe.adobepass.accessenabler), which the registry does not serve: a
// TV-provider sign-in SDK; there is no Adobe Pass service here, so no provider signs in and every authorisation fails.
package com.adobe.adobepass.accessenabler.models;

/** A tracking event the SDK reports to the app (type 0: authentication, 1: authorisation, 2: provider choice). */
public class Event {

    private final int type;

    public Event(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
