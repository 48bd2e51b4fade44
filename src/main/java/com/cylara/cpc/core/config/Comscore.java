/*
 * Carries the Comscore labels Gson parses from the config as plain strings, with one boolean
 * switch. The live and VOD variants of c3, c4 and c6, and the separate c2, ns_ap_an and ns_st_pu
 * overrides, are kept as their own fields. Choosing between a base label and its override is left
 * to whoever reads this object. A missing key leaves its field null, or enable false.
 */
package com.cylara.cpc.core.config;

import com.google.gson.annotations.SerializedName;

/**
 * Comscore block of the player config (global, or per channel to override it): the c* and ns_* labels, with their live/VOD overrides.
 */
public class Comscore {
    /**
     * Defaults to false when the key is absent, because Gson keeps the Java default for a missing
     * field.
     */
    @SerializedName("enable")
    private boolean enable;
    @SerializedName("c1")
    private String c1;
    @SerializedName("c2")
    private String c2;
    @SerializedName("c3")
    private String c3;
    @SerializedName("c4")
    private String c4;
    @SerializedName("c12")
    private String c12;
    @SerializedName("ns_ap_an")
    private String ns_ap_an;
    @SerializedName("ns_st_pu")
    private String ns_st_pu;
    @SerializedName("ns_st_st")
    private String ns_st_st;
    @SerializedName("ns_ap_an_override")
    private String ns_ap_an_override;
    @SerializedName("ns_st_pu_override")
    private String ns_st_pu_override;
    @SerializedName("c2_override")
    private String c2_override;
    @SerializedName("c3_override_live")
    private String c3_override_live;
    @SerializedName("c4_override_live")
    private String c4_override_live;
    /**
     * No base c6 field exists here, only these live and VOD overrides.
     */
    @SerializedName("c6_override_live")
    private String c6_override_live;
    @SerializedName("c3_override_vod")
    private String c3_override_vod;
    @SerializedName("c4_override_vod")
    private String c4_override_vod;
    @SerializedName("c6_override_vod")
    private String c6_override_vod;

    public boolean isEnable() {
        return enable;
    }

    public String getC1() {
        return c1;
    }

    public String getC2() {
        return c2;
    }

    public String getC3() {
        return c3;
    }

    /**
     * This is one of three setters in the class, with ns_st_pu and ns_st_st, so c3 can be replaced
     * after parsing; later getC3 calls return the new value, not the JSON one.
     */
    public void setC3(String c3) {
        this.c3 = c3;
    }

    public String getC4() {
        return c4;
    }

    public String getC12() {
        return c12;
    }

    public String getNs_ap_an() {
        return ns_ap_an;
    }

    public String getNs_st_pu() {
        return ns_st_pu;
    }

    public void setNs_st_pu(String ns_st_pu) {
        this.ns_st_pu = ns_st_pu;
    }

    public String getNs_st_st() {
        return ns_st_st;
    }

    /**
     * Overwrites the parsed ns_st_st on this shared instance, so every holder of the same object
     * sees the change.
     */
    public void setNs_st_st(String ns_st_st) {
        this.ns_st_st = ns_st_st;
    }

    public String getNs_ap_an_override() {
        return ns_ap_an_override;
    }

    public String getNs_st_pu_override() {
        return ns_st_pu_override;
    }

    public String getC2_override() {
        return c2_override;
    }

    public String getC3_override_live() {
        return c3_override_live;
    }

    public String getC4_override_live() {
        return c4_override_live;
    }

    public String getC6_override_live() {
        return c6_override_live;
    }

    public String getC3_override_vod() {
        return c3_override_vod;
    }

    public String getC4_override_vod() {
        return c4_override_vod;
    }

    public String getC6_override_vod() {
        return c6_override_vod;
    }
}
