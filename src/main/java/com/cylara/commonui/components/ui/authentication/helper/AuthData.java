/*
 * A Serializable holder for the auth screen's setup, built with the no-argument constructor and
 * filled through setters before it is put into an Intent extra. It carries four colour ints, an
 * optional hero image URL, the video, the destination scene and the entry point. equals, hashCode
 * and toString all cover the same eight fields, so two instances filled the same way compare and
 * hash equal. Serialising a non-null video only works if Video is itself serializable.
 */
package com.cylara.commonui.components.ui.authentication.helper;

import com.cylara.logic.model.Video;

import java.io.Serializable;

public class AuthData implements Serializable {
    /**
     * The colour ints are 0 when left unset, as happens with the intent built by createAuthIntent.
     */
    private int accentColor;
    private int gradientStart;
    private int gradientEnd;
    private int buttonColor;
    private String heroImageUrl;
    private Video video;
    private AuthScene destination;
    private AuthComingFrom comingFrom;

    /**
     * Creates an instance with ints at 0 and references at null. Callers fill in the fields
     * through the setters.
     */
    public AuthData() {
    }

    public int getAccentColor() {
        return accentColor;
    }

    public int getButtonColor() {
        return buttonColor;
    }

    public AuthComingFrom getComingFrom() {
        return comingFrom;
    }

    public AuthScene getDestination() {
        return destination;
    }

    public int getGradientEnd() {
        return gradientEnd;
    }

    public int getGradientStart() {
        return gradientStart;
    }

    public String getHeroImageUrl() {
        return heroImageUrl;
    }

    public Video getVideo() {
        return video;
    }

    public void setAccentColor(int accentColor) {
        this.accentColor = accentColor;
    }

    public void setButtonColor(int buttonColor) {
        this.buttonColor = buttonColor;
    }

    public void setComingFrom(AuthComingFrom comingFrom) {
        this.comingFrom = comingFrom;
    }

    public void setDestination(AuthScene destination) {
        this.destination = destination;
    }

    public void setGradientEnd(int gradientEnd) {
        this.gradientEnd = gradientEnd;
    }

    public void setGradientStart(int gradientStart) {
        this.gradientStart = gradientStart;
    }

    public void setHeroImageUrl(String heroImageUrl) {
        this.heroImageUrl = heroImageUrl;
    }

    public void setVideo(Video video) {
        this.video = video;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact class is compared, so a subclass instance never equals an AuthData.
        if (o == null || getClass() != o.getClass()) return false;

        AuthData authData = (AuthData) o;

        if (accentColor != authData.accentColor) return false;
        if (gradientStart != authData.gradientStart) return false;
        if (gradientEnd != authData.gradientEnd) return false;
        if (buttonColor != authData.buttonColor) return false;
        // The URL and video are compared with equals and are null-safe: two nulls count as equal,
        // a null and a non-null do not.
        if (heroImageUrl != null ? !heroImageUrl.equals(authData.heroImageUrl) : authData.heroImageUrl != null)
            return false;
        if (video != null ? !video.equals(authData.video) : authData.video != null) return false;
        // The enums are compared by reference, which is correct for enum constants.
        if (destination != authData.destination) return false;
        return comingFrom == authData.comingFrom;
    }

    @Override
    public int hashCode() {
        // Uses the same fields as equals, so equal objects always hash the same. Nulls contribute
        // 0; for example, an instance with every field at 0 or null hashes to 0.
        int result = accentColor;
        result = 31 * result + gradientStart;
        result = 31 * result + gradientEnd;
        result = 31 * result + buttonColor;
        result = 31 * result + (heroImageUrl != null ? heroImageUrl.hashCode() : 0);
        result = 31 * result + (video != null ? video.hashCode() : 0);
        result = 31 * result + (destination != null ? destination.hashCode() : 0);
        result = 31 * result + (comingFrom != null ? comingFrom.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // The URL is printed inside single quotes, so an unset URL appears as heroImageUrl='null'.
        return "AuthData{" +
                "accentColor=" + accentColor +
                ", gradientStart=" + gradientStart +
                ", gradientEnd=" + gradientEnd +
                ", buttonColor=" + buttonColor +
                ", heroImageUrl='" + heroImageUrl + '\'' +
                ", video=" + video +
                ", destination=" + destination +
                ", comingFrom=" + comingFrom +
                '}';
    }
}
