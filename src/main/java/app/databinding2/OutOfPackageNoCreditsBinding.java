/*
 * Abstract binding for an out-of-package, no-credits layout: it holds a message text, a title
 * text, and logo and icon images, handed in by the subclass constructor, plus a bindable view
 * model in mViewModel that the subclass reads to fill the images and to handle the close button.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class OutOfPackageNoCreditsBinding extends ViewDataBinding {
  @NonNull
  public final TextView messageView;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView titleText;

  @Bindable
  protected com.cylara.commonui.components.ui.identity.outofpackage.nocredits.viewmodel.OutOfPackageNoCreditsViewModel mViewModel;

  protected OutOfPackageNoCreditsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView messageView, ImageView logoImage, ImageView iconImage, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageView = messageView;
    this.logoImage = logoImage;
    this.iconImage = iconImage;
    this.titleText = titleText;
  }
}
