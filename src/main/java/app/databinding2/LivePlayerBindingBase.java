/*
 * Abstract base for the live player binding. It keeps final references to thirteen views, among
 * them two ToggleButtons, a controls LinearLayout and a FocusMarkerRelativeLayout, plus one
 * bindable LivePlayerData. A subclass maps the layout, passes each view to the constructor once
 * and implements setLivePlayerData, the only setter declared for data.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.components.ui.player.live.helper.LivePlayerData;

public abstract class LivePlayerBindingBase extends ViewDataBinding {

  @NonNull
  public final ImageView posterView;

  @NonNull
  public final ImageView logoView;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final com.cylara.nbctvapp.widget.FocusMarkerRelativeLayout focusMarker;

  @NonNull
  public final ImageView badgeView;

  @NonNull
  public final ToggleButton castToggle;

  @NonNull
  public final ToggleButton subtitleToggle;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final LinearLayout controlsLayout;

  @NonNull
  public final TextView errorText;

  protected LivePlayerBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView posterView, ImageView logoView, FrameLayout frameContainer, ImageView iconView,
      TextView titleText, TextView subtitleText,
      com.cylara.nbctvapp.widget.FocusMarkerRelativeLayout focusMarker, ImageView badgeView,
      ToggleButton castToggle, ToggleButton subtitleToggle, TextView statusText,
      LinearLayout controlsLayout, TextView errorText) {
    // Java requires the super call first, so ViewDataBinding receives the root and the
    // observed-field count before the view fields are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.posterView = posterView;
    this.logoView = logoView;
    this.frameContainer = frameContainer;
    this.iconView = iconView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.focusMarker = focusMarker;
    this.badgeView = badgeView;
    this.castToggle = castToggle;
    this.subtitleToggle = subtitleToggle;
    this.statusText = statusText;
    this.controlsLayout = controlsLayout;
    this.errorText = errorText;
  }

  public abstract void setLivePlayerData(@Nullable LivePlayerData livePlayerData);

  @Bindable
  protected LivePlayerData mLivePlayerData;
}
