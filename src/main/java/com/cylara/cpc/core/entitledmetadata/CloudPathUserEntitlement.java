/*
 * Holds a user's entitlement state as plain fields set through setters. Nothing here parses JSON,
 * so unset fields keep Java defaults: false for tveAuthorized, 0.0 for the coordinates, and null
 * for the strings, the reason list and the station entitlement.
 */
package com.cylara.cpc.core.entitledmetadata;

import java.util.ArrayList;

@Deprecated
public class CloudPathUserEntitlement {
    private static final String TAG = "CloudPathUserEntitlement";
    private boolean tveAuthorized;
    private String serviceZip;
    private String mvpd;
    private String geoLookupType;
    private String geoZip;
    /**
     * Coordinates default to 0.0 when never set, which reads the same as a real zero.
     */
    private double geoLat;
    private double geoLong;
    private String countryCode;
    private String ip;
    /**
     * Stored and returned by reference, not copied, so edits through the setter's argument or the
     * getter's result change this object's list.
     */
    private ArrayList<CloudPathNotAuthorizedReason> notAuthorizedReasons;
    private CloudPathStationEntitlement cloudPathStationEntitlement;

    public CloudPathStationEntitlement getCloudPathStationEntitlement() {
        return cloudPathStationEntitlement;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public double getGeoLat() {
        return geoLat;
    }

    public double getGeoLong() {
        return geoLong;
    }

    public String getGeoLookupType() {
        return geoLookupType;
    }

    public String getGeoZip() {
        return geoZip;
    }

    public String getIp() {
        return ip;
    }

    public String getMvpd() {
        return mvpd;
    }

    public ArrayList<CloudPathNotAuthorizedReason> getNotAuthorizedReasons() {
        return notAuthorizedReasons;
    }

    public String getServiceZip() {
        return serviceZip;
    }

    /**
     * Returns false until setTveAuthorized(true) is called.
     */
    public boolean isTveAuthorized() {
        return tveAuthorized;
    }

    public void setCloudPathStationEntitlement(CloudPathStationEntitlement cloudPathStationEntitlement) {
        this.cloudPathStationEntitlement = cloudPathStationEntitlement;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    /**
     * Takes the value as given; no range check keeps latitude within -90 to 90.
     */
    public void setGeoLat(double geoLat) {
        this.geoLat = geoLat;
    }

    public void setGeoLong(double geoLong) {
        this.geoLong = geoLong;
    }

    public void setGeoLookupType(String geoLookupType) {
        this.geoLookupType = geoLookupType;
    }

    public void setGeoZip(String geoZip) {
        this.geoZip = geoZip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setMvpd(String mvpd) {
        this.mvpd = mvpd;
    }

    public void setNotAuthorizedReasons(ArrayList<CloudPathNotAuthorizedReason> notAuthorizedReasons) {
        this.notAuthorizedReasons = notAuthorizedReasons;
    }

    public void setServiceZip(String serviceZip) {
        this.serviceZip = serviceZip;
    }

    public void setTveAuthorized(boolean tveAuthorized) {
        this.tveAuthorized = tveAuthorized;
    }

    /**
     * ip is the only instance field left out; the reasons list prints through its own toString,
     * which calls each CloudPathNotAuthorizedReason toString and gives multi-line output inside
     * the quotes, or the text null when unset.
     */
    @Override
    public String toString() {
        return "CloudPathUserEntitlement{" +
                "tveAuthorized=" + tveAuthorized +
                ", serviceZip='" + serviceZip + '\'' +
                ", mvpd='" + mvpd + '\'' +
                ", geoLookupType='" + geoLookupType + '\'' +
                ", geoZip='" + geoZip + '\'' +
                ", geoLat=" + geoLat +
                ", geoLong=" + geoLong +
                ", countryCode='" + countryCode + '\'' +
                ", notAuthorizedReasons='" + notAuthorizedReasons + '\'' +
                ", cloudPathStationEntitlement=" + cloudPathStationEntitlement +
                '}';
    }

}
