package app.core.manager;

import android.content.Context;

import app.config2.EnvConfig;
import app.config5.DeviceType;

import com.mparticle.MParticle;

import com.algolia.instantsearch.insights.Insights;
import com.algolia.search.saas.Client;
import com.algolia.search.saas.Index;

import java.lang.ref.WeakReference;

/**
 * Search and event-tracking clients built from EnvConfig keys. Only the context passed on the
 * first getInstance call is kept.
 */
public class AnalyticsManager {

    private static AnalyticsManager instance;
    private WeakReference<Context> contextRef;
    private Client configuration;
    private Index session;
    private Insights client;

    /**
     * The context is held weakly, so a collected context gives null to Insights.register.
     */
    public AnalyticsManager(Context context) {
        this.contextRef = new WeakReference<>(context);
    }

    /**
     * Not synchronized, and the context is ignored after the first call.
     */
    public static AnalyticsManager getInstance(Context context) {
        if (instance == null) {
            instance = new AnalyticsManager(context);
            instance.initialize();
        }
        return instance;
    }

    private String buildAppKey() {
        // Index name followed by the device suffix, for example "<index>-androidTV".
        return EnvConfig.getInstance().getAlgoliaSearchIndex() + "-" + deviceType();
    }

    private String deviceType() {
        // Type codes other than 2, 3 and 4 all map to "android".
        switch (DeviceType.getInstance().getType()) {
            case 2:
                return "fireTablet";
            case 3:
                return "androidTV";
            case 4:
                return "fireTV";
            default:
                return "android";
        }
    }

    /**
     * Calling initialize here also rebuilds the session and re-registers the tracker.
     */
    public Client getConfig() {
        if (configuration == null) {
            initialize();
        }
        return configuration;
    }

    public Index getSession() {
        if (session == null) {
            session = getConfig().getIndex(buildAppKey());
        }
        return session;
    }

    public Insights getClient() {
        if (client == null) {
            initialize();
        }
        return client;
    }

    public void initialize() {
        final String appId = EnvConfig.getInstance().getAlgoliaAppId();
        final String apiKey = EnvConfig.getInstance().getAlgoliaApiKey();
        configuration = new Client(appId, apiKey, EnvConfig.getInstance().getAlgoliaHosts());
        session = getConfig().getIndex(buildAppKey());

        // Needs MParticle to be started and a current user to exist; without a current user the
        // tracker is not registered yet and getClient tries again later.
        if (MParticle.getInstance().Identity().getCurrentUser() == null) {
            return;
        }
        String id = Long.toString(MParticle.getInstance().Identity().getCurrentUser().getId());

        // The two 5000 values are passed as given to Insights.Configuration (connect and read
        // timeouts), followed by the user id.
        Insights.Configuration config = new Insights.Configuration(
                5000,
                5000,
                id
        );

        client = Insights.register(contextRef.get(), appId, apiKey, buildAppKey(), config);
    }
}
