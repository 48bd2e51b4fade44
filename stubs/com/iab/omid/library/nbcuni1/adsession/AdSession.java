// Stand-in for the IAB Open Measurement SDK build (com.iab.omid.library.nbcuni1), which the registry does not
// serve: an ad-verification SDK; sessions keep their state in memory and measure nothing.
package com.iab.omid.library.nbcuni1.adsession;

import android.view.View;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Unlike the OM SDK, which throws IllegalStateException when a session is created before
 * Omid.activate, this stub creates a session whether or not Omid is active.
 */
public class AdSession {
    private final String adSessionId = UUID.randomUUID().toString();
    private final AdSessionConfiguration configuration;
    private final AdSessionContext context;
    private final List<View> friendlyObstructions = new ArrayList<>();
    private View adView;
    boolean started;
    boolean finished;

    private AdSession(AdSessionConfiguration configuration, AdSessionContext context) {
        this.configuration = configuration;
        this.context = context;
    }

    public static AdSession createAdSession(AdSessionConfiguration configuration, AdSessionContext context) {
        if (configuration == null) throw new IllegalArgumentException("AdSessionConfiguration is null");
        if (context == null) throw new IllegalArgumentException("AdSessionContext is null");
        return new AdSession(configuration, context);
    }

    public String getAdSessionId() {
        return adSessionId;
    }

    public void registerAdView(View view) {
        if (!finished) adView = view;
    }

    public void addFriendlyObstruction(View view, FriendlyObstructionPurpose purpose, String reason) {
        if (!finished && view != null && !friendlyObstructions.contains(view)) friendlyObstructions.add(view);
    }

    public void start() {
        if (!finished) started = true;
    }

    public void finish() {
        if (started && !finished) {
            finished = true;
            adView = null;
            friendlyObstructions.clear();
        }
    }
}
