/*
 * Abstract binding for a row of two buttons. It exposes both buttons as public fields and holds a
 * bindable MarketingModule that a concrete subclass such as ButtonRowBinding turns into button
 * text and visibility.
 */
package app.databinding7;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import marketing.MarketingModule;

public abstract class ActionButtonsBinding extends ViewDataBinding {
  @NonNull

  public final AppCompatButton primaryButton;

  @NonNull

  public final AppCompatButton secondaryButton;

  @Bindable
  protected MarketingModule item;

  protected ActionButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton primaryButton, AppCompatButton secondaryButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
  }

  /**
   * ButtonRowBinding stores the item, marks it dirty and schedules a rebind; null is accepted and
   * hides both buttons.
   */
  public abstract void setItem(@Nullable MarketingModule item);
}
