/*
 * Carries eight string fields about a video preview for analytics; Lombok @Data adds accessors,
 * equals, hashCode and toString, and instances start either empty or fully filled.
 */
package com.cylara.data.model.api.bff.analytics;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class VideoPreviewAnalyticsData {
    private String show;
    private String season;
    private String episodeTitle;
    private String episodeNumber;
    private String videoId;
    private String entitlement;
    private String videoType;
    private String brand;
    /**
     * All parameters are Strings in field order, so swapped arguments still compile.
     */
    public VideoPreviewAnalyticsData(String show, String season, String episodeTitle, String episodeNumber, String videoId, String entitlement, String videoType, String brand) {
        this.show = show;
        this.season = season;
        this.episodeTitle = episodeTitle;
        this.episodeNumber = episodeNumber;
        this.videoId = videoId;
        this.entitlement = entitlement;
        this.videoType = videoType;
        this.brand = brand;
    }
}
