/*
 * Declares the abstract binding for a settings row: one icon view plus four bindable inputs
 * (fragment, settings item, position and an actions object) for a subclass to bind.
 */
package app.binding5;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import app.cta.SettingsActions;
import com.cylara.logic.model.SettingsItem;

public abstract class SettingsItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @Bindable
  protected Fragment fragment;

  @Bindable
  protected SettingsItem settingsItem;

  /**
   * Boxed Integer, so the position can be null until it is set.
   */
  @Bindable
  protected Integer position;

  @Bindable
  protected SettingsActions viewModel;

  protected SettingsItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
  }
}
