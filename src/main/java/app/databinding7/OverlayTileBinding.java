/*
 * Declares the abstract binding for a tile with a container frame and a text label, holding a
 * bindable selected flag that an implementation of setSelectedState writes and uses to restyle the
 * label.
 */
package app.databinding7;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class OverlayTileBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView label;

  @Bindable
  protected boolean mSelected;

  protected OverlayTileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.label = label;
  }

  public abstract void setSelectedState(boolean selected);

}
