/*
 * Binds the out-of-package screen to a NetworkNotIncludedViewModel. Two logo URLs from its
 * OutOfPackageData go to the top and bottom icons, and three click listeners forward taps to the
 * view model. Setting or changing the view model sets bit 1, and invalidateAll sets bit 2.
 * executeBindings rebinds the icons for either bit but attaches the listeners only for bit 2. With
 * no included layouts, pending state is just mDirtyFlags.
 */
package app.binding5;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.clicks.ClickListener;
import com.cylara.commonui.components.ui.identity.outofpackage.helper.OutOfPackageData;
import com.cylara.commonui.components.ui.identity.outofpackage.networknotincluded.viewmodel.NetworkNotIncludedViewModel;
import app.animation.ImageBindingAdapters;
import app.resources3.BR;
import resources.ResourceIds;

public class NetworkNotIncludedBindingImpl extends NetworkNotIncludedBinding implements ClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout container;
    @NonNull
    private final ImageView logoView;

    static {
        sIncludes = null;
        // Eight slots: 0 root, 1–5 bound views, and 6 title and 7 contact message, which are found
        // only by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.title, 6);
        sViewsWithIds.put(ResourceIds.contact_provider_message, 7);
    }

    /**
     * Listener ids: 2 on the primary button calls onContinueClicked, while 3 on the secondary
     * button and 1 on the logo view both call onCloseClicked.
     */
    @Nullable
    private final View.OnClickListener retryListener;
    @Nullable
    private final View.OnClickListener contactListener;
    @Nullable
    private final View.OnClickListener backListener;

    public NetworkNotIncludedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    /**
     * Only whole-object changes are handled. They set bit 1, so the logos are read again from
     * getData.
     */
    private boolean onChangeViewModel(NetworkNotIncludedViewModel object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    // Callback ids match the ClickListener instances created in the constructor
    @Override
    public final void handleClick(int callbackId, View view) {
        // Ids 1 and 3 lead to the same close call. A tap with no view model set does nothing.
        switch (callbackId) {
            case 1: {
                NetworkNotIncludedViewModel viewModel = this.mNetworkNotIncludedViewModel;
                if ((((viewModel != null) ? (viewModel) : null) != null)) {
                    viewModel.onCloseClicked();
                }
                break;
            }
            case 2: {
                NetworkNotIncludedViewModel viewModel = this.mNetworkNotIncludedViewModel;
                if ((((viewModel != null) ? (viewModel) : null) != null)) {
                    viewModel.onContinueClicked();
                }
                break;
            }
            case 3: {
                NetworkNotIncludedViewModel viewModel = this.mNetworkNotIncludedViewModel;
                if ((((viewModel != null) ? (viewModel) : null) != null)) {
                    viewModel.onCloseClicked();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        String secondaryLogoUrl;
        String primaryLogoUrl;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        NetworkNotIncludedViewModel viewModel = this.mNetworkNotIncludedViewModel;
        OutOfPackageData data = null;
        // 3 = view model (1) | full (2). Example: setViewModel alone gives dirtyFlags 1, so 1 & 3
        // rebinds both icons while 1 & 2 is zero and the listeners are not attached again.
        if (((dirtyFlags & 3) != 0L)) {
            if (viewModel != null) {
                data = viewModel.getData();
            }
            // A missing view model or null data passes null URLs on to bindSmallLogoImage.
            if (data != null) {
                secondaryLogoUrl = data.getProviderLogo();
                primaryLogoUrl = data.getWhiteBrandLogo();
            } else {
                secondaryLogoUrl = null;
                primaryLogoUrl = null;
            }
        } else {
            secondaryLogoUrl = null;
            primaryLogoUrl = null;
        }
        if ((dirtyFlags & 2) != 0L) {
            this.primaryButton.setOnClickListener(this.retryListener);
            this.logoView.setOnClickListener(this.backListener);
            this.secondaryButton.setOnClickListener(this.contactListener);
        }
        if ((dirtyFlags & 3) != 0L) {
            // The top icon shows the white brand logo and the bottom icon shows the provider logo.
            ImageBindingAdapters.bindSmallLogoImage(this.topIcon, primaryLogoUrl);
            ImageBindingAdapters.bindSmallLogoImage(this.bottomIcon, secondaryLogoUrl);
        }
    }

    public void setViewModel(@Nullable NetworkNotIncludedViewModel viewModel) {
        // The new view model is observed as local field 0, replacing any earlier registration.
        this.updateRegistration(0, viewModel);
        this.mNetworkNotIncludedViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than ORed: bit 2 is in both masks, so a full pass rebinds both the
            // icons and the listeners.
            this.mDirtyFlags = 2L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeViewModel((NetworkNotIncludedViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Unknown variable ids return false.
        if (BR.viewModel == variableId) {
            this.setViewModel((NetworkNotIncludedViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    private NetworkNotIncludedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 is the view model. Slots 6 and 7 are passed to the superclass
        // but have no tags to clear.
        super(bindingComponent, root, 1,  (TextView) bindings[6],  (AppCompatButton) bindings[4],  (ImageView) bindings[2],  (AppCompatButton) bindings[5],  (ImageView) bindings[3],  (TextView) bindings[7]);
        this.primaryButton.setTag(null);
        this.container = (ConstraintLayout) bindings[0];
        this.container.setTag(null);
        this.logoView = (ImageView) bindings[1];
        this.logoView.setTag(null);
        this.topIcon.setTag(null);
        this.secondaryButton.setTag(null);
        this.bottomIcon.setTag(null);
        this.setRootTag(root);
        this.retryListener = new ClickListener(this, 2);
        this.contactListener = new ClickListener(this, 3);
        this.backListener = new ClickListener(this, 1);
        // Sets bit 2 and requests the first full bind.
        this.invalidateAll();
    }
}
