// Stand-in for Amazon Device Messaging (com.amazon.device.messaging), which the registry does not serve: a push
// SDK; no messages arrive from Amazon here, an intent handed to the handler is passed to onMessage.
package com.amazon.device.messaging;

import android.app.IntentService;
import android.content.Intent;

public abstract class ADMMessageHandlerBase extends IntentService {
    protected ADMMessageHandlerBase(String name) {
        super(name);
    }

    protected abstract void onMessage(Intent intent);

    protected abstract void onRegistrationError(String errorId);

    protected abstract void onRegistered(String registrationId);

    protected abstract void onUnregistered(String registrationId);

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent != null) onMessage(intent);
    }
}
