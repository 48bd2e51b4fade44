/*
 * Base binding for a layout driven by one bindable flag, mIsActive, which subclasses store and
 * apply to their views.
 */
package app.tiles;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ActiveStateBinding extends ViewDataBinding {
  @Bindable protected boolean mIsActive;

  protected ActiveStateBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
