// Stand-in for the Iterable Android SDK (com.iterable.iterableapi), which the registry does not serve: a marketing
// SDK; no Iterable server is reached, so the in-app inbox holds only what is put in it, and events are kept in memory.
package com.iterable.iterableapi;

import java.util.Date;
import org.json.JSONObject;

public class IterableInAppMessage {
    /** The level a campaign gets when it sets none (Iterable's "medium"). */
    public static final double DEFAULT_PRIORITY_LEVEL = 300.5;

    private final String messageId;
    private final String campaignId;
    private final Date expiresAt;
    private final JSONObject customPayload;
    private final double priorityLevel;
    private boolean consumed;

    public IterableInAppMessage(String messageId, String campaignId, Date expiresAt, JSONObject customPayload) {
        this(messageId, campaignId, expiresAt, customPayload, DEFAULT_PRIORITY_LEVEL);
    }

    /** The level orders messages for display: the lowest is shown first. */
    public IterableInAppMessage(String messageId, String campaignId, Date expiresAt, JSONObject customPayload,
                                double priorityLevel) {
        this.priorityLevel = priorityLevel;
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

    public double getPriorityLevel() {
        return priorityLevel;
    }

    public boolean isConsumed() {
        return consumed;
    }

    void markConsumed() {
        consumed = true;
    }
}
