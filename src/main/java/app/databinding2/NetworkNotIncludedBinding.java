/*
 * Binds a NetworkNotIncludedViewModel to a screen with two logo images and an action button.
 * setViewModel registers the view model and marks bit 0x1. executeBindings then reads the view
 * model's data object, loading the white brand logo into the left icon and the provider logo into
 * the right icon. The button gets its click listener and focus binding only on a full rebind (bit
 * 0x2), and a click calls onCloseClicked on whichever view model is set at that moment.
 */
package app.databinding2;

import app.resources3.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.BrowseFrameLayout;

import com.comscore.R;
import app.listeners2.ItemClickListener;
import app.binding2.ButtonFocusBindings;
import app.image.ImageBindingAdapter;
import com.cylara.commonui.components.ui.identity.outofpackage.helper.OutOfPackageData;
import com.cylara.commonui.components.ui.identity.outofpackage.networknotincluded.viewmodel.NetworkNotIncludedViewModel;

public class NetworkNotIncludedBinding extends NetworkNotIncludedBaseBinding implements ItemClickListener.OnItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // There are no included layouts; the title and contact message views are found by id into
        // slots 4 and 5 of the 6-slot array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(com.nbcu.tve.bravotv.androidtv.R.id.contact_provider_message, 5);
    }

    private long mDirtyFlags = -1;
    @NonNull
    private final BrowseFrameLayout rootLayout;
    @NonNull
    private final AppCompatButton actionButton;
    /**
     * Created once in the constructor with source id 1, it forwards clicks to onItemClick on this
     * binding.
     */
    @Nullable
    private final View.OnClickListener clickListener;

    public NetworkNotIncludedBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 6, sIncludes, sViewsWithIds));
    }

    private NetworkNotIncludedBinding(DataBindingComponent component, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, matching the single case in onFieldChange.
        super(component, root, 1
                , (TextView) bindings[4]
                , (ImageView) bindings[1]
                , (ImageView) bindings[2]
                , (TextView) bindings[5]
        );
        this.rootLayout = (BrowseFrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.actionButton = (AppCompatButton) bindings[3];
        this.actionButton.setTag(null);
        this.leftIcon.setTag(null);
        this.rightIcon.setTag(null);
        setRootTag(root);
        // The listener must exist before the first pass, which attaches it under bit 0x2.
        clickListener = new ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-rebind bit. It is also part of mask 0x3, so the logos are bound on
            // the first pass.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((NetworkNotIncludedViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable NetworkNotIncludedViewModel viewModel) {
        // The field 0 registration lets a whole-object change of the view model set 0x1 again
        // through onChangeViewModel. Passing null drops the old registration.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(357);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((NetworkNotIncludedViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(NetworkNotIncludedViewModel ViewModel, int fieldId) {
        // Only fieldId 0 marks the view model dirty; other property ids are ignored and cause no
        // rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags under the lock means a change made during this pass sets a fresh
            // bit for the next one.
            mDirtyFlags = 0;
        }
        String viewModelDataProviderLogo = null;
        NetworkNotIncludedViewModel viewModel = this.viewModel;
        String viewModelDataWhiteBrandLogo = null;
        OutOfPackageData viewModelData = null;

        // 0x3 means the view model changed or a full rebind is pending. A null view model or null
        // data leaves both logo URLs null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                // read viewModel.data
                viewModelData = viewModel.getData();
            }

            if (viewModelData != null) {
                // read viewModel.data.providerLogo
                viewModelDataProviderLogo = viewModelData.getProviderLogo();
                // read viewModel.data.whiteBrandLogo
                viewModelDataWhiteBrandLogo = viewModelData.getWhiteBrandLogo();
            }
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // The click listener and the focus binding depend on no variable, so they are set only
            // on a full rebind.
            this.actionButton.setOnClickListener(clickListener);
            ButtonFocusBindings.bindOutOfPackageToggleButtonFocus(this.actionButton, true);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The left icon shows the white brand logo and the right icon the provider logo; null
            // URLs are still passed to the adapter.
            ImageBindingAdapter.bindSmallLogoImageUrl(this.leftIcon, viewModelDataWhiteBrandLogo);
            ImageBindingAdapter.bindSmallLogoImageUrl(this.rightIcon, viewModelDataProviderLogo);
        }
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        // The view model is read at click time. sourceId and the clicked view are ignored, and
        // with no view model set the click does nothing.
        NetworkNotIncludedViewModel viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onCloseClicked();
        }
    }
}
