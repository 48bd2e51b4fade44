/*
 * Holds the views of one search result row: title, time, duration, channel, date, rating and
 * category text, a thumbnail, and grouping layouts. Two included bindings cover a video player
 * action area and a badge. Binding variables cover the search hit, its video, display state, and
 * the handlers for clicks, tracking, actions and previews. None of the variables has a setter in
 * this class; they are protected and assigned by subclasses or classes in this package.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.ui.components.VisibilityBinding;
import app.analytics.video.VideoPreviewAnalytics;
import carousel.CarouselState2;

import com.cylara.commonui.components.ui.search.clickhandler.SearchClickHandler;
import com.cylara.logic.model.AlgoliaHit;
import com.cylara.logic.model.Video;

import gardatix.coordinator.Coordinator;

public abstract class SearchResultBinding extends ViewDataBinding {

  @Bindable
  protected CarouselState2 mTrackingHandler;

  @Bindable
  protected Coordinator mActionHandler;

  @Bindable
  protected VideoPreviewAnalytics mItemListener;

  @Bindable
  protected SearchClickHandler mClickHandler;

  @Bindable
  protected AlgoliaHit mHit;

  @Bindable
  protected boolean mHighlighted;

  /**
   * mScale and mProgress are primitive floats that hold 0 until assigned, and the boolean flags
   * hold false.
   */
  @Bindable
  protected float mScale;

  /**
   * mTitle and mSubtitle are Strings and may be null, unlike the primitive state fields.
   */
  @Bindable
  protected String mTitle;

  @Bindable
  protected boolean mVisible;

  @Bindable
  protected Video mVideo;

  @Bindable
  protected boolean mMuted;

  @Bindable
  protected float mProgress;

  @Bindable
  protected String mSubtitle;

  @Bindable
  protected boolean mSelected;

  @Bindable
  protected boolean mExpanded;

  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final TextView channelText;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final LinearLayout metaLayout;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final RelativeLayout overlayLayout;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final TextView ratingText;

  @NonNull
  public final TextView categoryText;

  /**
   * Included-layout bindings; their views are reached through these objects, not as fields of this
   * class.
   */
  @NonNull
  public final VideoPlayerBinding actionInclude;

  @NonNull
  public final VisibilityBinding badgeInclude;

  protected SearchResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout rootLayout, TextView titleText, TextView timeText, TextView durationText,
      TextView channelText, ImageView thumbnail, LinearLayout metaLayout, TextView dateText,
      RelativeLayout overlayLayout, LinearLayout infoLayout, TextView ratingText,
      TextView categoryText, VideoPlayerBinding actionInclude, VisibilityBinding badgeInclude) {
    // ViewDataBinding keeps _root as the row's root view, and each later argument is stored once
    // into its final field.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.timeText = timeText;
    this.durationText = durationText;
    this.channelText = channelText;
    this.thumbnail = thumbnail;
    this.metaLayout = metaLayout;
    this.dateText = dateText;
    this.overlayLayout = overlayLayout;
    this.infoLayout = infoLayout;
    this.ratingText = ratingText;
    this.categoryText = categoryText;
    this.actionInclude = actionInclude;
    this.badgeInclude = badgeInclude;
  }
}
