/*
 * Plain Gson target for FreeWheel ids. It exposes getters and no setters, so it is read-only once
 * parsed. Site section ids come in per-device fields, and only the base, tablet and kindleFire
 * ones have an override counterpart; firetv and chromecast have none. Deciding which device field
 * or override applies is left to the caller.
 */
package com.cylara.cpc.core.config;

import com.google.gson.annotations.SerializedName;

/**
 * The FreeWheel ids of a module: network, server and profile, and the site section id of each
 * device kind with its override. The names are the config's JSON keys; a missing key stays null.
 */
@SuppressWarnings("unused")
public class Default {

    @SerializedName("network_id")
    private String network_id;

    @SerializedName("server_url")
    private String server_url;

    @SerializedName("profile_id")
    private String profile_id;

    /**
     * Kept apart from profile_id, and nothing here falls back from one to the other, so a missing
     * Chromecast profile stays null for the caller.
     */
    @SerializedName("profile_chromecast_id")
    private String profile_chromecast_id;

    @SerializedName("site_section_id")
    private String site_section_id;

    @SerializedName("site_section_id_tablet")
    private String site_section_id_tablet;

    @SerializedName("site_section_id_firetv")
    private String site_section_id_firetv;

    @SerializedName("site_section_id_kindleFire")
    private String site_section_id_kindleFire;

    @SerializedName("site_section_id_chromecast")
    private String site_section_id_chromecast;

    /**
     * Stored beside site_section_id rather than replacing it; each getter returns its own parsed
     * value, so precedence belongs to the caller.
     */
    @SerializedName("site_section_id_override")
    private String site_section_id_override;

    @SerializedName("site_section_id_tablet_override")
    private String site_section_id_tablet_override;

    @SerializedName("site_section_id_kindleFire_override")
    private String site_section_id_kindleFire_override;

    public String getNetwork_id() {
        return network_id;
    }

    public String getServer_url() {
        return server_url;
    }

    public String getProfile_id() {
        return profile_id;
    }

    public String getProfile_chromecast_id() {
        return profile_chromecast_id;
    }

    public String getSite_section_id() {
        return site_section_id;
    }

    public String getSite_section_id_tablet() {
        return site_section_id_tablet;
    }

    public String getSite_section_id_firetv() {
        return site_section_id_firetv;
    }

    public String getSite_section_id_kindleFire() {
        return site_section_id_kindleFire;
    }

    public String getSite_section_id_chromecast() {
        return site_section_id_chromecast;
    }

    public String getSite_section_id_override() {
        return site_section_id_override;
    }

    public String getSite_section_id_tablet_override() {
        return site_section_id_tablet_override;
    }

    public String getSite_section_id_kindleFire_override() {
        return site_section_id_kindleFire_override;
    }
}
