/*
 * Declares the six views and six bindable values shared by end-card header control bindings, and
 * leaves storing and rebinding each value to subclasses. The abstract setters are the contract a
 * parent binding drives, as VideoPlayerBinding does through its controls field, while subclasses
 * read the protected fields in their own executeBindings.
 */
package app.endcard.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import endcard.EndCardViewModel;
import app.resources15.EndCardParent;

public abstract class PlayerControlsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final AppCompatButton playButton;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final LinearLayout infoGroup;

  @NonNull
  public final ImageView thumbnail;

  @Bindable
  protected boolean compact;

  @Bindable
  protected boolean landscape;

  @Bindable
  protected EndCardViewModel viewModel;

  @Bindable
  protected EndCardParent content;

  @Bindable
  protected boolean selected;

  @Bindable
  protected boolean live;

  /**
   * _localFieldCount is the number of observed slots the subclass registers; it is passed straight
   * to ViewDataBinding.
   */
  protected PlayerControlsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, TextView titleText, AppCompatButton playButton, TextView subtitleText,
      LinearLayout infoGroup, ImageView thumbnail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.titleText = titleText;
    this.playButton = playButton;
    this.subtitleText = subtitleText;
    this.infoGroup = infoGroup;
    this.thumbnail = thumbnail;
  }

  public abstract void setCompact(boolean compact);

  public abstract void setLandscape(boolean landscape);

  public abstract void setViewModel(@Nullable EndCardViewModel viewModel);

  public abstract void setContent(@Nullable EndCardParent content);

  public abstract void setSelected(boolean selected);

  public abstract void setLive(boolean live);
}
