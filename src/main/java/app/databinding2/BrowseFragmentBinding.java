/*
 * Holds the views of a browse screen: a hero image, a logo, title, description and meta text, and
 * action buttons inside a controls layout. It also carries a SettingsItemViewModel binding
 * variable. The class is abstract with a protected constructor, so a concrete subclass must create
 * it from an inflated root. The view fields are final and set once there, so they stay fixed for
 * the binding's life.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.BrowseFrameLayout;

import settings.SettingsItemViewModel;

public abstract class BrowseFragmentBinding extends ViewDataBinding {

  @NonNull
  public final BrowseFrameLayout browseLayout;

  @NonNull
  public final AppCompatButton firstButton;

  @NonNull
  public final ImageView heroImage;

  @NonNull
  public final AppCompatButton playButton;

  @NonNull
  public final AppCompatButton addButton;

  @NonNull
  public final RelativeLayout controlsLayout;

  @NonNull
  public final AppCompatButton shareButton;

  @NonNull
  public final AppCompatButton watchButton;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView metaText;

  /**
   * Binding variable read by the layout's expressions. It is protected, so only subclasses or
   * classes in this package can write it.
   */
  @Bindable
  protected SettingsItemViewModel mViewState;

  protected BrowseFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BrowseFrameLayout browseLayout, AppCompatButton firstButton, ImageView heroImage,
      AppCompatButton playButton, AppCompatButton addButton, RelativeLayout controlsLayout,
      AppCompatButton shareButton, AppCompatButton watchButton, ImageView logoImage,
      TextView titleText, TextView descriptionText, TextView metaText) {
    // ViewDataBinding keeps _root as the binding's root view and uses _localFieldCount to size its
    // table of observed variables.
    super(_bindingComponent, _root, _localFieldCount);
    this.browseLayout = browseLayout;
    this.firstButton = firstButton;
    this.heroImage = heroImage;
    this.playButton = playButton;
    this.addButton = addButton;
    this.controlsLayout = controlsLayout;
    this.shareButton = shareButton;
    this.watchButton = watchButton;
    this.logoImage = logoImage;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
    this.metaText = metaText;
  }
}
