/*
 * Declares the base binding for a settings entry. It exposes the entry's icon view and keeps
 * bindable slots for the hosting fragment, the settings item, an icon resource and the actions
 * state.
 */
package app.binding5;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.cylara.logic.model.SettingsItem;

import app.cta.SettingsActions;

public abstract class SettingsItemBinding3 extends ViewDataBinding {
  @Bindable
  protected Fragment fragment;

  @Bindable
  protected SettingsItem settingsItem;

  /**
   * A boxed Integer, so the icon resource may be null.
   */
  @Bindable
  protected Integer iconResId;

  @NonNull
  public final ImageView icon;

  @Bindable
  protected SettingsActions viewState;

  protected SettingsItemBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
  }
}
