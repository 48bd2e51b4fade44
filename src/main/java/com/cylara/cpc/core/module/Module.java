package com.cylara.cpc.core.module;

/**
 * A player module that ModuleManager loads by the class name of its config entry (public no-argument
 * constructor) and then hands that entry; the players (cloudpath, bionic, cast, ...) implement it.
 */
public interface Module {

    /**
     * Called once, right after construction, with the module's own config entry.
     */
    void initWithConfig(com.cylara.cpc.core.config.Module config);

    /**
     * The config entry given to initWithConfig.
     */
    com.cylara.cpc.core.config.Module getConfig();
}
