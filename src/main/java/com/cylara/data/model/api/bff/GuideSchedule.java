package com.cylara.data.model.api.bff;

import com.google.gson.annotations.SerializedName;

/**
 * Guide item ("GuideSchedule"), the programs of one channel row of the guide; Gson fills it from the "data" key.
 */
public class GuideSchedule extends Item {
    @SerializedName("data")
    private GuideScheduleData data;

    public GuideScheduleData getData() {
        return data;
    }

    public void setData(GuideScheduleData data) {
        this.data = data;
    }

    @Override
    protected boolean canEqual(Object other) {
        return other instanceof GuideSchedule;
    }
}
