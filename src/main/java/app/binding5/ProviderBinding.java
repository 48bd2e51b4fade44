/*
 * Binds one provider entry, a framed logo and display name, to an AuthMVPD and forwards taps to an
 * AuthState. Each setter stores a value, marks a bit in dirtyFlags under the object's lock and
 * requests a rebind. executeBindings then takes and clears the flags and pushes the provider's
 * name and logo URL into the views when the provider bit or the full-rebind bit is set. A tap runs
 * handleClick, which reads the stored provider and state at that moment.
 */
package app.binding5;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.animation.ImageBindingAdapters;
import state.AuthState;
import app.clicks.ClickListener;
import app.resources3.BR;
import app.resources3.StringResources;
import com.cylara.commonui.viewmodel.ProvidersViewModel;
import com.cylara.playback_auth_base.model.AuthMVPD;

public class ProviderBinding extends ProvidersBaseBinding implements ClickListener.ClickHandler {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds = null;
    @NonNull
    private final FrameLayout container;
    @NonNull
    private final ImageView logoImage;
    @NonNull
    private final TextView nameText;
    @Nullable
    private final View.OnClickListener clickListener;
    // Pending changes: 1 view model, 2 provider, 4 click handler, 8 full rebind
    private long dirtyFlags;

    /**
     * mapBindings fills a three-slot array from the inflated view: slot 0 is the frame, 1 the logo
     * and 2 the name, which the private constructor casts in that order.
     */
    public ProviderBinding(@Nullable DataBindingComponent component, @NonNull View view) {
        this(component, view, mapBindings(component, view, 3, includes, viewIds));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String displayName;
        String logoImageUrl;
        // Flags are copied and cleared under the lock, so a setter that runs during the bind sets
        // its bit for the next pass instead of losing it.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        AuthMVPD mVPD = this.mAuthMvpd;
        // Mask 10 is bits 2 and 8. For example, the first pass after construction has flags 8,
        // which gives 8 and binds the name and logo; if no provider was set, both are bound as
        // null.
        long mvpdFlags = dirtyFlags & 10;
        if (mvpdFlags == 0 || mVPD == null) {
            displayName = null;
            logoImageUrl = displayName;
        } else {
            displayName = mVPD.getMvpdDisplayName();
            logoImageUrl = mVPD.getAppLoggedInImage2x();
        }
        // The click listener is a fixed object built in the constructor, so it is attached only on
        // a full rebind.
        if ((dirtyFlags & 8) != 0) {
            this.container.setOnClickListener(this.clickListener);
        }
        if (mvpdFlags != 0) {
            String str = displayName;
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.container.setContentDescription(str);
            }
            ImageView imageView = this.logoImage;
            // The logo URL is resolved against a base URL read from string resources each time the
            // provider is bound.
            ImageBindingAdapters.bindImageWithBaseUrl(imageView, logoImageUrl, imageView.getResources().getString(StringResources.provider_image_base_url));
            TextViewBindingAdapter.setText(this.nameText, str);
        }
    }

    /**
     * Bit 4 is not read by executeBindings; handleClick reads the stored state directly when a tap
     * happens.
     */
    public void setClickHandler(@Nullable AuthState providerState) {
        this.mProviderState = providerState;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(BR.providerHandler);
        super.requestRebind();
    }

    public void setMvpd(@Nullable AuthMVPD authMvpd) {
        this.mAuthMvpd = authMvpd;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    /**
     * Only stores the view model; unlike the other setters, it marks no flag and requests no
     * rebind.
     */
    public void setProvidersViewModel(@Nullable ProvidersViewModel providersViewModel) {
        this.mProvidersViewModel = providersViewModel;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeViewModel((ProvidersViewModel) object, fieldId);
    }

    private boolean onChangeViewModel(ProvidersViewModel providersViewModel, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.item == variableId) {
            setMvpd((AuthMVPD) variable);
            return true;
        } else if (BR.providerHandler == variableId) {
            setClickHandler((AuthState) variable);
            return true;
        } else if (BR.viewModel != variableId) {
            return false;
        } else {
            setProvidersViewModel((ProvidersViewModel) variable);
            return true;
        }
    }

    @Override
    public final void handleClick(int viewId, View view) {
        // A null provider is still emitted, and only a missing AuthState skips the call; the view
        // id is not consulted.
        AuthMVPD authMVPD = this.mAuthMvpd;
        AuthState authState = this.mProviderState;
        if (authState != null) {
            authState.emit(authMVPD);
        }
    }

    private ProviderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        // The -1 is overwritten with 8 by the closing invalidateAll, which schedules the first
        // full bind.
        this.dirtyFlags = -1;
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        this.logoImage = (ImageView) bindings[1];
        this.logoImage.setTag(null);
        this.nameText = (TextView) bindings[2];
        this.nameText.setTag(null);
        setRootTag(root);
        this.clickListener = new ClickListener(this, 1);
        invalidateAll();
    }
}
