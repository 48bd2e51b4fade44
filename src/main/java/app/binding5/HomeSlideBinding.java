/*
 * Declares the base binding for one carousel slide. It exposes the slide's image, text, progress
 * and layout views as public fields. It also keeps bindable state such as the current slide item,
 * the whole slide list, a focus flag and badge and guideline flags. Subclasses supply the four
 * declared setters, which take the slide data and display options.
 */
package app.binding5;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.components.ui.home.adapter.SydaRoContainer;
import com.cylara.data.model.api.bff.Item;
import com.cylara.data.model.api.bff.SlideItem;

public abstract class HomeSlideBinding extends ViewDataBinding {
  @NonNull
  public final ImageView slideImage;

  @NonNull
  public final FrameLayout slideContainer;

  @NonNull
  public final ConstraintLayout slideRoot;

  @NonNull
  public final FrameLayout overlayContainer;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final SydaRoContainer leadContainer;

  /**
   * Marked nullable, unlike most views here, so code using this layout or the guideline below must
   * check for null first.
   */
  @Nullable
  public final ConstraintLayout optionalLayout;

  @Nullable
  public final Guideline guideline;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final ConstraintLayout actionLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final ImageView thumbnailImage;

  @NonNull
  public final TextView ratingText;

  @NonNull
  public final TextView genreText;

  @NonNull
  public final TextView infoText;

  /**
   * These bindable fields have no setters on this type. Only tile info, the slide list, the
   * guideline flag and the current slide can be set through it.
   */
  @Bindable
  protected carousel.CarouselState2 viewModelAccess;

  @Bindable
  protected gardatix.coordinator.Coordinator bffModel;

  @Bindable
  protected app.analytics.video.VideoPreviewAnalytics viewState;

  /**
   * Primitive flags default to false until a subclass sets them.
   */
  @Bindable
  protected boolean isFocused;

  @Bindable
  protected SlideItem slideItem;

  @Bindable
  protected events.ItemData<SlideItem> slideItems;

  @Bindable
  protected com.cylara.data.model.api.bff.CtaLink.DestinationType tileInfo;

  @Bindable
  protected events.EventHandler<Item> itemList;

  @Bindable
  protected boolean showBadge;

  @Bindable
  protected boolean showGuideline;

  /**
   * Assigns each view once. Several parameters share a type, so a subclass passing views in the
   * wrong order would still compile but wire the wrong views.
   */
  protected HomeSlideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView slideImage, FrameLayout slideContainer, ConstraintLayout slideRoot,
      FrameLayout overlayContainer, TextView titleText, SydaRoContainer leadContainer,
      ConstraintLayout optionalLayout, Guideline guideline, ConstraintLayout contentLayout,
      ImageView badgeImage, TextView subtitleText, TextView captionText,
      ConstraintLayout actionLayout, ProgressBar progressBar, TextView durationText,
      ConstraintLayout footerLayout, ImageView thumbnailImage, TextView ratingText,
      TextView genreText, TextView infoText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.slideImage = slideImage;
    this.slideContainer = slideContainer;
    this.slideRoot = slideRoot;
    this.overlayContainer = overlayContainer;
    this.titleText = titleText;
    this.leadContainer = leadContainer;
    this.optionalLayout = optionalLayout;
    this.guideline = guideline;
    this.contentLayout = contentLayout;
    this.badgeImage = badgeImage;
    this.subtitleText = subtitleText;
    this.captionText = captionText;
    this.actionLayout = actionLayout;
    this.progressBar = progressBar;
    this.durationText = durationText;
    this.footerLayout = footerLayout;
    this.thumbnailImage = thumbnailImage;
    this.ratingText = ratingText;
    this.genreText = genreText;
    this.infoText = infoText;
  }

  /**
   * Accepts null, as do the slide setters below.
   */
  public abstract void setTileInfo(
      @Nullable com.cylara.data.model.api.bff.CtaLink.DestinationType tileInfo);

  public abstract void setSlideItems(@Nullable events.ItemData<SlideItem> slideItems);

  /**
   * Takes a primitive, so unlike the other setters it cannot receive null.
   */
  public abstract void setShowGuideline(boolean showGuideline);

  public abstract void setSlideItem(@Nullable SlideItem slideItem);
}
