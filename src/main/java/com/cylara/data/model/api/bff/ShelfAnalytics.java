/*
 * Holds a section's analytics block as Gson reads it from the server's JSON keys, with read-only
 * getters and value equality. Gson sets the private fields by reflection, so there are no setters.
 * A key the payload lacks leaves its field null, or false for the sponsored flag.
 */
package com.cylara.data.model.api.bff;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

/**
 * The "analytics" block of a section, as the server sends it.
 */
public class ShelfAnalytics implements Serializable {

    @SerializedName("listTitle")
    private String listTitle;

    @SerializedName("machineName")
    private String machineName;

    @SerializedName("shelfType")
    private String shelfType;

    @SerializedName("sponsorName")
    private String sponsorName;

    @SerializedName("isSponsoredContent")
    private boolean sponsoredContent;

    /**
     * Labels of the shelf's items in the order the JSON lists them; null when the key is absent.
     */
    @SerializedName("itemsList")
    private List<String> itemLabels;

    @SerializedName("mpxGuid")
    private String mpxGuid;

    public String getListTitle() {
        return listTitle;
    }

    public String getMpxGuid() {
        return mpxGuid;
    }

    public String getMachineName() {
        return machineName;
    }

    public String getShelfType() {
        return shelfType;
    }

    public String getSponsorName() {
        return sponsorName;
    }

    public boolean isSponsoredContent() {
        return sponsoredContent;
    }

    public List<String> getItemLabels() {
        return itemLabels;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses getClass rather than instanceof, so a subclass instance never equals a plain
        // ShelfAnalytics.
        if (o == null || getClass() != o.getClass()) return false;
        ShelfAnalytics that = (ShelfAnalytics) o;
        // Compares every field but mpxGuid, so two blocks that differ only in it are equal;
        // hashCode also leaves it out, which keeps the two consistent.
        return sponsoredContent == that.sponsoredContent && Objects.equals(listTitle, that.listTitle)
                && Objects.equals(machineName, that.machineName) && Objects.equals(shelfType, that.shelfType)
                && Objects.equals(sponsorName, that.sponsorName) && Objects.equals(itemLabels, that.itemLabels);
    }

    @Override
    public int hashCode() {
        return Objects.hash(listTitle, machineName, shelfType, sponsorName, sponsoredContent, itemLabels);
    }
}
