package com.cylara.data.model.api.bff;

import com.google.gson.annotations.SerializedName;

/**
 * Guide item ("GuideStream"), a channel row of the guide: the station it plays; Gson fills it from the "data" key.
 */
public class GuideStream extends Item {
    @SerializedName("data")
    private StationChannel data;

    public StationChannel getData() {
        return data;
    }

    public void setData(StationChannel data) {
        this.data = data;
    }

    @Override
    protected boolean canEqual(Object other) {
        return other instanceof GuideStream;
    }
}
