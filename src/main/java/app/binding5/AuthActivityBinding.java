/*
 * Binds the authentication screen layout to an AuthViewModel: it wires an included header binding
 * plus thirteen view slots, observes the view model and three of its LiveData values, and pushes
 * brand gradient colors, logo, hero image, form error header and an accessibility announcement
 * onto the views. Setters and change callbacks only OR bits into mDirtyFlags under the object lock
 * and request a rebind. executeBindings later takes and clears those bits and runs only the
 * sections whose masks overlap them. The included header binding shares the lifecycle owner,
 * invalidation and pending state with this one, and is executed at the end of each pass.
 */
package app.binding5;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import accessibility.AccessibilityAnnouncer;
import binding.gradient.GradientBindingAdapters;
import app.animation.ImageBindingAdapters;
import app.resources3.BR;
import app.resources3.ColorIds;
import resources.LayoutIds;
import resources.ResourceIds;
import com.cylara.commonui.components.ui.authentication.adapter.ErrorBindingAdapter;
import com.cylara.commonui.components.ui.authentication.helper.AuthData;
import com.cylara.commonui.components.ui.authentication.helper.NBCScrollView;
import com.cylara.commonui.components.ui.authentication.viewmodel.AuthViewModel;
import com.cylara.commonui.widgets.FitSystemWindowFrameLayout;
import com.cylara.commonui.widgets.RightCropImageView;

