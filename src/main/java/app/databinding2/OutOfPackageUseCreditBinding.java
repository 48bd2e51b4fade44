/*
 * Holds the views of a use-credit prompt inside a root FrameLayout: heading, body, detail, credits
 * and footnote text, a credit icon, a divider, and confirm and cancel buttons. They are bound to
 * an OutOfPackageUseCreditViewModel. Subclasses pass every view into the protected constructor,
 * which stores each in a final field.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.components.ui.identity.outofpackage.usecredit.viewmodel.OutOfPackageUseCreditViewModel;

public abstract class OutOfPackageUseCreditBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView headingText;

  @NonNull
  public final TextView bodyText;

  @NonNull
  public final ImageView creditIcon;

  @NonNull
  public final AppCompatButton confirmButton;

  @NonNull
  public final TextView creditsText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView footnoteText;

  @NonNull
  public final AppCompatButton cancelButton;

  /**
   * Binding variable read by the layout's expressions. There is no setter in this class, and the
   * field is protected, so only subclasses or classes in this package assign it.
   */
  @Bindable
  protected OutOfPackageUseCreditViewModel mViewModel;

  protected OutOfPackageUseCreditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout rootLayout, View dividerView, TextView headingText, TextView bodyText,
      ImageView creditIcon, AppCompatButton confirmButton, TextView creditsText,
      TextView detailText, TextView footnoteText, AppCompatButton cancelButton) {
    // The base class keeps _root as the binding root, and the other arguments become the public
    // view fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.dividerView = dividerView;
    this.headingText = headingText;
    this.bodyText = bodyText;
    this.creditIcon = creditIcon;
    this.confirmButton = confirmButton;
    this.creditsText = creditsText;
    this.detailText = detailText;
    this.footnoteText = footnoteText;
    this.cancelButton = cancelButton;
  }
}
