package com.cylara.logic.model;

import com.cylara.config.model.ConfigListItem;
import com.cylara.logic.jsonapi.Resource;

import java.util.ArrayList;
import java.util.List;

/******************************************************************************
 * Class:      ServerConfigList
 *
 * Description: JSONAPI POJO for deserializing a list of server configurations.
 *
 *****************************************************************************/
public class ServerConfigList extends Resource {

    List<ConfigListItem> configs;
    ServerConfig currentConfig;
    String baseUrl;

    boolean isCurrentConfigProduction = false;

    /**
     * Keeps only entries whose brand matches case-insensitively and skips entries with a null
     * brand. If nothing matches, configs stays unchanged rather than becoming empty. Throws a
     * NullPointerException if configs is null.
     */
    public void filterServerConfigsByBrand(String brand) {
        List<ConfigListItem> filtered = new ArrayList<>();
        for (ConfigListItem config : this.configs) {
            if (config.getBrand() != null && config.getBrand().equalsIgnoreCase(brand)) {
                filtered.add(config);
            }
        }
        if (!filtered.isEmpty()) {
            this.setConfigs(filtered);
        }
    }

    /**
     * Get base url of the app
     * @return the base url
     */
    public String getBaseUrl() {
        return baseUrl;
    }

    /**
     * @return List of Strings that lists the names of the configurations.
     */
    public List<String> getConfigNames() {
        List<String> names = new ArrayList<>();

        // Throws if configs is null. Names are added in list order, including null names and
        // duplicates.
        for (ConfigListItem config : configs) {
            names.add(config.getName());
        }
        return names;
    }

    /**
     * @return List of ConfigListItem
     */
    public List<ConfigListItem> getConfigs() {
        return configs;
    }

    /**
     * @return current server configuration
     */
    public ServerConfig getCurrentConfig() {
        return currentConfig;
    }

    /**
     * @return The default configuration from the list of configs
     */
    public ConfigListItem getDefault() {
        // Prefers the first entry flagged as default. Otherwise it falls back to the first entry,
        // and returns null when configs is null or empty.
        if (configs != null) {
            for (ConfigListItem config : configs) {
                if (config.isDefault()) {
                    return config;
                }
            }
        }

        return configs != null && configs.size() > 0 ? configs.get(0) : null;
    }

    /**
     * @return whether the current config is production
     */
    public boolean isCurrentConfigProduction() {
        return isCurrentConfigProduction;
    }

    /**
     * Setter for ServerConfig baseUrl
     * @param baseUrl
     */
    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    /**
     * Setter for list of ServerConfig ServerConfigEntries
     * @param configs
     */
    public void setConfigs(List<ConfigListItem> configs) {
        this.configs = configs;
    }

    /**
     * Set the current server config
     * @param currentConfig
     */
    public void setCurrentConfig(ServerConfig currentConfig) {
        this.currentConfig = currentConfig;
    }

    /**
     * Set whether a current server config is production
     * @param currentConfigProduction
     */
    public void setCurrentConfigProduction(boolean currentConfigProduction) {
        isCurrentConfigProduction = currentConfigProduction;
    }
}
