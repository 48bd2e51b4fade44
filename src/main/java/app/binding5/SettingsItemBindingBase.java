/*
 * Declares the binding contract for a settings row with one title view and four bindable
 * variables: a boxed position that may be null, a Fragment, the SettingsItem shown and a
 * SettingsActions handler. No accessors are declared, so subclasses use the protected fields
 * directly.
 */
package app.binding5;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import app.cta.SettingsActions;
import com.cylara.logic.model.SettingsItem;

public abstract class SettingsItemBindingBase extends ViewDataBinding {
  @NonNull
  public final TextView title;

  @Bindable
  protected Integer position;

  @Bindable
  protected Fragment fragment;

  @Bindable
  protected SettingsItem settingsItem;

  @Bindable
  protected SettingsActions viewModel;

  protected SettingsItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
  }

}
