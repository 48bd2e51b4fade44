/*
 * Declares the four views of the loading screen and the single view model it binds. A concrete
 * subclass supplies the views after mapping and implements setLoadingState.
 */
package app.databinding2;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.nbctvapp.ui.about.LandingDialogViewModel;
import com.cylara.commonui.widgets.ThreeDotLoadingView;

/**
 * Base for a loading screen binding: a button, a three-dot loading indicator, a scroll view and a
 * text view, all driven by one LandingDialogViewModel.
 */
public abstract class LoadingBindingBase extends ViewDataBinding {

  @NonNull
  public final AppCompatButton closeButton;

  @NonNull
  public final ThreeDotLoadingView loadingView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView textView;

  protected LoadingBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton closeButton, ThreeDotLoadingView loadingView, ScrollView scrollView,
      TextView textView) {
    // The views are stored as given. Each field is final and marked non-null, so a subclass must
    // pass a mapped view for every slot.
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.loadingView = loadingView;
    this.scrollView = scrollView;
    this.textView = textView;
  }

  public abstract void setLoadingState(@Nullable LandingDialogViewModel loadingState);

  @Bindable
  protected LandingDialogViewModel mLoadingState;
}
