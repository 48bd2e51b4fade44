package com.cylara.data.model.api.bff;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.google.gson.annotations.SerializedName;
import com.cylara.data.model.api.bff.analytics.VideoPreviewAnalyticsData;

import videopreview.VideoPreviewProvider;

/**
 * A show's tile on a shelf ("SeriesTile"); Gson fills the tile from the "data" key.
 */
public class SeriesItem extends Item implements VideoPreviewProvider {
    @SerializedName("data")
    private SeriesTile seriesTile;

    /** Set while the tile is chosen on the onboarding favorites grid; the bound tile follows it. */
    private final transient ObservableBoolean isSelected = new ObservableBoolean(false);

    /** The tile's spoken label, the tile's aria label until set otherwise; the bound tile follows it. */
    private final transient ObservableField<String> contentDescription = new ObservableField<>();

    public SeriesTile getSeriesTile() {
        return seriesTile;
    }

    public void setSeriesTile(SeriesTile seriesTile) {
        this.seriesTile = seriesTile;
    }

    public ObservableBoolean getIsSelected() {
        return isSelected;
    }

    public void setIsSelected(boolean selected) {
        isSelected.set(selected);
    }

    public ObservableField<String> getContentDescription() {
        if (contentDescription.get() == null && seriesTile != null) {
            contentDescription.set(seriesTile.getAriaLabel());
        }
        return contentDescription;
    }

    @Override
    protected boolean canEqual(Object other) {
        return other instanceof SeriesItem;
    }

    /**
     * A show's preview reports the show's title and the tile id; the episode fields stay empty. A
     * missing tile yields a default object, never null.
     */
    @Override
    public VideoPreviewAnalyticsData getVideoPreviewAnalyticsData() {
        if (seriesTile == null) {
            return new VideoPreviewAnalyticsData();
        }
        return new VideoPreviewAnalyticsData(seriesTile.getTitle(), "", "", "", seriesTile.getV4ID(), null, "", "");
    }
}
