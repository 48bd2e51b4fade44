/*
 * Holds a smart tile's label and its video item, with exact-class equality and hashing over those
 * two fields only and no inherited BffInstance state.
 */
package com.cylara.data.model.api.bff;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

import lombok.Getter;

@Getter
public class SmartTileData extends BffInstance {

    @SerializedName("label")
    private String label;

    /**
     * The JSON key is tile, while the field and its getter use videoItem.
     */
    @SerializedName("tile")
    private VideoItem videoItem;

    @Override
    protected boolean canEqual(Object o) {
        return o instanceof SmartTileData;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        SmartTileData that = (SmartTileData) o;
        return Objects.equals(label, that.label) && Objects.equals(videoItem, that.videoItem);
    }

    @Override
    public int hashCode() {
        // Null counts as 0; for example, a label hash of 2 and a null item give 2 * 31 + 0 = 62.
        return Objects.hashCode(label) * 31 + Objects.hashCode(videoItem);
    }

    @Override
    public String toString() {
        return "SmartTileData{label='" + label + "', videoItem=" + videoItem + "}";
    }

}
