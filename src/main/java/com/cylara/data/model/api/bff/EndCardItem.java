package com.cylara.data.model.api.bff;

import com.google.gson.annotations.SerializedName;

/**
 * The end card shown after a video ("EndTiles"); Gson fills its tiles and notification from the
 * "data" key.
 */
public class EndCardItem extends Item {
    @SerializedName("data")
    private EndCardData endCardData;

    public EndCardData getEndCardData() {
        return endCardData;
    }

    @Override
    protected boolean canEqual(Object other) {
        return other instanceof EndCardItem;
    }
}
