// Stand-in for Amazon Device Messaging (com.amazon.device.messaging), which the registry does not serve: a push
// SDK; no messages arrive from Amazon here, an intent handed to the handler is passed to onMessage.
package com.amazon.device.messaging;

import android.content.Context;
import android.content.Intent;

public abstract class ADMMessageHandlerJobBase {
    protected ADMMessageHandlerJobBase() {
    }

    protected abstract void onMessage(Context context, Intent intent);

    protected abstract void onRegistrationError(Context context, String errorId);

    protected abstract void onRegistered(Context context, String registrationId);

    protected abstract void onUnregistered(Context context, String registrationId);

    /** Passes a delivered message intent to onMessage. */
    public void handleMessage(Context context, Intent intent) {
        if (intent != null) onMessage(context, intent);
    }
}
