/*
 * Declares the views of a checkmark confirmation layout and two boolean inputs, checked and
 * visible. CheckmarkBindingImpl implements both setters and turns the flags into view visibility.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class CheckmarkBinding extends ViewDataBinding {
  /**
   * In CheckmarkBindingImpl only the root and messageText receive bound values; guideline,
   * checkImage and successText are exposed as plain view references.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView checkImage;

  @NonNull
  public final TextView successText;

  @NonNull
  public final TextView messageText;

  @Bindable
  protected boolean mChecked;

  @Bindable
  protected boolean mVisible;

  protected CheckmarkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guideline, ImageView checkImage, TextView successText, TextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline = guideline;
    this.checkImage = checkImage;
    this.successText = successText;
    this.messageText = messageText;
  }

  public abstract void setChecked(boolean checked);

  public abstract void setVisible(boolean visible);
}