public class AuthActivityBinding extends AuthScreenBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_ID_MAP;
    static {
        // Thirteen slots match the thirteen-element bindings array. Slot 3 holds the included header,
        // which is bound at index 6.
        INCLUDES = new ViewDataBinding.IncludedLayouts(13);
        INCLUDES.setIncludes(3, 
            new String[] {"auth_activity_header"},
            new int[] {6},
            new int[] {LayoutIds.auth_activity_header});
        // The views in this map get binding slots 7 to 12 even though their layout tags are not
        // bound. The constructor casts each slot to a fixed type, so changing a slot number here
        // breaks that cast.
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(ResourceIds.root_view_group, 7);
        VIEW_ID_MAP.put(ResourceIds.scrollView, 8);
        VIEW_ID_MAP.put(ResourceIds.fragment_container, 9);
        VIEW_ID_MAP.put(ResourceIds.auth_toolbar, 10);
        VIEW_ID_MAP.put(com.nbcu.tve.bravotv.androidtv.R.id.dim_overlay, 11);
        VIEW_ID_MAP.put(com.nbcu.tve.bravotv.androidtv.R.id.header_image, 12);
    }
    // views
    @NonNull
    private final FitSystemWindowFrameLayout rootLayout;

    public AuthActivityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, INCLUDES, VIEW_ID_MAP));
    }
    private AuthActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the count of observed local fields, matching ids 0 to 4 handled in
        // onFieldChange; an observed field added without raising this count would have no slot.
        super(bindingComponent, root, 5
            , (Toolbar) bindings[10]
            , (TextView) bindings[5]
            , (LinearLayout) bindings[4]
            , (FrameLayout) bindings[9]
            , (View) bindings[1]
            , (FrameLayout) bindings[3]
            , (LogoMessageBindingBase) bindings[6]
            , (RightCropImageView) bindings[2]
            , (ConstraintLayout) bindings[7]
            , (NBCScrollView) bindings[8]
            , (View) bindings[11]
            , (ImageView) bindings[12]
            );
        this.titleText.setTag(null);
        this.formLayout.setTag(null);
        this.dividerView.setTag(null);
        this.socialContainer.setTag(null);
        // Links the included header to this binding so that its changes reach onFieldChange as
        // local field 0.
        setContainedBinding(this.logoMessage);
        this.backgroundImage.setTag(null);
        this.rootLayout = (FitSystemWindowFrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Starts with the invalidate-all bit set, so the first executeBindings runs every section,
        // because each section mask includes 0x20.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags; bit 0x20 alone is enough because every mask
                // tested in executeBindings contains it.
                mDirtyFlags = 0x20L;
        }
        // Propagates the invalidation to the header so that it also rebinds completely.
        logoMessage.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (logoMessage.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only the viewModel id is accepted; any other id returns false so that the caller can
            // see that this layout does not use it.
            if (BR.viewModel == variableId) {
                setViewModel((AuthViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setViewModel(@Nullable AuthViewModel ViewModel) {
        // Registering under local id 3 swaps out any earlier view model, so onChangeViewModel only
        // hears from the current one.
        updateRegistration(3, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case number is the local field id used at registration: 0 header, 1 error
        // visibility, 2 error count, 3 view model, 4 announcer flag.
        switch (localFieldId) {
            case 0 :
                return onChangeHeaderBinding((LogoMessageBindingBase) object, fieldId);
            case 1 :
                return onChangeFlagDataA((LiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeIndexData((LiveData<Integer>) object, fieldId);
            case 3 :
                return onChangeViewModel((AuthViewModel) object, fieldId);
            case 4 :
                return onChangeFlagDataB((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeaderBinding(LogoMessageBindingBase HeaderBinding, int fieldId) {
        // Only a whole-object change (BR._all) marks the header dirty; other property ids return
        // false and cause no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFlagDataA(LiveData<Boolean> FlagDataA, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIndexData(LiveData<Integer> IndexData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(AuthViewModel ViewModel, int fieldId) {
        // Property-specific notifications from the view model are ignored; only BR._all sets bit
        // 0x8 and triggers a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFlagDataB(LiveData<Boolean> FlagDataB, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The header gets the same lifecycle owner, which its LiveData values need in order to be
        // observed as this binding's are.
        logoMessage.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and then clearing the flags under the lock means that changes arriving during
        // this pass set fresh bits and schedule another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AuthViewModel ViewModel = this.viewModel;
        Boolean viewModelShouldAnnounceValue = null;
        AuthData viewModelAuthData = null;
        boolean viewModelHasCustomBranding = false;
        boolean viewModelHasCustomBrandingNot = false;
        boolean errorVisibleUnboxed = false;
        int errorMessageIdUnboxed = 0;
        String viewModelAuthDataImageUrl = null;
        String viewModelLogoUrl = null;

        // 0x3e covers bits 0x2 to 0x20; a change to the header alone (0x1) skips all view model
        // reads and only reaches executeBindingsOn at the end.
        if ((dirtyFlags & 0x3eL) != 0) {

            // 0x28 is invalidate-all or a new view model; those are the only triggers for
            // re-reading branding, auth data and logo, which are not observed.
            if ((dirtyFlags & 0x28L) != 0) {
                if (ViewModel != null) {
                    viewModelAuthData = ViewModel.getAuthData();
                    viewModelHasCustomBranding = ViewModel.hasBrandData();
                    viewModelLogoUrl = ViewModel.getBrandLogo();
                }
                // choose which gradient colors are read below
                if (viewModelHasCustomBranding) {
                    // These extra bits exist only in the local copy for this pass; the branding
                    // case sets 0x80 and 0x200 so that the auth data gradient colors are read
                    // further down.
                    dirtyFlags |= 0x80L | 0x200L;
                } else {
                    dirtyFlags |= 0x40L | 0x100L;
                }
                if (viewModelAuthData != null) {
                    viewModelAuthDataImageUrl = viewModelAuthData.getHeroImageUrl();
                }
                viewModelHasCustomBrandingNot = !viewModelHasCustomBranding;
            }
            // 0x2e adds the two error LiveData bits; for example, a change only in error
            // visibility sets 0x2 and re-runs this block and the error header binding, but not the
            // gradient or images.
            if ((dirtyFlags & 0x2eL) != 0) {
                LiveData<Boolean> viewModelErrorVisible = null;
                LiveData<Integer> viewModelErrorMessageId = null;
                if (ViewModel != null) {
                    viewModelErrorVisible = ViewModel.getAuthValidator().getFormErrorVisible();
                    viewModelErrorMessageId = ViewModel.getErrorCountLiveData();
                }
                // Re-registering on every pass moves observation to the current view model's
                // LiveData; a null argument drops the earlier observer.
                updateLiveDataRegistration(1, viewModelErrorVisible);
                updateLiveDataRegistration(2, viewModelErrorMessageId);

                Boolean viewModelErrorVisibleValue = viewModelErrorVisible != null ? viewModelErrorVisible.getValue() : null;
                Integer viewModelErrorMessageIdValue = viewModelErrorMessageId != null ? viewModelErrorMessageId.getValue() : null;

                // safeUnbox turns a missing LiveData or a null value into false and 0, so the
                // error adapter always gets primitives.
                errorVisibleUnboxed = ViewDataBinding.safeUnbox(viewModelErrorVisibleValue);
                errorMessageIdUnboxed = ViewDataBinding.safeUnbox(viewModelErrorMessageIdValue);
            }
            // 0x38 covers invalidate-all, a new view model or a change in the announcer LiveData
            // (0x10).
            if ((dirtyFlags & 0x38L) != 0) {
                LiveData<Boolean> viewModelShouldAnnounce = null;
                if (ViewModel != null) {
                    viewModelShouldAnnounce = ViewModel.getAnnouncerEnabledLiveData();
                }
                updateLiveDataRegistration(4, viewModelShouldAnnounce);

                // With no view model or no value the announcement gets null, which is passed on
                // unchanged.
                if (viewModelShouldAnnounce != null) {
                    viewModelShouldAnnounceValue = viewModelShouldAnnounce.getValue();
                }
            }
        }
        int authDataDarkColor = 0;
        // Bit 0x80 is set only when branding was detected in this pass, so without branding the
        // color stays 0 and is not used.
        if ((dirtyFlags & 0x80L) != 0 && viewModelAuthData != null) {
            authDataDarkColor = viewModelAuthData.getGradientEnd();
        }
        int authDataLightColor = 0;
        if ((dirtyFlags & 0x200L) != 0 && viewModelAuthData != null) {
            authDataLightColor = viewModelAuthData.getGradientStart();
        }
        int gradientLightColor = 0;
        int gradientDarkColor = 0;
        if ((dirtyFlags & 0x28L) != 0) {
            // Example: with hasBrandData true the dark color is the auth data gradient end; when
            // false it is read from the brandGradientDark color resource through the divider view.
            gradientDarkColor = viewModelHasCustomBranding ? authDataDarkColor : getColorFromResource(this.dividerView, ColorIds.brandGradientDark);
            gradientLightColor = viewModelHasCustomBranding ? authDataLightColor : getColorFromResource(this.dividerView, ColorIds.brandGradientLight);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            AccessibilityAnnouncer.announce(this.titleText, viewModelShouldAnnounceValue, 300);
        }
        if ((dirtyFlags & 0x2eL) != 0) {
            ErrorBindingAdapter.bindErrorsHeader(this.formLayout, this.titleText, errorMessageIdUnboxed, errorVisibleUnboxed);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            GradientBindingAdapters.setBackgroundGradient(this.dividerView, gradientLightColor, gradientDarkColor);
            // The header shows only when there is no custom branding, the inverse computed
            // earlier.
            this.logoMessage.setVisible(viewModelHasCustomBrandingNot);
            this.logoMessage.setLogoUrl(viewModelLogoUrl);
            ImageBindingAdapters.bindAuthImage(this.backgroundImage, viewModelAuthDataImageUrl);
        }
        // Runs the header's own pending bindings after its visibility and logo URL were set above,
        // in this same pass.
        executeBindingsOn(logoMessage);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): logoMessage
        flag 1 (0x2L): viewModel.getAuthValidator().getFormErrorVisible()
        flag 2 (0x4L): viewModel.getErrorCountLiveData()
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): viewModel.getAnnouncerEnabledLiveData()
        flag 5 (0x20L): invalidate all
        flag 6 (0x40L): default dark gradient color
        flag 7 (0x80L): auth data dark gradient color
        flag 8 (0x100L): default light gradient color
        flag 9 (0x200L): auth data light gradient color
    flag mapping end*/
}
