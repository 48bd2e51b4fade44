/*
 * Declares the binding contract for a layout made of a drawer, an included navigation-panel
 * binding, an included toolbar binding and a card, plus three bindable variables. Concrete
 * subclasses implement the three setters. The getters here only read back the protected fields, so
 * they return null or false until something assigns those fields.
 */
package app.binding5;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import app.cta.VideoPlaybackPreferences;
import com.cylara.commonui.viewmodel.SettingsColorViewModel;

public abstract class BrandDimOverlayBinding extends ViewDataBinding {
  @NonNull
  public final DrawerLayout drawer;

  @NonNull
  public final PlaybackSettingsBaseBinding navigationView;

  @NonNull
  public final ToolbarBindingBase header;

  @NonNull
  public final CardView card;

  @Bindable
  protected boolean expanded;

  @Bindable
  protected VideoPlaybackPreferences viewModelItem;

  @Bindable
  protected SettingsColorViewModel providers;

  /**
   * Keeps the four view references supplied by the concrete subclass; the first three arguments go
   * to ViewDataBinding unchanged.
   */
  protected BrandDimOverlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DrawerLayout drawer, PlaybackSettingsBaseBinding navigationView, ToolbarBindingBase header,
      CardView card) {
    super(_bindingComponent, _root, _localFieldCount);
    this.drawer = drawer;
    this.navigationView = navigationView;
    this.header = header;
    this.card = card;
  }

  public abstract void setExpanded(boolean expanded);

  public abstract void setViewModelItem(@Nullable VideoPlaybackPreferences viewModelItem);

  public abstract void setProviders(@Nullable SettingsColorViewModel providers);

  /**
   * Reads the raw field, which stays false until a subclass stores a value.
   */
  public boolean isExpanded() {
    return expanded;
  }

  @Nullable
  public VideoPlaybackPreferences getViewModelItem() {
    return viewModelItem;
  }

  @Nullable
  public SettingsColorViewModel getProviders() {
    return providers;
  }

}
