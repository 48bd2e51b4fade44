/*
 * Carries a Video together with three strings: a white brand logo, a provider logo URL and a
 * provider URL. OutOfPackageIntentHelper.createIntent builds it, a Bundle carries it under
 * "out_of_package_key", and OutOfPackageNbcAuthModule.provideData reads it back. Every field is
 * final and set only in the constructor, so an instance never changes after it is built.
 * Serializing it also serializes the Video, so that Video must be serializable too.
 */
package com.cylara.commonui.components.ui.identity.outofpackage.helper;

import com.cylara.logic.model.Video;

import java.io.Serializable;

public class OutOfPackageData implements Serializable {

    private final Video video;
    private final String whiteBrandLogo;
    private final String providerLogo;
    private final String providerUrl;

    public OutOfPackageData(Video video, String whiteBrandLogo, String providerLogo, String providerUrl) {
        this.video = video;
        this.whiteBrandLogo = whiteBrandLogo;
        this.providerLogo = providerLogo;
        this.providerUrl = providerUrl;
    }

    public String getProviderLogo() {
        return providerLogo;
    }

    public String getProviderUrl() {
        return providerUrl;
    }

    public Video getVideo() {
        return video;
    }

    public String getWhiteBrandLogo() {
        return whiteBrandLogo;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        OutOfPackageData that = (OutOfPackageData) o;

        // Each field is compared null-safely: two nulls match, and a null never matches a non-null
        // value. All four fields must match for the method to return true.
        if (video != null ? !video.equals(that.video) : that.video != null) return false;
        if (whiteBrandLogo != null ? !whiteBrandLogo.equals(that.whiteBrandLogo) : that.whiteBrandLogo != null) return false;
        if (providerLogo != null ? !providerLogo.equals(that.providerLogo) : that.providerLogo != null) return false;
        return providerUrl != null ? providerUrl.equals(that.providerUrl) : that.providerUrl == null;
    }

    @Override
    public int hashCode() {
        // A null field adds 0, so an instance whose four fields are all null hashes to 0. The hash
        // uses the same four fields as equals, so equal instances always get equal hashes.
        int result = video != null ? video.hashCode() : 0;
        result = 31 * result + (whiteBrandLogo != null ? whiteBrandLogo.hashCode() : 0);
        result = 31 * result + (providerLogo != null ? providerLogo.hashCode() : 0);
        result = 31 * result + (providerUrl != null ? providerUrl.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // The three strings are shown in single quotes, so a null field prints as 'null'.
        return "OutOfPackageData{" +
                "video=" + video +
                ", whiteBrandLogo='" + whiteBrandLogo + '\'' +
                ", providerLogo='" + providerLogo + '\'' +
                ", providerUrl='" + providerUrl + '\'' +
                '}';
    }
}
