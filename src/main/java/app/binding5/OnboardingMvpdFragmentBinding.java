/*
 * Declares the abstract binding for an onboarding layout. It exposes final references to the
 * header, content and footer containers, a scrollable body, the title and body texts, an animation
 * view and two buttons, plus a bindable OnboardingViewModel. A subclass supplies the views through
 * the constructor and binds the view model.
 */
package app.binding5;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.cylara.commonui.components.ui.onboarding.viewmodel.OnboardingViewModel;

public abstract class OnboardingMvpdFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton primaryButton;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final AppCompatButton secondaryButton;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final TextView bodyView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView titleView;

  @Bindable
  protected OnboardingViewModel viewModel;

  /**
   * Parameters come in a different order from the field declarations, so callers must pass views
   * in this constructor's order: root, header, content, primary button, animation, footer, title,
   * scroll view, body, secondary button.
   */
  protected OnboardingMvpdFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout root, ConstraintLayout headerLayout, ConstraintLayout contentLayout,
      AppCompatButton primaryButton, LottieAnimationView animationView,
      ConstraintLayout footerLayout, TextView titleView, NestedScrollView scrollView,
      TextView bodyView, AppCompatButton secondaryButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.headerLayout = headerLayout;
    this.contentLayout = contentLayout;
    this.primaryButton = primaryButton;
    this.animationView = animationView;
    this.footerLayout = footerLayout;
    this.titleView = titleView;
    this.scrollView = scrollView;
    this.bodyView = bodyView;
    this.secondaryButton = secondaryButton;
  }
}
