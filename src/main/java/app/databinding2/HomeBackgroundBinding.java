/*
 * Abstract binding base for a home background layout. It holds a plain background view, a
 * BrowseFrameLayout and two included child bindings, and keeps four bindable inputs for a
 * subclass's binding pass: a HomeViewModel, a Point, a gradient event and a focus flag. The
 * constructor only stores the views it is given.
 */
package app.databinding2;

import android.graphics.Point;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.BrowseFrameLayout;

import com.cylara.commonui.components.ui.main.helper.GradientBackgroundEvent;
import viewmodel.HomeViewModel;

public abstract class HomeBackgroundBinding extends ViewDataBinding {
  @NonNull
  public final View backgroundView;

  /**
   * Both fields hold bindings of included layouts rather than raw views, so their own variables
   * are set through them.
   */
  @NonNull
  public final ProfileBindingBase shelfBinding;

  @NonNull
  public final CheckmarkBinding includedBinding;

  @NonNull
  public final BrowseFrameLayout browseLayout;

  @Bindable
  protected HomeViewModel mViewModel;

  @Bindable
  protected Point mPoint;

  @Bindable
  protected GradientBackgroundEvent mGradientEvent;

  /**
   * This is a primitive, so it defaults to false until a subclass assigns it.
   */
  @Bindable
  protected boolean mFocused;

  /**
   * browseLayout comes first here although it is declared last. Subclass constructors must follow
   * this parameter order.
   */
  protected HomeBackgroundBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BrowseFrameLayout browseLayout, View backgroundView, ProfileBindingBase shelfBinding,
      CheckmarkBinding includedBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundView = backgroundView;
    this.shelfBinding = shelfBinding;
    this.includedBinding = includedBinding;
    this.browseLayout = browseLayout;
  }
}
