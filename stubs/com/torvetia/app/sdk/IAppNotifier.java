// Stand-in for the TV-measurement app SDK (com.torvetia.app.sdk), which no registry serves: a measurement SDK; it
// keeps what it is told in memory and sends nothing. The user has not opted out.
package com.torvetia.app.sdk;

/** Hears the SDK's events. */
public interface IAppNotifier {
    void onAppSdkEvent(long timestamp, int code, String description);
}
