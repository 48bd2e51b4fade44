/*
 * Declares the abstract data-binding base for a card layout that holds a CardView and an
 * ImageView. Subclasses receive both views through the constructor and must implement
 * setViewModel. The view model they are given is kept in the bindable mViewModel field.
 */
package app.endcard.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.provider.TvEndCardViewModel;

public abstract class AbstractCardBinding extends ViewDataBinding {

  @NonNull
  public final CardView cardView;
  @NonNull
  public final ImageView imageView;
  @Bindable
  protected TvEndCardViewModel mViewModel;

  protected AbstractCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, ImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.imageView = imageView;
  }

  public abstract void setViewModel(@Nullable TvEndCardViewModel viewModel);
}
