/*
 * Abstract base for a provider item header binding. It holds no views of its own, only a bindable
 * providers view model and an AuthMVPD entry, both null until set, for a generated subclass to
 * bind.
 */
package app.binding5;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.viewmodel.ProvidersViewModel;
import com.cylara.playback_auth_base.model.AuthMVPD;

public abstract class ViewProviderItemHeaderBinding extends ViewDataBinding {
  @Bindable
  protected ProvidersViewModel providersViewModel;

  @Bindable
  protected AuthMVPD authMvpd;

  protected ViewProviderItemHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
