/*
 * Holds the three child bindings and the header view of the video player end-card layout, plus two
 * bindable values, for a subclass to bind. The children keep their concrete binding types so the
 * subclass can call their setters directly.
 */
package app.endcard.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import endcard.EndCardViewModel;

public abstract class VideoPlayerBaseBinding extends ViewDataBinding {
  @NonNull
  public final EndCardLayoutBinding alternateGroup;

  @NonNull
  public final View headerView;

  @NonNull
  public final PlayerControlsBinding controls;

  @NonNull
  public final EndCardOverlayBinding bingeHeader;

  @Bindable
  protected boolean isVisible;

  @Bindable
  protected EndCardViewModel viewModel;

  protected VideoPlayerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EndCardLayoutBinding alternateGroup, View headerView, PlayerControlsBinding controls,
      EndCardOverlayBinding bingeHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alternateGroup = alternateGroup;
    this.headerView = headerView;
    this.controls = controls;
    this.bingeHeader = bingeHeader;
  }
}
