/*
 * Holds a call-to-action's colour, link, title and destinationType, with Gson filling the first
 * three from the ctaColor, ctaLink and ctaTitle keys. getTargetType sorts destinationType into a
 * TargetType by substring, and getTargetId uses that type to decide how much of the link
 * identifies the target. Fields are package-private so CallToAction$$Parcelable can read and set
 * them directly.
 */
package com.cylara.logic.model;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class CallToAction extends BaseObservable {

    public enum TargetType {
        Show,
        Video,
        External,
        Internal
    }

    @SerializedName("ctaColor")
    String color;

    String destinationType;

    @SerializedName("ctaLink")
    String link;

    @SerializedName("ctaTitle")
    String title;

    public String getColor() {
        return color;
    }

    public String getDestinationType() {
        return destinationType;
    }

    public String getLink() {
        return link;
    }

    /**
     * Internal and External return the whole link and Show returns null. Video returns the last
     * "/" segment, or the whole link when it has no slash and is not empty; "videos/123" gives
     * "123". Because split drops trailing empty strings, "a/b/" gives "b", while "/" splits to an
     * empty array and gives null.
     */
    public String getTargetId() {
        TargetType targetType = getTargetType();
        switch (targetType) {
            case Internal:
                return getLink();
            case Show:
                break;
            case Video:
                if (getLink().contains("/")) {
                    String[] parts = getLink().split("/");
                    if (parts.length > 0)
                        return parts[parts.length - 1];
                } else if (getLink().length() > 0) {
                    return getLink();
                }
                break;
            case External:
                return getLink();
            default:
                break;
        }
        return null;
    }

    public TargetType getTargetType() {
        // Checks run in order and the first substring found wins; a null destinationType or one
        // with no match gives External.
        if (destinationType != null) {
            if (destinationType.contains("mpx_video")) {
                return TargetType.Video;
            } else if (destinationType.contains("tv_show")) {
                return TargetType.Show;
            } else if (destinationType.contains("external")) {
                return TargetType.External;
            } else if (destinationType.contains("node:page")) {
                return TargetType.Internal;
            }
        }
        return TargetType.External;
    }

    public String getTitle() {
        return title;
    }

    @Bindable
    public boolean isVideo() {
        return getTargetType() == TargetType.Video;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setDestinationType(String destinationType) {
        this.destinationType = destinationType;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
