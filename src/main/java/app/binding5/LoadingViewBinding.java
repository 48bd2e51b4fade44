/*
 * Declares the data-binding base for a loading layout with two bindable values, a loading flag and
 * a SettingsColorViewModel, which subclasses set through the two abstract setters.
 */
package app.binding5;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.viewmodel.SettingsColorViewModel;

public abstract class LoadingViewBinding extends ViewDataBinding {
  @Bindable
  protected boolean mLoading;

  @Bindable
  protected SettingsColorViewModel mViewModel;

  /**
   * The local field count tells ViewDataBinding how many observable slots a subclass may register.
   */
  protected LoadingViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setLoading(boolean loading);

  public abstract void setViewModel(@Nullable SettingsColorViewModel viewModel);

}
