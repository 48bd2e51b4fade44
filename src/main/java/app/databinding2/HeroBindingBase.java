/*
 * Abstract base for hero bindings that holds final references to ten views and one included
 * AlphaVisibilityBinding for the search bar, and declares the bindable state that a concrete
 * binding fills in. The subclass constructor hands the views in once, after mapping. The protected
 * @Bindable fields hold a content item, its event handler, a gradient event and three boolean
 * flags. Subclasses implement the five abstract setters.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.ui.components.AlphaVisibilityBinding;
import events.EventHandler;
import com.cylara.commonui.components.ui.main.helper.GradientBackgroundEvent;
import com.cylara.data.model.api.bff.OnAirNowItem;

public abstract class HeroBindingBase extends ViewDataBinding {

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final View dividerView;

  @NonNull
  public final ImageView logoView;

  @NonNull
  public final ImageView backgroundView;

  /**
   * This is the binding of an included layout, not a view; the views of that layout are reached
   * through it.
   */
  @NonNull
  public final AlphaVisibilityBinding searchBar;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  @NonNull
  public final TextView tertiaryText;

  @NonNull
  public final TextView footerText;

  /**
   * _localFieldCount is passed through unchanged and sets how many observed fields the subclass
   * can register.
   */
  protected HeroBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, TextView subtitleView, FrameLayout frameContainer, View dividerView,
      ImageView logoView, ImageView backgroundView, AlphaVisibilityBinding searchBar,
      TextView primaryText, TextView secondaryText, TextView tertiaryText, TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.frameContainer = frameContainer;
    this.dividerView = dividerView;
    this.logoView = logoView;
    this.backgroundView = backgroundView;
    this.searchBar = searchBar;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.tertiaryText = tertiaryText;
    this.footerText = footerText;
  }

  public abstract void setContentResource(
      @Nullable EventHandler<OnAirNowItem> contentResource);

  public abstract void setGradientEvent(
      @Nullable GradientBackgroundEvent gradientEvent);

  public abstract void setHighlighted(boolean isHighlighted);

  public abstract void setExpanded(boolean isExpanded);

  public abstract void setContentItem(@Nullable OnAirNowItem contentItem);

  @Bindable
  protected EventHandler<OnAirNowItem> mContentResource;
  @Bindable
  protected GradientBackgroundEvent mGradientEvent;
  @Bindable
  protected boolean mIsHighlighted;
  @Bindable
  protected boolean mIsExpanded;
  @Bindable
  protected boolean mIsActive;
  @Bindable
  protected OnAirNowItem mContentItem;
}
