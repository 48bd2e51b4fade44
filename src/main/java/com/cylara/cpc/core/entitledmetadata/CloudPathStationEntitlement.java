/*
 * Plain mutable holder of one station's entitlement, filled only through its setters and read
 * through its getters, with no checks on any value. Until a setter runs, the three strings stay
 * null and the three rights stay false.
 */
package com.cylara.cpc.core.entitledmetadata;

/**
 * A station's entitlement as the geo endpoint answers it: its callsign, logo and website, and
 * which rights (TV Everywhere, MVPD, streaming) the user has on it.
 */
public class CloudPathStationEntitlement {

    private String callsign;
    private String logoUrl;
    private String website;
    /**
     * The three rights flags are independent: any mix of them can be true, and each boolean getter
     * is named isHas... after its field.
     */
    private boolean hasTVERights;
    private boolean hasMVPDRights;
    private boolean hasStreamingRights;

    public String getCallsign() {
        return callsign;
    }

    public void setCallsign(String callsign) {
        this.callsign = callsign;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public String getWebsite() {
        return website;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public boolean isHasTVERights() {
        return hasTVERights;
    }

    public void setHasTVERights(boolean hasTVERights) {
        this.hasTVERights = hasTVERights;
    }

    public boolean isHasMVPDRights() {
        return hasMVPDRights;
    }

    public void setHasMVPDRights(boolean hasMVPDRights) {
        this.hasMVPDRights = hasMVPDRights;
    }

    public boolean isHasStreamingRights() {
        return hasStreamingRights;
    }

    public void setHasStreamingRights(boolean hasStreamingRights) {
        this.hasStreamingRights = hasStreamingRights;
    }
}
