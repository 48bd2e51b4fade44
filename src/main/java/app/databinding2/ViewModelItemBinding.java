/*
 * Declares the views of one item bound to a caption style view model: a container frame, an image
 * and a label. The view model is the only bindable input and is set through the abstract
 * setViewModel.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.BrowseFrameLayout;

import com.cylara.nbctvapp.viewmodel.CaptionStyleViewModel;

public abstract class ViewModelItemBinding extends ViewDataBinding {
  @NonNull
  public final BrowseFrameLayout container;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView label;

  @Bindable
  protected CaptionStyleViewModel mViewModel;

  protected ViewModelItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BrowseFrameLayout container, ImageView image, TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.image = image;
    this.label = label;
  }

  /**
   * Null is accepted, and subclasses decide what the views show when no view model is set.
   */
  public abstract void setViewModel(@Nullable CaptionStyleViewModel viewModel);
}
