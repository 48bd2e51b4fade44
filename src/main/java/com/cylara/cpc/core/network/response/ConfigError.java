package com.cylara.cpc.core.network.response;

/**
 * Why the player config could not be loaded, as reported to a ConfigLoaderListener.
 */
public class ConfigError extends NetworkResponse {
}
