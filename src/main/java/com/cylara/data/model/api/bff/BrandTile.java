package com.cylara.data.model.api.bff;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The data of a brand (network) tile: the brand's names, its logos and preview images, and the
 * two gradient colours its pages are drawn with (ARGB ints; the server sends them as numbers or
 * "#RRGGBB" text).
 */
public class BrandTile implements Serializable {
    @SerializedName("v4ID")
    private String v4ID;

    /**
     * "all" marks the tile that stands for every brand.
     */
    @SerializedName("machineName")
    private String machineName;

    @SerializedName("displayTitle")
    private String displayTitle;

    @SerializedName("ariaLabel")
    private String ariaLabel;

    @SerializedName("whiteBrandLogo")
    private String whiteBrandLogo;

    @SerializedName("colorBrandLogo")
    private String colorBrandLogo;

    @SerializedName("horizontalPreview")
    private String horizontalPreview;

    @SerializedName("staticPreviewImage")
    private String staticPreviewImage;

    @SerializedName("gradientStart")
    @JsonAdapter(ColorValueAdapter.class)
    private int gradientStart;

    @SerializedName("gradientEnd")
    @JsonAdapter(ColorValueAdapter.class)
    private int gradientEnd;

    public String getV4ID() {
        return v4ID;
    }

    public String getMachineName() {
        return machineName;
    }

    public String getDisplayTitle() {
        return displayTitle;
    }

    public String getAriaLabel() {
        return ariaLabel;
    }

    public String getWhiteBrandLogo() {
        return whiteBrandLogo;
    }

    public String getColorBrandLogo() {
        return colorBrandLogo;
    }

    public String getHorizontalPreview() {
        return horizontalPreview;
    }

    public String getStaticPreviewImage() {
        return staticPreviewImage;
    }

    public int getGradientStart() {
        return gradientStart;
    }

    public int getGradientEnd() {
        return gradientEnd;
    }
}
