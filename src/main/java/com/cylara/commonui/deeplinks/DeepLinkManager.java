package com.cylara.commonui.deeplinks;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import app.deeplink.DeepLinkDestination;

/**
 * The main screen's entry to deep links: whether a launch intent carries one, the screen a link
 * opens as its own activity (resolved by app.deeplink.DeepLinkManager), and the arguments for a
 * link that opens inside the main screen.
 */
public final class DeepLinkManager {
    private static final DeepLinkManager INSTANCE = new DeepLinkManager();

    private DeepLinkManager() {
    }

    public static DeepLinkManager getInstance() {
        return INSTANCE;
    }

    public static boolean hasData(@Nullable Intent intent) {
        return intent != null && intent.getData() != null;
    }

    public static Bundle createDeepLinkBundle(String linkPart1, String linkPart2, String linkPart3) {
        return app.deeplink.DeepLinkManager.INSTANCE.buildExtras(linkPart1, linkPart2, linkPart3);
    }

    /**
     * Returns null when the link opens inside the main screen.
     */
    @Nullable
    public DeepLinkIntent createIntentForDeepLink(String linkPart1, String linkPart2, boolean fromAlexa,
                                                  boolean fromBranch, Context context) {
        DeepLinkDestination destination = app.deeplink.DeepLinkManager.INSTANCE
                .resolveDeepLinkIntent(linkPart1, linkPart2, fromAlexa, fromBranch, context);
        if (destination == null) {
            return null;
        }
        if (destination instanceof app.deeplink.DeepLinkIntentForResult) {
            app.deeplink.DeepLinkIntentForResult forResult = (app.deeplink.DeepLinkIntentForResult) destination;
            return new DeepLinkIntentForResult(forResult.getIntent(), forResult.getRequestCode());
        }
        return new DeepLinkIntentSimple(destination.createIntent());
    }
}
