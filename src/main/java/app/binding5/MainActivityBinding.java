/*
 * Declares the abstract binding for the main screen layout. It holds final references to the app
 * bar, coordinator, content frame, two dividers, fragment container and a proxy for a view stub,
 * plus a bindable MainViewModel. A subclass passes every view in through the constructor and binds
 * the view model.
 */
package app.binding5;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.google.android.material.appbar.AppBarLayout;
import com.cylara.commonui.components.ui.main.viewmodel.MainViewModel;
import com.cylara.commonui.widgets.FitSystemWindowFrameLayout;

public abstract class MainActivityBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final FitSystemWindowFrameLayout contentFrame;

  @NonNull
  public final View topDivider;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * The proxy wraps a stub that may not be inflated yet. Its view exists only after inflation.
   */
  @NonNull
  public final ViewStubProxy statusStub;

  @Bindable
  protected MainViewModel viewModel;

  protected MainActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, CoordinatorLayout coordinatorLayout,
      FitSystemWindowFrameLayout contentFrame, View topDivider, View bottomDivider,
      FrameLayout fragmentContainer, ViewStubProxy statusStub) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.coordinatorLayout = coordinatorLayout;
    this.contentFrame = contentFrame;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
    this.fragmentContainer = fragmentContainer;
    this.statusStub = statusStub;
  }
}
