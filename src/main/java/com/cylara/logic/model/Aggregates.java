/*
 * A Resource subclass holding two public Integer lists and an int internalId; its parcel wrapper
 * copies all three.
 */
package com.cylara.logic.model;

import com.cylara.logic.jsonapi.Resource;

import java.util.List;

public class Aggregates extends Resource {
    public List<Integer> videoEpisodeSeasons;
    public List<Integer> videoSeasons;

    public int internalId;

    public List<Integer> getVideoEpisodeSeasons() {
        return videoEpisodeSeasons;
    }

    public List<Integer> getVideoSeasons() {
        return videoSeasons;
    }
}
