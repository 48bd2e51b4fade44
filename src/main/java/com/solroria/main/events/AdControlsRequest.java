package com.solroria.main.events;

/**
 * Requests that the ad controls be enabled or disabled.
 */
public class AdControlsRequest {
    private boolean isEnabled;

    public AdControlsRequest(boolean isEnabled) {
        this.isEnabled = isEnabled;
    }

    public boolean isEnabled() {
        return isEnabled;
    }
}
