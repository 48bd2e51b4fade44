/*
 * Holds the icon and title views of a single track row together with the bindable track model
 * whose name the row shows; a subclass supplies the binding logic.
 */
package com.cylara.app.feature.evtedex.tv.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.ui.videoplayer.galtelix.PlayerTrackModel;

public abstract class TrackIconBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  /**
   * Read by the subclass when it rebinds; may be null.
   */
  @Bindable
  protected PlayerTrackModel iconState;

  protected TrackIconBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.title = title;
  }

  public abstract void setIconState(@Nullable PlayerTrackModel iconState);
}
