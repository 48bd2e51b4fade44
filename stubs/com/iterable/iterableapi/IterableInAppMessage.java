// Stand-in for the Iterable Android SDK (com.iterable.iterableapi), which the registry does not serve: a marketing
// SDK; no Iterable server is reached, so the in-app inbox holds only what is put in it, and events are kept in memory.
package com.iterable.iterableapi;

import java.util.Date;
import org.json.JSONObject;

public class IterableInAppMessage {
    private final String messageId;
    private final String campaignId;
    private final Date expiresAt;
    private final JSONObject customPayload;
    private boolean consumed;

    public IterableInAppMessage(String messageId, String campaignId, Date expiresAt, JSONObject customPayload) {
        this.messageId = messageId;
        this.campaignId = campaignId;
        this.expiresAt = expiresAt;
        this.customPayload = customPayload != null ? customPayload : new JSONObject();
    }

    public String getMessageId() {
        return messageId;
    }

    public String getCampaignId() {
        return campaignId;
    }

    public Date getExpiresAt() {
        return expiresAt;
    }

    public JSONObject getCustomPayload() {
        return customPayload;
    }

    public boolean isConsumed() {
        return consumed;
    }

    void markConsumed() {
        consumed = true;
    }
}
