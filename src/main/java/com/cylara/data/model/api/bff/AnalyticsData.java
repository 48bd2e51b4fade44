package com.cylara.data.model.api.bff;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

/**
 * Analytics context of a section or tile that the screens fill in (not sent by the server): where
 * it sits on the page, the shelf it belongs to, and the page's brand.
 */
@Getter
@Setter
public class AnalyticsData implements Serializable {

    private AnalyticsData parentAnalyticsData;
    private int position;
    private int positionIndex;
    private int contentAboveCount;
    private String title;
    private String machineName;
    private String pageBrand;
    private String sponsorName;
    private String shelfType;
    private boolean sponsoredContent;
    private String smartTileScenario;
    private String smartTileLogic;
    private String smartTileLabel;
    private String smartTileEpisodeTitle;
}
