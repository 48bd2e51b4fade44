/*
 * Base binding that holds the bindable progress, enabled and selected values; a subclass
 * implements the setters that store them.
 */
package app.databinding6;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ProgressBindingBase extends ViewDataBinding {

  // variables
  @Bindable
  protected float progress;
  // variables
  @Bindable
  protected boolean enabled;

  // init
  protected ProgressBindingBase(Object _bindingComponent, View _root, int _localFieldCount) {
    // ProgressBarBinding passes 0 here, since it observes no LiveData.
    super(_bindingComponent, _root, _localFieldCount);
  }

  // abstract
  public abstract void setProgress(float progress);

  // variables
  @Bindable
  protected boolean selected;

  // abstract
  public abstract void setEnabled(boolean enabled);
}
