package com.cylara.data.model.api.bff;

import com.google.gson.annotations.SerializedName;

/**
 * A playlist's tile on a shelf ("PlaylistTile"); Gson fills the tile from the "data" key.
 */
public class BffPlaylistItem extends Item {
    @SerializedName("data")
    private BffPlaylistTile playlistTile;

    public BffPlaylistTile getPlaylistTile() {
        return playlistTile;
    }

    public void setPlaylistTile(BffPlaylistTile playlistTile) {
        this.playlistTile = playlistTile;
    }

    @Override
    protected boolean canEqual(Object other) {
        return other instanceof BffPlaylistItem;
    }
}
