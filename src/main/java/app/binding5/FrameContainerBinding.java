/*
 * Exposes one FrameLayout container and a @Bindable VideoErrorMessage field to concrete
 * subclasses, which must implement setModel. The constructor initializes ViewDataBinding before
 * storing the container.
 */
package app.binding5;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.logic.model.VideoErrorMessage;

public abstract class FrameContainerBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameContainer;

  @Bindable
  protected VideoErrorMessage mModel;

  protected FrameContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameContainer = frameContainer;
  }

  /**
   * Accepts null; storing the model and requesting a rebind are left to the implementing subclass.
   */
  public abstract void setModel(@Nullable VideoErrorMessage model);
}
