package com.adobe.primetime.va.plugins.nielsen;

import com.adobe.primetime.va.ErrorInfo;

import java.util.Map;

/**
 * Classes extending AdobeNielsenPluginDelegate are intended to act as a bridge between the player and the plugin.
 */
public class AdobeNielsenPluginDelegate {

    /**
     * Called to collect channel specific variables.
     * @return A Map containing channel data or null if none. Default implementation returns null.
     */
    @SuppressWarnings("WeakerAccess")
    public  Map<String, Object> getChannelInfo() {
        // Returning null here means no data is supplied; subclasses override only what they need.
        return null;
    }

    /**
     * Called to collect video specific variables.
     * @return A Map containing metadata data or null if none. Default implementation returns null.
     */
    @SuppressWarnings("WeakerAccess")
    public  Map<String, Object> getMetadataInfo() {
        return null;
    }

    /**
     * Called to collect ad metadata.
     * @return A Map containing ad metadata data or null if none. Default implementation returns null.
     */
    @SuppressWarnings("WeakerAccess")
    public  Map<String, Object> getAdMetadataInfo() {
        return null;
    }

    /**
     * Use this method to be notified of any errors
     * @param error any error returned by the plugin
     */
    public void onError(ErrorInfo error) {
    }
}
