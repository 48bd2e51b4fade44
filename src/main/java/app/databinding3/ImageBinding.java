/*
 * Declares the binding for a layout with a lock ImageView and one bindable boolean, selected;
 * subclasses receive the image view in the constructor and implement setSelected to store the
 * flag.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @Bindable
  protected boolean selected;

  protected ImageBinding(final Object _bindingComponent, final View _root, final int _localFieldCount,
      final ImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
  }

  public abstract void setSelected(final boolean selected);
}
