/*
 * Holds the views of a video feature card: title, subtitle, badge and call-to-action text, and a
 * card image. It also has two included layouts, a brand logo header and a video player footer. Its
 * binding variables are the VideoItem, its style image, a list event handler, a preview analytics
 * listener, a Coordinator, a gradient event, the corner radius and several state flags. A concrete
 * subclass supplies each abstract setter. Only the selected flag and the gradient event have
 * getters here.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.analytics.video.VideoPreviewAnalytics;
import events.EventHandler;
import app.binding5.BrandTileLogoBinding;

import com.cylara.commonui.components.customview.OptimizedImageView;
import com.cylara.commonui.components.ui.main.helper.GradientBackgroundEvent;
import com.cylara.data.model.api.bff.BffImage;
import com.cylara.data.model.api.bff.VideoItem;

import gardatix.coordinator.Coordinator;

public abstract class FeatureCardBinding extends ViewDataBinding {

  @Bindable
  protected VideoItem mCardItem;

  @Bindable
  protected boolean mSelected;

  @Bindable
  protected boolean mExpanded;

  /**
   * Primitive float, so it is 0, not null, until setCornerRadius assigns it.
   */
  @Bindable
  protected float mCornerRadius;

  @Bindable
  protected BffImage mCardStyle;

  @Bindable
  protected EventHandler<VideoItem> mCardList;

  /**
   * Like mSelected, mExpanded and mLoading, this flag is false until assigned.
   */
  @Bindable
  protected boolean mPlaying;

  @Bindable
  protected Coordinator mCardActions;

  @Bindable
  protected GradientBackgroundEvent mGradientEvent;

  @Bindable
  protected boolean mLoading;

  @Bindable
  protected VideoPreviewAnalytics mCardListener;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Binding of an included layout, not a plain view, so its own views and variables are reached
   * through this object.
   */
  @NonNull
  public final BrandTileLogoBinding headerInclude;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final OptimizedImageView cardImage;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView badgeText;

  @NonNull
  public final TextView ctaText;

  @NonNull
  public final ConstraintLayout footerLayout;

  /**
   * Binding of the included video player layout. The same VideoPlayerBinding type also appears in
   * the search result, slide and tile bindings.
   */
  @NonNull
  public final VideoPlayerBinding footerInclude;

  protected FeatureCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, BrandTileLogoBinding headerInclude, TextView titleText,
      OptimizedImageView cardImage, TextView subtitleText, TextView badgeText, TextView ctaText,
      ConstraintLayout footerLayout, VideoPlayerBinding footerInclude) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.headerInclude = headerInclude;
    this.titleText = titleText;
    this.cardImage = cardImage;
    this.subtitleText = subtitleText;
    this.badgeText = badgeText;
    this.ctaText = ctaText;
    this.footerLayout = footerLayout;
    this.footerInclude = footerInclude;
  }

  /**
   * Returns mSelected as currently held, which is false until a subclass setter assigns it.
   */
  public boolean isSelected() {
    return mSelected;
  }

  /**
   * Can return null: setGradientEvent accepts null and the field starts unset.
   */
  @Nullable
  public GradientBackgroundEvent getGradientEvent() {
    return mGradientEvent;
  }

  public abstract void setExpanded(boolean expanded);

  public abstract void setCardActions(@Nullable Coordinator cardActions);

  public abstract void setSelected(boolean selected);

  public abstract void setGradientEvent(@Nullable GradientBackgroundEvent gradientEvent);

  public abstract void setCornerRadius(float cornerRadius);

  public abstract void setCardStyle(@Nullable BffImage cardStyle);

  public abstract void setCardItem(@Nullable VideoItem cardItem);

  public abstract void setCardList(@Nullable EventHandler<VideoItem> cardList);

  public abstract void setCardListener(@Nullable VideoPreviewAnalytics cardListener);

  public abstract void setPlaying(boolean playing);
}
