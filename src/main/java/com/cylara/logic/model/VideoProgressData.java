/*
 * Holds observable state for showing video loading or buffering progress: two text lines, a title,
 * a rating text, a progress type and four flags. Every setter except setProgressType stores its
 * value and calls notifyPropertyChanged with its PropertyIds entry, so bound views refresh. The
 * @Parcel annotation lets VideoProgressData$$Parcelable copy the package-private fields directly.
 */
package com.cylara.logic.model;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import app.resources10.PropertyIds;

import org.parceler.Parcel;

@Parcel
public class VideoProgressData extends BaseObservable {
    boolean hasConfigurationChanged = false;
    boolean isClipOrMovie;
    boolean isLoading;
    String line1Text;
    String line2Text;
    boolean isBuffering;

    /**
     * Unlike the other fields, this one is private, so the parcel wrapper reaches it by reflection
     * under this exact name; renaming it requires a matching change there.
     */
    private String clipOrMovieRatingText;
    String title;
    ProgressType progressType;

    /**
     * Parceler's read creates instances through this no-argument constructor before filling in the
     * fields.
     */
    public VideoProgressData() {
    }

    public ProgressType getProgressType() {
        return this.progressType;
    }

    public void setProgressType(ProgressType progressType) {
        this.progressType = progressType;
    }

    @Bindable
    public String getClipOrMovieRatingText() {
        return this.clipOrMovieRatingText;
    }

    @Bindable
    public boolean getHasConfigurationChanged() {
        return this.hasConfigurationChanged;
    }

    @Bindable
    public boolean getIsClipOrMovie() {
        return this.isClipOrMovie;
    }

    @Bindable
    public String getLine1Text() {
        return this.line1Text;
    }

    @Bindable
    public String getLine2Text() {
        return this.line2Text;
    }

    @Bindable
    public boolean isLoading() {
        return this.isLoading;
    }

    @Bindable
    public boolean isBuffering() {
        return this.isBuffering;
    }

    @Bindable
    public String getTitle() {
        return this.title;
    }

    public void setBuffering(boolean buffering) {
        this.isBuffering = buffering;
        // The id is PropertyIds.buffering, matching the property name derived from the isBuffering
        // getter rather than the field name.
        notifyPropertyChanged(PropertyIds.buffering);
    }

    public void setClipOrMovieRatingText(String clipOrMovieRatingText) {
        this.clipOrMovieRatingText = clipOrMovieRatingText;
        notifyPropertyChanged(PropertyIds.clipOrMovieRatingText);
    }

    public void setHasConfigurationChanged(boolean hasConfigurationChanged) {
        this.hasConfigurationChanged = hasConfigurationChanged;
        notifyPropertyChanged(PropertyIds.hasConfigurationChanged);
    }

    public void setIsClipOrMovie(boolean isClip) {
        this.isClipOrMovie = isClip;
        notifyPropertyChanged(PropertyIds.isClipOrMovie);
    }

    public void setLine1Text(String text) {
        this.line1Text = text;
        notifyPropertyChanged(PropertyIds.line1Text);
    }

    public void setLine2Text(String text) {
        this.line2Text = text;
        notifyPropertyChanged(PropertyIds.line2Text);
    }

    public void setLoading(boolean loading) {
        this.isLoading = loading;
        notifyPropertyChanged(PropertyIds.loading);
    }

    public void setTitle(String title) {
        this.title = title;
        notifyPropertyChanged(PropertyIds.title);
    }

    /**
     * The parcel wrapper writes and reads back these constant names, so renaming a constant
     * changes what can be restored.
     */
    public enum ProgressType {
        Loading,
        Buffering
    }
}
