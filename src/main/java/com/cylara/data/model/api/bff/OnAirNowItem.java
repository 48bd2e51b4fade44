package com.cylara.data.model.api.bff;

import com.google.gson.annotations.SerializedName;

/**
 * The tile of a program airing now ("OnAirNowTile"); Gson fills the tile from the "data" key.
 */
public class OnAirNowItem extends Item {
    @SerializedName("data")
    private OnAirNowTile tile;

    public OnAirNowTile getTile() {
        return tile;
    }

    public void setTile(OnAirNowTile tile) {
        this.tile = tile;
    }

    @Override
    protected boolean canEqual(Object other) {
        return other instanceof OnAirNowItem;
    }
}
