/*
 * Declares the binding contract for a layout that holds an image view and a frame container, with
 * a single bindable Show variable. The constructor only keeps the two view references, and filling
 * the image is left to subclasses.
 */
package app.binding5;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.logic.model.Show;

public abstract class ShowImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final FrameLayout container;

  @Bindable
  protected Show show;

  protected ShowImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.container = container;
  }

}
