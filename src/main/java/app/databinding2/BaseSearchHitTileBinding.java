/*
 * Holds typed references to the views of a search hit tile, plus the bindable values a subclass
 * binds into them. The constructor takes views the caller has already found and passes the root
 * and local field count on to ViewDataBinding. No setters for the bindable fields are declared
 * here, so each subclass decides how and when those values change.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.analytics.video.VideoPreviewAnalytics;
import carousel.CarouselState2;
import gardatix.coordinator.Coordinator;
import com.cylara.commonui.components.ui.search.clickhandler.SearchClickHandler;
import com.cylara.logic.model.AlgoliaHit;

public abstract class BaseSearchHitTileBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final LinearLayout actions;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * badge is a nested binding with its own views and variables, not a single view.
   */
  @NonNull
  public final VideoPlayerBinding badge;

  @Bindable
  protected SearchClickHandler mClickHandler;

  @Bindable
  protected AlgoliaHit mHit;

  @Bindable
  protected boolean mExpanded;

  @Bindable
  protected CarouselState2 mHeroAction;

  @Bindable
  protected Coordinator mSportsData;

  @Bindable
  protected VideoPreviewAnalytics mFooterData;

  @Bindable
  protected String mQuery;

  @Bindable
  protected boolean mSelected;

  /**
   * Views arrive in a fixed order after the three ViewDataBinding arguments. Callers must keep
   * that order, because titleText and subtitleText share a type and the compiler cannot catch a
   * swap.
   */
  protected BaseSearchHitTileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, LinearLayout actions, ImageView icon, TextView titleText,
      TextView subtitleText, VideoPlayerBinding badge) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.actions = actions;
    this.icon = icon;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.badge = badge;
  }
}
