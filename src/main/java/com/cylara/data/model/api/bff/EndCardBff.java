/*
 * Holds a parsed end card and provides a static mapper that builds a Video from a video tile and
 * its analytics. The mapper first copies identity, text, lock and image data from the tile, then
 * sets the playlist name, then fills in the analytics fields. Equality and hashing cover only the
 * end card.
 */
package com.cylara.data.model.api.bff;

import com.google.gson.annotations.SerializedName;
import com.cylara.logic.model.Video;

import java.io.Serializable;
import java.util.Objects;

import lombok.Getter;

@Getter
public class EndCardBff implements Serializable {

    /**
     * Entitlement strings written by the mapper: auth for a locked tile, free otherwise.
     */
    private static final String VALUE_FREE = "free";
    private static final String VALUE_AUTH = "auth";

    @SerializedName("data")
    private EndCard endCard;

    /**
     * Either argument may be null. A null tile leaves every tile-derived field at the Video's
     * defaults, and null analytics skips the analytics block, but the playlist name is set in
     * every case.
     */
    public static Video getVideoFromEndCardAlternate(VideoTile videoTile, ItemAnalytics itemAnalytics, String playListMachineName) {
        Video video = new Video();
        if (videoTile != null) {
            // The tile's mpxGuid serves as the id, the guid and the analytics guid alike.
            video.setId(videoTile.getMpxGuid());
            video.setType(videoTile.getProgrammingType());
            video.setGuid(videoTile.getMpxGuid());
            video.setAnalyticsGuid(videoTile.getMpxGuid());
            video.setTitle(videoTile.getTitle());
            video.setDescription(videoTile.getDescription());
            // The programming type is written both as the type and as the entity type.
            video.setEntityType(videoTile.getProgrammingType());
            video.setWhiteBrandLogo(videoTile.getWhiteBrandLogo());
            video.setLocked(videoTile.isLocked());
            video.setEntitlement(videoTile.isLocked() ? VALUE_AUTH : VALUE_FREE);
            if (videoTile.getProgrammingType() != null) {
                // The comparison ignores case, so movie or MOVIE also set the flag. When the type
                // is null, the flag is left untouched.
                video.setIsMovie(videoTile.getProgrammingType().equalsIgnoreCase("Movie"));
            }
            if (videoTile.getImage() !=null) {
                video.setImage(videoTile.getImage().getImageUrl());
            }
        }
        video.setPlaylistMachineName(playListMachineName);

        if (itemAnalytics !=null) {
            // When video.isClip() is true, the show title comes from the movie value; otherwise it
            // comes from the series.
            video.setAnalyticShowTitle(video.isClip() ? itemAnalytics.getMovie() : itemAnalytics.getSeries());
            video.setAnalyticTitle(itemAnalytics.getTitle());
            // The short title and the smart tile episode title are set to empty strings rather
            // than left unset.
            video.setAnalyticShortTitle("");
            // For a clip, the episode title also uses the movie value; otherwise it uses the
            // analytics title.
            video.setAnalyticEpisodeTitle(video.isClip() ? itemAnalytics.getMovie() : itemAnalytics.getTitle());
            video.setAnalyticGenre(itemAnalytics.getGenre());
            video.setAnalyticEntityType(itemAnalytics.getProgrammingType());
            video.setAnalyticBrand(itemAnalytics.getBrand().getTitle());
            video.setAnalyticSmartTileTitle(itemAnalytics.getSmartTileLabel());
            video.setAnalyticSmartTileEpisodeTitle("");
            video.setAnalyticSponsorName(itemAnalytics.getSponsorName());
            video.setAnalyticEndCardLogic(itemAnalytics.getEndCardLogic());
        }

        return video;
    }

    protected boolean canEqual(Object o) {
        return o instanceof EndCardBff;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        EndCardBff that = (EndCardBff) o;
        return Objects.equals(endCard, that.endCard);
    }

    @Override
    public int hashCode() {
        // Gives 0 when endCard is null.
        return Objects.hashCode(endCard);
    }

    @Override
    public String toString() {
        return "EndCardBFF{endCard=" + endCard + "}";
    }

}
