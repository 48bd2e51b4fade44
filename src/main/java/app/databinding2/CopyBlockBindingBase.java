/*
 * Abstract data binding that exposes one logo image view, a header and three copy text views as
 * public final fields, set once by the constructor. The modal's data is kept in a bindable field
 * that subclasses fill through setCopyBlock.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.logic.model.DarkModalData;

/**
 * Binding of the app-unavailable screen (activity_dark_modal_screen): the app logo, a header and
 * three lines of copy from the modal's data.
 */
public abstract class CopyBlockBindingBase extends ViewDataBinding {
  @NonNull
  public final ImageView appLogo;

  @NonNull
  public final TextView copyLine1View;

  @NonNull
  public final TextView copyLine2View;

  @NonNull
  public final TextView copyLine3View;

  @NonNull
  public final TextView headerView;

  /**
   * Null until a subclass stores data in setCopyBlock.
   */
  @Bindable
  protected DarkModalData mCopyBlock;

  /**
   * The views come from the subclass after it has mapped the layout, in the order of these
   * parameters.
   */
  protected CopyBlockBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView appLogo, TextView copyLine1View, TextView copyLine2View, TextView copyLine3View,
      TextView headerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appLogo = appLogo;
    this.copyLine1View = copyLine1View;
    this.copyLine2View = copyLine2View;
    this.copyLine3View = copyLine3View;
    this.headerView = headerView;
  }

  /**
   * Implementations store the data and request a rebind so the views pick it up.
   */
  public abstract void setCopyBlock(@Nullable DarkModalData copyBlock);
}
