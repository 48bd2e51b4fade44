/*
 * Abstract data-binding base that holds the logo image view, plus bindable slots for a provider, a
 * sign-in state and a providers view model that a concrete binding fills and binds.
 */
package app.binding5;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import state.AuthState;

import com.cylara.commonui.viewmodel.ProvidersViewModel;
import com.cylara.playback_auth_base.model.AuthMVPD;

public abstract class ProvidersBindingBase extends ViewDataBinding {

    @NonNull
    public final ImageView logoView;

    @Bindable
    protected AuthMVPD mvpd;
    @Bindable
    protected AuthState signinState;
    @Bindable
    protected ProvidersViewModel providersViewModel;


    protected ProvidersBindingBase(Object bindingComponent, View root, int localFieldCount, ImageView logoView) {
        super(bindingComponent, root, localFieldCount);

        // Kept final: the caller passes in a view it has already mapped, and this base only holds
        // it.
        this.logoView = logoView;

    }
}
