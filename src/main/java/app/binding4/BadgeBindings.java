/*
 * Picks the badge text for a video, where each later check overrides the earlier ones: live beats
 * expiring, expiring beats premiere and premiere beats new. The chosen label is stored on the
 * video in its original case and shown upper-cased, and a null video yields an empty badge.
 */
package app.binding4;

import android.widget.TextView;

import androidx.databinding.BindingAdapter;

import app.config5.StringUtils;
import app.config5.TimeUtils;
import app.resources3.StringResources;

import com.cylara.logic.model.Video;

public class BadgeBindings {
    @BindingAdapter("badgeString")
    public static void bindBadge(TextView view, Video video) {
        view.setText(buildBadgeText(view, video));
    }

    private static String buildBadgeText(TextView view, Video video) {
        String badgeString = "";

        if (video == null) {
            return badgeString;
        }

        if (!StringUtils.isNullOrEmpty(video.getAvailable())) {
            // Math.abs counts past and future dates alike, so availability three days ago or three
            // days ahead both fall inside the seven-day window.
            int daysPassed = Math.abs(TimeUtils.daysSince(video.getAvailable(), "yyyy-MM-dd'T'HH:mm:ss"));
            if (daysPassed <= 7)
                badgeString = view.getContext().getString(StringResources.badge_new);
        }

        if (!StringUtils.isNullOrEmpty(video.getAirDateString())) {
            int daysPassed = Math.abs(TimeUtils.daysSince(video.getAirDateString(), "yyyy-MM-dd'T'HH:mm:ss"));
            // Only episode "1" with an air date within 14 days gets the premiere label. For
            // example, a video that aired 10 days ago and was already marked new becomes premiere.
            if (video.getEpisodeNumber().equals("1") && daysPassed <= 14)
                badgeString = view.getContext().getString(StringResources.badge_premiere);
        }

        if (!StringUtils.isNullOrEmpty(video.getExpiration())) {
            int daysPassed = Math.abs(TimeUtils.daysSince(video.getExpiration(), "yyyy-MM-dd'T'HH:mm:ss"));
            if (daysPassed <= 7)
                badgeString = view.getContext().getString(StringResources.badge_expiring);
        }

        if (video.isLive()) {
            badgeString = view.getContext().getString(StringResources.badge_live);
        }

        video.setFlagString(badgeString);
        return badgeString.toUpperCase();
    }
}
