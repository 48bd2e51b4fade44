package androidx.media3.exoplayer.trackselection.seamless;

import androidx.annotation.Nullable;

/**
 * Gives the highest video bitrate and resolution that track selection may pick; null means no cap.
 */
public interface ExoVideoQualitySelector {
    @Nullable
    Integer getMaximumVideoBitrate();

    @Nullable
    ExoResolution getMaximumVideoResolution();
}
