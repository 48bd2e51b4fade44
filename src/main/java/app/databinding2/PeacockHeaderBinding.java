/*
 * Declares the shared base for a header binding. It exposes eight views as public final fields and
 * holds two bindable inputs, a PeacockViewModel and PeacockNotificationData. A concrete subclass
 * passes in the views found in its layout and implements the two abstract setters.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.BrowseFrameLayout;

import com.cylara.commonui.components.ui.peacock.viewmodel.PeacockViewModel;
import com.cylara.data.model.api.bff.PeacockNotificationData;

public abstract class PeacockHeaderBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton buttonSecond;

  @NonNull
  public final AppCompatButton buttonBuy;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView name;

  @NonNull
  public final AppCompatButton buttonFirst;

  @NonNull
  public final ConstraintLayout mainContent;

  @NonNull
  public final BrowseFrameLayout contentDetailFrame;

  /**
   * Protected so the concrete subclass can assign and read it when binding.
   */
  @Bindable
  protected PeacockViewModel mPeacockViewModel;

  @Bindable
  protected PeacockNotificationData mPeacockCarouselData;

  /**
   * _localFieldCount tells the base ViewDataBinding how many observer slots to reserve; the views
   * are stored as given, with no checks.
   */
  protected PeacockHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton buttonSecond, AppCompatButton buttonBuy, TextView description,
      ImageView image, TextView name, AppCompatButton buttonFirst, ConstraintLayout mainContent,
      BrowseFrameLayout contentDetailFrame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonSecond = buttonSecond;
    this.buttonBuy = buttonBuy;
    this.description = description;
    this.image = image;
    this.name = name;
    this.buttonFirst = buttonFirst;
    this.mainContent = mainContent;
    this.contentDetailFrame = contentDetailFrame;
  }

  /**
   * Both setters accept null.
   */
  public abstract void setPeacockViewModel(@Nullable PeacockViewModel peacockViewModel);

  public abstract void setPeacockCarouselData(@Nullable PeacockNotificationData peacockCarouselData);
}
