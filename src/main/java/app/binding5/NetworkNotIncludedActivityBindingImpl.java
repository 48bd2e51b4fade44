/*
 * Binds the network-not-included screen to a NetworkNotIncludedViewModel. setViewModel stores the
 * model and sets dirty bit 1, invalidateAll sets bit 2, and executeBindings reads and clears the
 * bits under the lock before touching any view. Bit 2 attaches three click listeners, and either
 * bit reloads the top and bottom logo images from the model's OutOfPackageData. Clicks go through
 * ClickListener instances to handleClick, which maps each source id to a model callback, while
 * whole-object changes on the model come back through onFieldChange and set bit 1 again.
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

import app.animation.ImageBindingAdapters;
import app.clicks.ClickListener;
import app.resources3.BR;
import app.resources3.ResourceIds;
import com.cylara.commonui.components.ui.identity.outofpackage.helper.OutOfPackageData;
import com.cylara.commonui.components.ui.identity.outofpackage.networknotincluded.viewmodel.NetworkNotIncludedViewModel;

public class NetworkNotIncludedActivityBindingImpl extends NetworkNotIncludedBinding implements ClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the title and message need id lookup; slots 1 to 5 are the views whose tags are
        // cleared in the constructor.
        sViewsWithIds.put(ResourceIds.title, 6);
        sViewsWithIds.put(ResourceIds.contact_provider_message, 7);
    }


    @NonNull
    private final ConstraintLayout mRoot;
    @NonNull
    private final ImageView mImage;

    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback3;

    /**
     * All bits start set, so the first pass runs both the listener branch and the logo branch.
     */
    private long mDirtyFlags = -1L;

    public NetworkNotIncludedActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private NetworkNotIncludedActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves slot 0 for observing the view model, matching
        // updateRegistration(0, ...) in setViewModel.
        super(bindingComponent,
                root,
                1,
                (TextView) bindings[6],
                (AppCompatButton) bindings[4],
                (ImageView) bindings[2],
                (AppCompatButton) bindings[5],
                (ImageView) bindings[3],
                (TextView) bindings[7]
        );

        this.primaryButton.setTag(null);
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        this.mImage = (ImageView) bindings[1];
        this.mImage.setTag(null);
        this.topIcon.setTag(null);
        this.secondaryButton.setTag(null);
        this.bottomIcon.setTag(null);
        this.setRootTag(root);
        // The number given to each ClickListener is the source id that handleClick switches on: 2
        // (primary button) continues, while 3 (secondary button) and 1 (image) both close.
        this.mCallback1 = new ClickListener(this, 2);
        this.mCallback2 = new ClickListener(this, 3);
        this.mCallback3 = new ClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public final void handleClick(int sourceId, View clickTo) {
        NetworkNotIncludedViewModel viewModel;
        boolean hasViewModel;
        // The model is read at click time, so a click before setViewModel, or after the model is
        // set to null, does nothing.
        switch (sourceId) {
            case 1:
                viewModel = this.mNetworkNotIncludedViewModel;
                hasViewModel = false;

                if (viewModel != null) {
                    hasViewModel = true;
                }

                if (hasViewModel) {
                    viewModel.onCloseClicked();
                }
                break;
            case 2:
                viewModel = this.mNetworkNotIncludedViewModel;
                hasViewModel = false;

                if (viewModel != null) {
                    hasViewModel = true;
                }

                if (hasViewModel) {
                    viewModel.onContinueClicked();
                }
                break;
            case 3:
                viewModel = this.mNetworkNotIncludedViewModel;
                hasViewModel = false;

                if (viewModel != null) {
                    hasViewModel = true;
                }

                if (hasViewModel) {
                    viewModel.onCloseClicked();
                }
            default:
                return;
        }
    }

    @Override
    protected void executeBindings() {
        long dirty;
        String whiteBrandLogo = null;
        String oChannelImage = null;

        synchronized (this) {
            dirty = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        NetworkNotIncludedViewModel viewModel = this.mNetworkNotIncludedViewModel;

        // Mask 3 covers bit 1 (new model) and bit 2 (full invalidation), so the logos refresh in
        // either case; with no model or no data, both logo strings stay null and are bound as
        // null.
        if ((dirty & 3L) != 0L) {
            OutOfPackageData oData;

            if (viewModel != null) {
                oData = viewModel.getData();
            } else {
                oData = null;
            }

            if (oData != null) {
                oChannelImage = oData.getProviderLogo();
                whiteBrandLogo = oData.getWhiteBrandLogo();
            }
        }

        // The listeners depend on nothing in the model, so only a full invalidation reattaches
        // them.
        if ((dirty & 2L) != 0L) {
            this.primaryButton.setOnClickListener(this.mCallback1);
            this.mImage.setOnClickListener(this.mCallback3);
            this.secondaryButton.setOnClickListener(this.mCallback2);
        }

        if ((dirty & 3L) != 0L) {
            // The top icon receives the white brand logo and the bottom icon the provider logo.
            ImageBindingAdapters.bindSmallLogoImage(this.topIcon, whiteBrandLogo);
            ImageBindingAdapters.bindSmallLogoImage(this.bottomIcon, oChannelImage);
        }
    }

    public void setViewModel(@Nullable NetworkNotIncludedViewModel viewModel) {
        // Registers the model in local field slot 0 so its change notifications reach
        // onFieldChange.
        this.updateRegistration(0, viewModel);
        this.mNetworkNotIncludedViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        // Bit 1 is already set when the rebind is requested, so the next pass re-reads the logos
        // from the new model.
        this.notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 2; the logo branch still runs because its mask includes bit 2.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is observed; any other slot returns false.
        return localFieldId == 0 && this.onViewModelChanged((NetworkNotIncludedViewModel) object, fieldId);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean handled = true;
        if (BR.viewModel == variableId) {
            this.setViewModel((NetworkNotIncludedViewModel) value);
        } else {
            handled = false;
        }

        return handled;
    }

    private boolean onViewModelChanged(NetworkNotIncludedViewModel viewModel, int fieldId) {
        // Only a whole-object change (BR._all) marks the model dirty; a single-property change
        // returns false and schedules nothing here.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        } else {
            return false;
        }
    }

}
