/*
 * Abstract data binding base for an onboarding screen. Its constructor sets nine layout views once
 * as final fields: an image, a Lottie animation, title and subtitle texts, a scrolling content
 * area, header, content and footer layouts, and an action button. It also holds a bindable
 * OnboardingViewModel for a subclass to bind to those views.
 */
package app.binding5;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.cylara.commonui.components.ui.onboarding.viewmodel.OnboardingViewModel;

public abstract class OnboardingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView subtitleText;

  @Bindable
  protected OnboardingViewModel viewModel;

  protected OnboardingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, ConstraintLayout contentLayout, AppCompatButton actionButton,
      ConstraintLayout headerLayout, ConstraintLayout footerLayout,
      LottieAnimationView animationView, TextView titleText, NestedScrollView scrollView,
      TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.contentLayout = contentLayout;
    this.actionButton = actionButton;
    this.headerLayout = headerLayout;
    this.footerLayout = footerLayout;
    this.animationView = animationView;
    this.titleText = titleText;
    this.scrollView = scrollView;
    this.subtitleText = subtitleText;
  }
}
