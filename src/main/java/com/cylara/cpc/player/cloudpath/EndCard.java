/*
 * Holds credit-squeeze settings for an end card: whether squeezing is enabled, its start and end
 * timings and a programming type, with accessors, a copy and a readable toString.
 */
package com.cylara.cpc.player.cloudpath;

import com.google.gson.annotations.SerializedName;

public class EndCard {

    /**
     * Gson reads and writes these fields under the SerializedName keys, so renaming a Java field
     * keeps its JSON key. A key missing from the input leaves the field at its default of false, 0
     * or null.
     */
    @SerializedName("enableCreditSqueeze")
    private boolean enableCreditSqueeze;

    @SerializedName("endCreditSqueezeTiming")
    private long endCreditSqueezeTiming;

    @SerializedName("programmingType")
    private String programmingType;

    @SerializedName("startCreditSqueezeTiming")
    private long startCreditSqueezeTiming;

    /**
     * Copies all four fields into a new instance. programmingType is shared as the same immutable
     * String, so setters on either instance never affect the other.
     */
    public EndCard copy() {
        EndCard endCard = new EndCard();
        endCard.enableCreditSqueeze = this.enableCreditSqueeze;
        endCard.endCreditSqueezeTiming = this.endCreditSqueezeTiming;
        endCard.programmingType = this.programmingType;
        endCard.startCreditSqueezeTiming = this.startCreditSqueezeTiming;

        return endCard;
    }

    public long getEndCreditSqueezeTiming() {
        return endCreditSqueezeTiming;
    }

    public String getProgrammingType() {
        return programmingType;
    }

    public long getStartCreditSqueezeTiming() {
        return startCreditSqueezeTiming;
    }

    public boolean isEnableCreditSqueeze() {
        return enableCreditSqueeze;
    }

    public void setEnableCreditSqueeze(boolean enableCreditSqueeze) {
        this.enableCreditSqueeze = enableCreditSqueeze;
    }

    public void setEndCreditSqueezeTiming(long endCreditSqueezeTiming) {
        this.endCreditSqueezeTiming = endCreditSqueezeTiming;
    }

    public void setProgrammingType(String programmingType) {
        this.programmingType = programmingType;
    }

    public void setStartCreditSqueezeTiming(long startCreditSqueezeTiming) {
        this.startCreditSqueezeTiming = startCreditSqueezeTiming;
    }

    @Override
    public String toString() {
        return "EndCard{" +
                "enableCreditSqueeze=" + enableCreditSqueeze +
                ", endCreditSqueezeTiming=" + endCreditSqueezeTiming +
                ", programmingType='" + programmingType + '\'' +
                ", startCreditSqueezeTiming=" + startCreditSqueezeTiming +
                '}';
    }
}
