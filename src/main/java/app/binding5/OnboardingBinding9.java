/*
 * Holds the views of a layout with a page list, a next button and a title text, passed in by a
 * subclass, plus a bindable view model field that the subclass sets and its bindings read.
 */
package app.binding5;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cylara.commonui.components.ui.onboarding.viewmodel.OnboardingViewModel;

abstract public class OnboardingBinding9 extends ViewDataBinding {
  @NonNull
  public final RecyclerView pagesList;

  @NonNull
  public final AppCompatButton nextButton;

  @NonNull
  public final TextView titleText;

  @Bindable
  protected OnboardingViewModel viewModel;

  /**
   * The local field count goes straight to the base class, which sizes its observed-field slots
   * from it.
   */
  protected OnboardingBinding9(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView pagesList, AppCompatButton nextButton, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pagesList = pagesList;
    this.nextButton = nextButton;
    this.titleText = titleText;
  }
}
