package com.cylara.data.model.api.bff;

/**
 * A movie's tile ("MovieTile"): laid out like a show's tile, but tracked as a movie click.
 */
public class MovieTile extends SeriesItem {

    @Override
    protected boolean canEqual(Object other) {
        return other instanceof MovieTile;
    }
}
