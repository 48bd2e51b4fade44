/*
 * Abstract data-binding base that holds three bindable variables, an AuthMVPD, an AuthState and a
 * ProvidersViewModel, for subclasses to set; its constructor only forwards the binding component,
 * root view and local field count to ViewDataBinding.
 */
package app.binding5;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import state.AuthState;

import com.cylara.commonui.viewmodel.ProvidersViewModel;
import com.cylara.playback_auth_base.model.AuthMVPD;

public abstract class ProvidersBaseBinding extends ViewDataBinding {
    @Bindable
    protected AuthMVPD mAuthMvpd;

    @Bindable
    protected AuthState mProviderState;

    @Bindable
    protected ProvidersViewModel mProvidersViewModel;


    protected ProvidersBaseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
