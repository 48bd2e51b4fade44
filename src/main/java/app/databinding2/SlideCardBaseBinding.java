/*
 * Holds the shared fields of a slide-card binding. The card's views are passed once through the
 * constructor and exposed as final fields. Alongside them are bindable inputs: the slide, its
 * destination type, two wrappers around the slide, progress and focus flags, a click coordinator
 * and an analytics handler. Callers supply inputs through the abstract setters, and subclasses
 * bind them to the views.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;

import com.cylara.data.model.api.bff.CtaLink;
import com.cylara.data.model.api.bff.SlideItem;
import events.EventHandler;
import events.ItemData;
import gardatix.coordinator.Coordinator;
import app.analytics.video.VideoPreviewAnalytics;

public abstract class SlideCardBaseBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final View separator;
  @NonNull
  public final ImageView thumbnail;
  @NonNull
  public final FrameLayout thumbnailFrame;
  /**
   * The slide being shown; its setter is setSlide.
   */
  @Bindable
  protected SlideItem mSlide;
  @NonNull
  public final ConstraintLayout contentLayout;
  /**
   * Held apart from mSlide with its own setter, so the destination type can be set without
   * replacing the slide.
   */
  @Bindable
  protected CtaLink.DestinationType mSlideType;
  /**
   * An EventHandler wrapper around a slide, distinct from the ItemData wrapper in
   * mSlideObservable.
   */
  @Bindable
  protected EventHandler<SlideItem> mSlideItemObservable;
  @NonNull
  public final ConstraintLayout overlayLayout;
  @NonNull
  public final FrameLayout badgeFrame;
  @NonNull
  public final TextView titleText;
  @NonNull
  public final ConstraintLayout infoLayout;
  @NonNull
  public final View focusBar;
  @NonNull
  public final ConstraintLayout descriptionLayout;
  @NonNull
  public final ImageView playIcon;
  @NonNull
  public final TextView durationText;
  @NonNull
  public final ImageView lockIcon;
  @NonNull
  public final TextView subtitleText;
  @NonNull
  public final ConstraintLayout badgeLayout;
  @NonNull
  public final View dimOverlay;
  @NonNull
  public final TextView watchedText;
  /**
   * One of two ProgressBar views on the card; loadingBar is the other.
   */
  @NonNull
  public final ProgressBar progressBar;
  @NonNull
  public final TextView timeText;
  @NonNull
  public final ConstraintLayout progressLayout;
  @NonNull
  public final ProgressBar loadingBar;
  @NonNull
  public final TextView ageRatingText;
  @NonNull
  public final TextView channelText;
  @NonNull
  public final ConstraintLayout footerLayout;
  @NonNull
  public final ImageView networkLogo;
  @NonNull
  public final TextView rankText;
  @NonNull
  public final TextView descriptionText;
  @NonNull
  public final ConstraintLayout rootLayout;
  /**
   * The ItemData wrapper that setSlideObservable fills.
   */
  @Bindable
  protected ItemData<SlideItem> mSlideObservable;
  /**
   * A primitive that defaults to false, so setShowProgress has no null case.
   */
  @Bindable
  protected boolean mShowProgress;
  /**
   * Set through setCardClickHandler, which accepts null.
   */
  @Bindable
  protected Coordinator mCardClickHandler;
  @NonNull
  public final View topDivider;

  @NonNull
  public final View bottomDivider;
  /**
   * A primitive that defaults to false; set through setFocused.
   */
  @Bindable
  protected boolean mFocused;
  @NonNull
  public final TextView ctaText;
  @Bindable
  protected VideoPreviewAnalytics progressHandler;

  /**
   * Every view argument is stored in a final field, so subclasses must pass them in exactly this
   * order, and the views cannot be swapped later.
   */
  protected SlideCardBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View separator, ImageView thumbnail, FrameLayout thumbnailFrame,
      ConstraintLayout contentLayout, ConstraintLayout overlayLayout, FrameLayout badgeFrame,
      TextView titleText, ConstraintLayout infoLayout, View focusBar,
      ConstraintLayout descriptionLayout, ImageView playIcon, TextView durationText,
      ImageView lockIcon, TextView subtitleText, ConstraintLayout badgeLayout, View dimOverlay,
      TextView watchedText, ProgressBar progressBar, TextView timeText,
      ConstraintLayout progressLayout, ProgressBar loadingBar, TextView ageRatingText,
      TextView channelText, ConstraintLayout footerLayout, ImageView networkLogo,
      TextView rankText, TextView descriptionText, ConstraintLayout rootLayout, View topDivider,
      View bottomDivider, TextView ctaText) {
    // ViewDataBinding is set up first, with the given slot count, before any view field is
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.separator = separator;
    this.thumbnail = thumbnail;
    this.thumbnailFrame = thumbnailFrame;
    this.contentLayout = contentLayout;
    this.overlayLayout = overlayLayout;
    this.badgeFrame = badgeFrame;
    this.titleText = titleText;
    this.infoLayout = infoLayout;
    this.focusBar = focusBar;
    this.descriptionLayout = descriptionLayout;
    this.playIcon = playIcon;
    this.durationText = durationText;
    this.lockIcon = lockIcon;
    this.subtitleText = subtitleText;
    this.badgeLayout = badgeLayout;
    this.dimOverlay = dimOverlay;
    this.watchedText = watchedText;
    this.progressBar = progressBar;
    this.timeText = timeText;
    this.progressLayout = progressLayout;
    this.loadingBar = loadingBar;
    this.ageRatingText = ageRatingText;
    this.channelText = channelText;
    this.footerLayout = footerLayout;
    this.networkLogo = networkLogo;
    this.rankText = rankText;
    this.descriptionText = descriptionText;
    this.rootLayout = rootLayout;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
    this.ctaText = ctaText;
  }
  public abstract void setSlide(@Nullable SlideItem slide);
  public abstract void setSlideType(@Nullable CtaLink.DestinationType slideType);
  public abstract void setSlideObservable(@Nullable ItemData<SlideItem> slideObservable);
  public abstract void setShowProgress(boolean showProgress);
  public abstract void setCardClickHandler(@Nullable Coordinator cardClickHandler);


  public abstract void setFocused(boolean focused);
}
