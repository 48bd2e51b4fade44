// Stand-in for mParticle's Iterable kit (com.mparticle.kits.IterableKit, android-iterable-kit), which the registry
// does not serve: it hands the app's Iterable settings to the Iterable stand-in.
package com.mparticle.kits;

import android.content.Context;
import com.iterable.iterableapi.IterableApi;
import com.iterable.iterableapi.IterableConfig;

public class IterableKit {
    private static IterableConfig customConfig;
    private static boolean prefersUserId;

    public static void setCustomConfig(IterableConfig config) {
        customConfig = config;
    }

    public static void setPrefersUserId(boolean prefers) {
        prefersUserId = prefers;
    }

    /** What mParticle does when it starts the kit: Iterable is set up with the custom config. */
    public static void onKitCreate(Context context, String apiKey) {
        IterableApi.initialize(context, apiKey, customConfig);
    }
}
