/*
 * Pairs a slide's landscape and portrait ImageDerivative values behind bindable getters; the
 * fields are package-private so SlideImages$$Parcelable can copy them directly.
 */
package com.cylara.logic.model;

import androidx.databinding.Bindable;

import com.cylara.logic.jsonapi.Resource;

import org.parceler.Parcel;

import app.di.qualifiers.FieldKey;

@Parcel
public class SlideImages extends Resource {
    /**
     * The FieldKey names differ from the field names: landscape uses "image" and portrait uses
     * "compactImage".
     */
    @FieldKey("image")
    ImageDerivative landscapeImage;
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

    public void setLandscapeImage(ImageDerivative landscapeImage) {
        this.landscapeImage = landscapeImage;
    }

    public void setPortraitImage(ImageDerivative portraitImage) {
        this.portraitImage = portraitImage;
    }
}
