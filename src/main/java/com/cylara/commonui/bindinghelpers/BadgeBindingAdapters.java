/*
 * Chooses one badge label for a Video, stores it on the Video through setFlagString and shows it
 * upper-cased. The later checks overwrite the earlier ones, so priority rises from new to
 * premiere, then expiring, then live.
 */
package com.cylara.commonui.bindinghelpers;

import android.widget.TextView;

import androidx.databinding.BindingAdapter;

import com.cylara.commonui.StringResources;
import com.cylara.logic.model.Video;
import com.cylara.logic.utils.DateUtils;
import com.cylara.logic.utils.TextHelper;

public class BadgeBindingAdapters {

  @BindingAdapter("badgeString")
  public static void setBadgeText(TextView view, Video rv) {
    view.setText(buildBadgeText(view, rv));
  }

  /**
   * A null video yields an empty string and sets no flag. Every date is parsed with the same
   * pattern, and Math.abs makes each window symmetric. For example, a date 3 days ahead or 3 days
   * past both count as within 7.
   */
  private static String buildBadgeText(TextView view, Video rv) {
    String badge = "";
    if (rv == null) {
      return "";
    }

    if (!TextHelper.isNullOrEmpty(rv.getAvailable())) {
      if (Math.abs(DateUtils.daysSince(rv.getAvailable(), "yyyy-MM-dd'T'HH:mm:ss")) <= 7) {
        badge = view.getContext().getString(StringResources.badge_new);
      }
    }

    if (!TextHelper.isNullOrEmpty(rv.getAirDateString())) {
      int daysSince = Math.abs(DateUtils.daysSince(rv.getAirDateString(), "yyyy-MM-dd'T'HH:mm:ss"));
      // A premiere needs the episode number string to equal "1" and an air date within 14 days,
      // and it overrides the new badge.
      if (rv.getEpisodeNumber().equals("1") && daysSince <= 14) {
        badge = view.getContext().getString(StringResources.badge_premiere);
      }
    }

    if (!TextHelper.isNullOrEmpty(rv.getExpiration())) {
      if (Math.abs(DateUtils.daysSince(rv.getExpiration(), "yyyy-MM-dd'T'HH:mm:ss")) <= 7) {
        badge = view.getContext().getString(StringResources.badge_expiring);
      }
    }

    if (rv.isLive()) {
      badge = view.getContext().getString(StringResources.badge_live);
    }

    rv.setFlagString(badge);
    return badge.toUpperCase();
  }
}
