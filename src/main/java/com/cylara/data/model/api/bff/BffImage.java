/*
 * Wraps one image URL and builds sized image-request URLs from it by appending an impolicy
 * parameter, read from EnvConfig at each call, and an imwidth parameter. buildUrl passes the
 * caller's width straight through, getUrl first scales it to 60 percent, and getDimmingUrl fixes
 * the width at 480 and adds desaturation and opacity parameters. Both width paths end in
 * getWidthSuffixForUrl, and equality and hashing rest on the URL string alone.
 */
package com.cylara.data.model.api.bff;

import app.config2.EnvConfig;

import java.io.Serializable;

public class BffImage implements Serializable {

    private final String imageUrl;

    public BffImage(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    private String getDelimiterForUrl(String imageUrl) {
        final String paramDelimiter;
        // Picks "&" when the URL already carries a query string, so the new parameters extend it
        // rather than starting a second "?".
        if (imageUrl.contains("?")) {
            paramDelimiter = "&";
        } else {
            paramDelimiter = "?";
        }
        return paramDelimiter;
    }

    private String getFormattedUri(int widthSize) {
        return getReducedWidthSuffixForUrl(widthSize);
    }

    private String getReducedWidthSuffixForUrl(int widthSize) {
        final double REDUSE_SIZE_RATIO = .60;
        // The cast truncates toward zero, so 1000 becomes 600 and 1001 gives 600.6, which also
        // becomes 600.
        final int reducedWidthSize = (int) (widthSize * REDUSE_SIZE_RATIO);
        return getWidthSuffixForUrl(reducedWidthSize);
    }

    private String getWidthSuffixForUrl(int widthSize) {
        // For a URL a.jpg and width 300 this yields a.jpg?impolicy=P&imwidth=300, where P is the
        // configured policy.
        return imageUrl + getDelimiterForUrl(imageUrl) + "impolicy=" + EnvConfig.getInstance().getImagePolicyUrl() + "&imwidth=" + widthSize;
    }

    public String buildUrl(int widthSize) {
        // Returns null before reaching getDelimiterForUrl, which calls contains on the URL.
        if (imageUrl == null) {
            return null;
        }
        return getWidthSuffixForUrl(widthSize);
    }

    protected boolean canEqual(final Object other) {
        return other instanceof BffImage;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (o == null || getClass() != o.getClass()) return false;
        final BffImage other = (BffImage) o;
        final Object this$imageUrl = this.imageUrl;
        final Object other$imageUrl = other.imageUrl;
        if (this$imageUrl == null ? other$imageUrl != null : !this$imageUrl.equals(other$imageUrl)) return false;
        return true;
    }

    public String getDimmingUrl() {
        final String DARK_IMAGE_URL = imageUrl + getDelimiterForUrl(imageUrl) + "impolicy=" + EnvConfig.getInstance().getImagePolicyUrl() + "&imwidth=" + 480 + "&desaturation=0.4&opacity=0.5";
        return DARK_IMAGE_URL;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getUrl(int widthSize) {
        if (imageUrl == null) {
            return null;
        }
        return getFormattedUri(widthSize);
    }

    @Override
    public int hashCode() {
        final Object $imageUrl = this.imageUrl;
        return $imageUrl == null ? 0 : $imageUrl.hashCode();
    }

    @Override
    public String toString() {
        return "BffImage{" +
                "imageUrl='" + imageUrl + '\'' +
                '}';
    }
}
