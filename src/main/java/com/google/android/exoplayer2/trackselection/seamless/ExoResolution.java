/*
 * Value object for a video size whose height is required and whose width may be null; equality and
 * hashing use both fields, and two null widths count as equal.
 */
package com.google.android.exoplayer2.trackselection.seamless;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.exoplayer2.util.Util;

public class ExoResolution {
    @Nullable
    public final Integer widthPixels;

    @NonNull
    public final Integer heightPixels;

    public ExoResolution(@Nullable final Integer widthPixels, @NonNull final Integer heightPixels) {
        this.widthPixels = widthPixels;
        this.heightPixels = heightPixels;
    }

    @Override
    public boolean equals(@Nullable final Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof ExoResolution)) {
            return false;
        } else {
            final ExoResolution resolution = (ExoResolution) obj;
            // heightPixels must be non-null, since it is dereferenced here and in hashCode.
            return heightPixels.equals(resolution.heightPixels) && Util.areEqual(this.widthPixels, resolution.widthPixels);
        }
    }

    @Override
    public int hashCode() {
        // Consistent with equals: a null width contributes 0, and 1920 x 1080 hashes to 31 * 1080
        // + 1920 = 35400.
        return 31 * heightPixels.hashCode() + (widthPixels == null ? 0 : widthPixels.hashCode());
    }

    @NonNull
    @Override
    public String toString() {
        return "ExoResolution{" + widthPixels + " x " + heightPixels + "}";
    }
}
