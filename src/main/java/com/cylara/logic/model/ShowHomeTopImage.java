package com.cylara.logic.model;

import androidx.databinding.Bindable;

import com.cylara.logic.jsonapi.Resource;

import app.di.qualifiers.FieldKey;

import org.parceler.Parcel;

@Parcel
public class ShowHomeTopImage extends Resource {
    /**
     * The JSON key is "image", not the field name.
     */
    @FieldKey("image")
    ImageDerivative landscapeImage;

    /**
     * The compact image fills the portrait slot.
     */
    @FieldKey("compactImage")
    ImageDerivative portraitImage;

    @Bindable
    public ImageDerivative getLandscapeImage() {
        return landscapeImage;
    }

    @Bindable
    public ImageDerivative getPortraitImage() {
        return portraitImage;
    }

    /**
     * Returns true if both the landscape and portrait image object are available
     * for a specific show
     * @return true if both landscape and portrait image object are available
     */
    public boolean isValid() {
        // A top image with only one orientation counts as invalid, so callers should treat it as
        // missing.
        return portraitImage!=null && landscapeImage!=null;
    }

    public void setLandscapeImage(ImageDerivative landscapeImage) {
        this.landscapeImage = landscapeImage;
    }

    public void setPortraitImage(ImageDerivative portraitImage) {
        this.portraitImage = portraitImage;
    }
}
