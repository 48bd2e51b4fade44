/*
 * Holds the views of one carousel slide: an image, shadow and overlay views, a progress bar,
 * title, subtitle, description and action text, and an included video player binding. Binding
 * variables cover the SlideItem, the selected slide, scroll progress, state flags, a dimension
 * calculator, and handlers for events, analytics, actions and previews. No setters are declared
 * here; the protected variables are assigned by subclasses or classes in this package.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.analytics.video.VideoPreviewAnalytics;
import carousel.CarouselState2;
import events.EventHandler;
import events.ItemData;

import com.cylara.commonui.components.customview.OptimizedImageView;
import com.cylara.commonui.components.ui.brands.inject.LeadDimensionCalculator;
import com.cylara.commonui.components.ui.main.helper.GradientBackgroundEvent;
import com.cylara.data.model.api.bff.BffImage;
import com.cylara.data.model.api.bff.SlideItem;

import gardatix.coordinator.Coordinator;

public abstract class SlideBinding extends ViewDataBinding {

  @Bindable
  protected SlideItem mSlideItem;

  @Bindable
  protected boolean mActive;

  @Bindable
  protected boolean mHighlighted;

  /**
   * Primitive float, 0 until assigned; the boolean flags likewise start false.
   */
  @Bindable
  protected float mScrollProgress;

  @Bindable
  protected BffImage mSlideStyle;

  /**
   * Typed to SlideItem, the same item type as mSlideItem.
   */
  @Bindable
  protected EventHandler<SlideItem> mSlideList;

  @Bindable
  protected ItemData<SlideItem> mSelectedSlide;

  @Bindable
  protected boolean mVisible;

  @Bindable
  protected CarouselState2 mAnalyticsHandler;

  @Bindable
  protected Coordinator mActionHandler;

  @Bindable
  protected GradientBackgroundEvent mGradientEvent;

  @Bindable
  protected LeadDimensionCalculator mDimensionCalculator;

  @Bindable
  protected VideoPreviewAnalytics mItemListener;

  @Bindable
  protected boolean mEnabled;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final View shadowView;

  @NonNull
  public final View overlayView;

  @NonNull
  public final OptimizedImageView slideImage;

  /**
   * Binding of the included video player layout; its views are reached through it, not as fields
   * here.
   */
  @NonNull
  public final VideoPlayerBinding contentInclude;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView actionText;

  protected SlideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, FrameLayout frameContainer, View shadowView, View overlayView,
      OptimizedImageView slideImage, VideoPlayerBinding contentInclude, ProgressBar progressBar,
      TextView titleText, TextView subtitleText, TextView descriptionText, TextView actionText) {
    // ViewDataBinding keeps _root as the slide's root view and uses _localFieldCount for observed
    // variables. The remaining arguments fill the final view fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.frameContainer = frameContainer;
    this.shadowView = shadowView;
    this.overlayView = overlayView;
    this.slideImage = slideImage;
    this.contentInclude = contentInclude;
    this.progressBar = progressBar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.descriptionText = descriptionText;
    this.actionText = actionText;
  }
}
