package com.cylara.cpc.core;

import com.cylara.cpc.core.network.response.ConfigError;

/**
 * Told by PlayerController.loadConfiguration when the player config has loaded, or why it could
 * not be loaded.
 */
public interface ConfigLoaderListener {

    void onSuccess();

    void onError(ConfigError error);
}
