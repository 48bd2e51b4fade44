package com.adobe.primetime.va.plugins.nielsen;

import com.adobe.primetime.core.plugin.IPluginConfig;

/**
 * AdobeNielsenPluginConfig contains status and settings to be used by the Adobe Nielsen plugin.
 */
@SuppressWarnings("unused")
public class AdobeNielsenPluginConfig implements IPluginConfig {
    /**
     * Expected in the form "first/second", since AdobeNielsenDTMSettings.loadConfig splits it on
     * "/".
     */
    public String configKey;
    public boolean debugLogging = false;
}
