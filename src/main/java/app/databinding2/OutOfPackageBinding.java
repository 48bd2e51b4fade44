/*
 * Binds an out-of-package authorization view model to a TV screen with three buttons and two logo
 * images. setViewModel registers the model and marks bit 1. executeBindings then reads the
 * provider logo and the white brand logo from the model's OutOfPackageData and loads them into the
 * two image views. Click listeners and focus styling are attached only on a full rebind. Each
 * button click reaches onItemClick with an id that picks the view model action to call.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.BrowseFrameLayout;

import app.binding2.ButtonFocusBindings;
import app.image.ImageBindingAdapter;
import app.listeners2.ItemClickListener;
import com.comscore.R;
import com.cylara.commonui.components.ui.identity.outofpackage.helper.OutOfPackageData;
import com.cylara.commonui.components.ui.identity.outofpackage.nbcauth.viewmodel.OutOfPackageNbcAuthViewModel;

public class OutOfPackageBinding extends OutOfPackageAuthBinding implements
        ItemClickListener.OnItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    private static final SparseIntArray sparseIntArray;

    static {
        // Views without binding expressions are mapped by id to slots 6 to 11; the constructor
        // passes these to the superclass along with slots 1 and 2.
        sparseIntArray = new SparseIntArray();
        sparseIntArray.put(R.id.title, 6);
        sparseIntArray.put(com.nbcu.tve.bravotv.androidtv.R.id.contact_provider_container, 7);
        sparseIntArray.put(com.nbcu.tve.bravotv.androidtv.R.id.contact_provider_message, 8);
        sparseIntArray.put(com.nbcu.tve.bravotv.androidtv.R.id.create_profile_container, 9);
        sparseIntArray.put(com.nbcu.tve.bravotv.androidtv.R.id.create_profile_message, 10);
        sparseIntArray.put(com.nbcu.tve.bravotv.androidtv.R.id.credits_icon, 11);
    }

    @NonNull
    private final BrowseFrameLayout rootLayout;

    @NonNull
    private final AppCompatButton primaryButton;

    @NonNull
    private final AppCompatButton secondaryButton;

    @NonNull
    private final AppCompatButton tertiaryButton;

    @Nullable
    private final View.OnClickListener primaryClickListener;

    @Nullable
    private final View.OnClickListener secondaryClickListener;

    @Nullable
    private final View.OnClickListener tertiaryClickListener;

    /**
     * Bit 1 means the view model was replaced or reported a whole-object change; bit 2 is the full
     * rebind set by invalidateAll.
     */
    private long mDirtyFlags;

    public OutOfPackageBinding(@Nullable DataBindingComponent bindingComponent,
                               @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding
                .mapBindings(bindingComponent, root, 12, includedLayouts, sparseIntArray));
    }

    private OutOfPackageBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        super(bindingComponent, root, 1, (ConstraintLayout) objects[7],
                (TextView) objects[8], (ConstraintLayout) objects[9],
                (TextView) objects[10], (ImageView) objects[11],
                (ImageView) objects[1], (ImageView) objects[2],
                (TextView) objects[6]);

        // Starts with every bit set; invalidateAll below narrows the flags to the full-rebind bit.
        mDirtyFlags = -1L;

        rootLayout = (BrowseFrameLayout) objects[0];
        rootLayout.setTag(null);

        primaryButton = (AppCompatButton) objects[3];
        primaryButton.setTag(null);

        secondaryButton = (AppCompatButton) objects[4];
        secondaryButton.setTag(null);

        tertiaryButton = (AppCompatButton) objects[5];
        tertiaryButton.setTag(null);

        secondaryIcon.setTag(null);
        tertiaryIcon.setTag(null);

        setRootTag(root);

        // The ids do not follow the field names: primaryClickListener carries id 2,
        // secondaryClickListener id 3 and tertiaryClickListener id 1.
        primaryClickListener = new ItemClickListener(this, 2);
        secondaryClickListener = new ItemClickListener(this, 3);
        tertiaryClickListener = new ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    private boolean onChangeViewModel(OutOfPackageNbcAuthViewModel viewModel, int fieldId) {
        // Only field id 0, the whole model, marks a rebind; single-field changes are ignored, so
        // the logos refresh only when the model reports a full change or is replaced.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((OutOfPackageNbcAuthViewModel) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Only the viewModel id from BR is accepted; any other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((OutOfPackageNbcAuthViewModel) value);
            return true;
        } else {
            return false;
        }
    }

    public void setViewModel(@Nullable OutOfPackageNbcAuthViewModel viewModel) {
        // Slot 0 tracks the current model and moves change listening off any previous one.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }

        notifyPropertyChanged(357);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        OutOfPackageNbcAuthViewModel viewModel = this.mViewModel;
        String secondaryIcon = null;
        String tertiaryIcon = null;

        // Mask 3 means model bit or full rebind; a null model or null data leaves both logo URLs
        // null, and those nulls are passed on to the image adapter.
        if ((dirtyFlags & 3L) != 0L) {
            OutOfPackageData data = viewModel != null ? viewModel.getOutOfPackageData() : null;

            if (data != null) {
                secondaryIcon = data.getProviderLogo();
                tertiaryIcon = data.getWhiteBrandLogo();
            }
        }

        if ((dirtyFlags & 2L) != 0L) {
            // Listeners and focus bindings do not depend on the model, so they are set only on a
            // full rebind: primaryButton gets id 1 (decline), secondaryButton id 2 (sign up) and
            // tertiaryButton id 3 (decline).
            this.primaryButton.setOnClickListener(tertiaryClickListener);
            ButtonFocusBindings.bindOutOfPackageToggleButtonFocus(primaryButton, true);

            this.secondaryButton.setOnClickListener(primaryClickListener);
            ButtonFocusBindings.bindOutOfPackageToggleButtonFocus(secondaryButton, true);

            this.tertiaryButton.setOnClickListener(secondaryClickListener);
            // tertiaryButton uses the transparent focus style, while the other two buttons share
            // the plain one.
            ButtonFocusBindings.bindOutOfPackageToggleButtonFocusTransparent(tertiaryButton, true);
        }

        if ((dirtyFlags & 3L) != 0L) {
            ImageBindingAdapter.bindSmallLogoImageUrl(this.secondaryIcon, tertiaryIcon);
            ImageBindingAdapter.bindSmallLogoImageUrl(this.tertiaryIcon, secondaryIcon);
        }
    }

    @Override
    public final void onItemClick(int position, View v) {
        // Ids 1 and 3 both call declineAuth and id 2 calls onSignUpClicked; with no view model
        // set, a click does nothing.
        switch (position) {
            case 1: {
                OutOfPackageNbcAuthViewModel viewModel = this.mViewModel;

                if (viewModel != null) {
                    viewModel.declineAuth();

                }
                break;
            }
            case 2: {
                OutOfPackageNbcAuthViewModel viewModel = this.mViewModel;

                if (viewModel != null) {
                    viewModel.onSignUpClicked();
                }
                break;
            }
            case 3: {
                OutOfPackageNbcAuthViewModel viewModel = this.mViewModel;

                if (viewModel != null) {
                    viewModel.declineAuth();
                }
            }
        }

    }
}
