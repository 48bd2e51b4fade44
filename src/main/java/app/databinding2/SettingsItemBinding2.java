/*
 * Abstract binding for a settings card: a CardView root with an icon and title and subtitle text
 * views, fixed by the subclass constructor, plus four bindable inputs: a gradient event, a
 * selected flag, a settings view model and the settings item itself. This class declares no
 * setters for those inputs.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.components.ui.main.helper.GradientBackgroundEvent;
import com.cylara.logic.model.SettingsItem;

public abstract class SettingsItemBinding2 extends ViewDataBinding {
  @NonNull
  public final CardView root;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  @Bindable
  protected GradientBackgroundEvent mGradientEvent;

  /**
   * A boxed Boolean, so unlike a primitive flag it can also hold null.
   */
  @Bindable
  protected Boolean mIsSelected;

  @Bindable
  protected com.cylara.nbctvapp.ui.settings.SettingsViewModel2 mSettingsViewModel;

  @Bindable
  protected SettingsItem mSettingsItem;

  protected SettingsItemBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      CardView root, ImageView icon, TextView title, TextView subtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.icon = icon;
    this.title = title;
    this.subtitle = subtitle;
  }
}
