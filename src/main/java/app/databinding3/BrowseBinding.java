/*
 * Declares the binding for a layout whose root is a leanback BrowseFrameLayout holding a content
 * FrameLayout. It exposes both views and four bindable view-model slots. Concrete subclasses
 * receive the views already resolved in the constructor and must implement the four setters that
 * fill the protected fields.
 */
package app.databinding3;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.BrowseFrameLayout;

import app.torvalor.TorvaLorViewModel;
import app.torvalor.SmartTileCtaViewModel;

import showhome.viewmodel.ShowHomeViewModel;

public abstract class BrowseBinding extends ViewDataBinding {
  @NonNull
  public final BrowseFrameLayout browseLayout;
  @NonNull
  public final FrameLayout content;

  @Bindable
  protected ShowHomeViewModel model;
  /**
   * The type is app.torvalor.ShowHomeViewModel, a different class from the model field's
   * showhome.viewmodel.ShowHomeViewModel despite the shared simple name, so it is written fully
   * qualified.
   */
  @Bindable
  protected app.torvalor.ShowHomeViewModel callback;
  @Bindable
  protected TorvaLorViewModel listener;
  @Bindable
  protected SmartTileCtaViewModel presenter;

  /**
   * The views arrive already looked up, in this parameter order, and are stored unchanged.
   */
  protected BrowseBinding(final Object _bindingComponent, final View _root, final int _localFieldCount,
      final BrowseFrameLayout browseLayout, final FrameLayout content) {
    super(_bindingComponent, _root, _localFieldCount);
    this.browseLayout = browseLayout;
    this.content = content;
  }

  public abstract void setModel(@Nullable final ShowHomeViewModel model);

  public abstract void setCallback(@Nullable final app.torvalor.ShowHomeViewModel callback);

  public abstract void setListener(@Nullable final TorvaLorViewModel listener);

  public abstract void setPresenter(@Nullable final SmartTileCtaViewModel presenter);
}
