/*
 * Declares the base for a title row binding with an arrow icon, title text and action text, plus
 * one bindable String label set through an abstract setter.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class TitleTextBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrowAction;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView actionText;

  @Bindable
  protected String label;

  /**
   * Stores the three views as passed; _localFieldCount reserves observer slots in the base class
   * for the subclass.
   */
  protected TitleTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView arrowAction, TextView titleText, TextView actionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowAction = arrowAction;
    this.titleText = titleText;
    this.actionText = actionText;
  }

  /**
   * A null label is accepted, so the concrete binding must handle a missing label.
   */
  public abstract void setLabel(@Nullable String label);
}
