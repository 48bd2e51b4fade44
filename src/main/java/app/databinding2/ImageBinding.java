/*
 * Abstract binding base for a single ImageView. It carries bindable state for a subclass's binding
 * pass: a BrandItem, an EventHandler of that item, and boxed selected and visible flags.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.data.model.api.bff.BrandItem;
import events.EventHandler;

public abstract class ImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @Bindable
  protected BrandItem mItem;

  @Bindable
  protected EventHandler<BrandItem> mItemLiveData;

  /**
   * Both flags are boxed Booleans, so they can be null rather than false until they are set.
   */
  @Bindable
  protected Boolean mSelected;

  @Bindable
  protected Boolean mVisible;

  protected ImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
  }
}
