/*
 * Sets up the search client, the search index and the insights tracker from environment config,
 * all shared through one lazily created instance. The index name joins the configured base name
 * and a device-type suffix, so each device family queries its own index. initialize builds all
 * three together and uses the current user's id as the insights user token.
 */
package com.cylara.logic.managers;

import android.content.Context;

import com.algolia.instantsearch.insights.Insights;
import com.algolia.search.saas.Client;
import com.algolia.search.saas.Index;
import com.mparticle.MParticle;
import app.config2.EnvConfig;
import app.config5.DeviceType;

import java.lang.ref.WeakReference;

public class SearchManager {
    private static SearchManager instance;
    private Client client;
    private WeakReference<Context> contextRef;
    private Index index;
    private Insights insights;

    public SearchManager(Context context) {
        this.contextRef = new WeakReference<>(context);
    }

    private String createIndexName() {
        return EnvConfig.getInstance().getAlgoliaSearchIndex() + "-" + getDeviceType();
    }

    /**
     * Maps the device type code to the suffix: 2 gives fireTablet, 3 gives androidTV, 4 gives
     * fireTV, and any other code keeps android; with a base name "shows" and code 3, the index
     * name is "shows-androidTV".
     */
    private String getDeviceType() {
        int deviceType = DeviceType.getInstance().getType();
        String subIndexPrefix = "android";
        if (deviceType != 2) {
            if (deviceType == 3) {
                subIndexPrefix = "androidTV";
            } else if (deviceType == 4) {
                subIndexPrefix = "fireTV";
            }
        } else {
            subIndexPrefix = "fireTablet";
        }
        return subIndexPrefix;
    }

    /**
     * Only the first caller's context is kept; later calls return the same instance whatever
     * context they pass.
     */
    public static SearchManager getInstance(Context context) {
        if (instance == null) {
            instance = new SearchManager(context);
            instance.initialize();
        }
        return instance;
    }

    public Client getClient() {
        // A missing client triggers a full initialize, which also replaces the index and the
        // insights.
        if (this.client == null) {
            initialize();
        }
        return this.client;
    }

    public Index getIndex() {
        if (this.index == null) {
            this.index = getClient().initIndex(createIndexName());
        }
        return this.index;
    }

    public Insights getInsights() {
        return this.insights;
    }

    public void initialize() {
        String algoliaAppId = EnvConfig.getInstance().getAlgoliaAppId();
        String algoliaApiKey = EnvConfig.getInstance().getAlgoliaApiKey();
        this.client = new Client(algoliaAppId, algoliaApiKey);
        this.index = this.client.initIndex(createIndexName());
        String userToken = Long.toString(MParticle.getInstance().Identity().getCurrentUser().getId());
        Insights.Configuration configuration = new Insights.Configuration(5000, 5000, userToken);
        this.insights = Insights.register(contextRef.get(), algoliaAppId, algoliaApiKey, createIndexName(), configuration);
    }
}
