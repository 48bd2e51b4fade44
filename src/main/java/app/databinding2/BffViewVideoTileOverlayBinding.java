/*
 * Declares the binding for a video tile overlay layout. It exposes a title text view and a
 * VisibilityBinding action view, both handed in by a subclass constructor. It also holds the
 * bindable video item, which subclasses store and rebind through the abstract setItem; that method
 * accepts null.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.ui.components.VisibilityBinding;
import com.cylara.data.model.api.bff.VideoItem;

public abstract class BffViewVideoTileOverlayBinding extends ViewDataBinding {
  @NonNull
  public final VisibilityBinding actionView;

  @NonNull
  public final TextView titleText;

  @Bindable
  protected VideoItem item;

  protected BffViewVideoTileOverlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, VisibilityBinding actionView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.actionView = actionView;
  }

  public abstract void setItem(@Nullable VideoItem item);
}
