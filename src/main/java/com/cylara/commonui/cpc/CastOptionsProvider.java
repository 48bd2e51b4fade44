/*
 * Builds the Cast framework configuration. It picks a receiver application id and broadcasts a
 * state event when no id is available. It then attaches media notification and expanded-controller
 * settings, both of which open ExpandedControlsActivity.
 */
package com.cylara.commonui.cpc;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.cast.framework.CastOptions;
import com.google.android.gms.cast.framework.OptionsProvider;
import com.google.android.gms.cast.framework.SessionProvider;
import com.google.android.gms.cast.framework.media.CastMediaOptions;
import com.google.android.gms.cast.framework.media.NotificationOptions;
import com.cylara.commonui.activity.ExpandedControlsActivity;
import com.cylara.cpc.chromecast.ChromecastData;
import com.cylara.cpc.cloudpathshared.CloudpathShared;
import app.config2.EnvConfig;
import logging.Logger;

import java.util.Arrays;
import java.util.List;

public class CastOptionsProvider implements OptionsProvider {

    /**
     * Returns the complete set of options for CastContext to initialize.
     */
    @Override
    public CastOptions getCastOptions(Context context) {

        // The environment config id takes priority; ChromecastData is asked only when that returns
        // null, not when it returns an empty string.
        String receiverId = EnvConfig.getInstance().getChromecastReceiverId();

        if (receiverId == null) {
            receiverId = ChromecastData.getInstance().getApplicationRecieverId();
        }
        Logger.debug("[CastOptionsProvider]", "receiver id: "  + receiverId);

        // This check covers both null and empty ids. After broadcasting the unavailable state, the
        // method still builds options with the same id rather than returning early.
        if (TextUtils.isEmpty(receiverId)) {
            CloudpathShared.sendBroadcastWithEvent(context, CloudpathShared.CPEventType.CPChromecastState, CloudpathShared.CPChromecastState.CPChromecastStateRecieverIDNotAvailable, null);
        }
        List<String> buttonActions = Arrays.asList(
                "com.google.android.gms.cast.framework.action.TOGGLE_PLAYBACK",
                "com.google.android.gms.cast.framework.action.STOP_CASTING"
        );

        // These are indices into buttonActions that name which actions show in the compact
        // notification view. Here both show: toggle playback at 0 and stop casting at 1.
        int[] buttonIndices = new int[] {0, 1};

        NotificationOptions notificationOptions = new NotificationOptions.Builder()
                .setActions(buttonActions, buttonIndices)
                .setTargetActivityClassName(ExpandedControlsActivity.class.getName())
                .build();

        CastMediaOptions mediaOptions = new CastMediaOptions.Builder()
                .setNotificationOptions(notificationOptions)
                .setExpandedControllerActivityClassName(ExpandedControlsActivity.class.getName())
                .build();

        return new CastOptions.Builder()
                .setReceiverApplicationId(receiverId)
                .setCastMediaOptions(mediaOptions)
                .build();
    }

    /**
     * No extra session providers are supplied; the method returns null instead of a list.
     */
    @Override
    public List<SessionProvider> getAdditionalSessionProviders(Context context) {
        return null;
    }
}
