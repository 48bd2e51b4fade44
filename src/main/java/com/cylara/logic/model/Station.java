/*
 * Holds one station's details as package-visible fields that Station$$Parcelable in this package
 * fills directly, and exposes them through getters that turn null flags and ids into false or 0.
 */
package com.cylara.logic.model;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;

import com.cylara.logic.jsonapi.Resource;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class Station extends Resource {

    String callSign;
    String dmaCode;
    String label;
    String onScreenCallSign;
    String self;
    String stationId;
    String timezone;
    String title;
    String webUrl;
    List<StationLogo> logos;
    Boolean authorized;
    Boolean isAuthKillSwitchOn;
    Integer internalId;
    /**
     * Defaults to Geo for a new instance, though reading from a parcel replaces it with whatever
     * was written, null included.
     */
    TabType stationType = TabType.Geo;

    public String getCallSign() {
        return callSign;
    }

    public String getDmaCode() {
        return dmaCode;
    }

    public int getInternalId() {
        // A missing id reads as 0, so null and a real 0 look alike to callers.
        return internalId != null ? internalId : 0;
    }

    public String getLabel() {
        return label;
    }

    @Bindable
    public List<StationLogo> getLogos() {
        return logos;
    }

    @Bindable
    public StationLogo getWhiteLogo() {
        // Returns the first logo whose name contains the lowercase text white, matched
        // case-sensitively; null when logos is null or none match.
        if(logos != null) {
            for (StationLogo logo : logos) {
                if (logo.getName().contains("white")) {
                    return logo;
                }
            }
        }
        return null;
    }

    public String getOnScreenCallSign() {
        return onScreenCallSign;
    }

    public String getSelf() {
        return self;
    }

    public String getStationId() {
        return stationId;
    }

    public TabType getStationType() {
        return stationType;
    }

    public String getTimezone() {
        return timezone;
    }

    public String getTitle() {
        return title;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public boolean isAuthorized() {
        // Boolean.TRUE.equals makes a null flag count as false.
        return Boolean.TRUE.equals(authorized);
    }

    public boolean isAuthKillSwitchOn() {
        return Boolean.TRUE.equals(isAuthKillSwitchOn);
    }

    public boolean isGeoStation() {
        // Compares by identity, so a null stationType is not a geo station.
        return stationType == TabType.Geo;
    }

    public void setCallSign(String callSign) {
        this.callSign = callSign;
    }

    public void setDmaCode(String dmaCode) {
        this.dmaCode = dmaCode;
    }

    public void setStationType(TabType stationType) {
        this.stationType = stationType;
    }

    @NonNull
    @Override
    public String toString() {
        return "Station{" +
                "stationType=" + stationType +
                ", callSign='" + callSign + '\'' +
                ", dmaCode='" + dmaCode +
                '}';
    }
}
