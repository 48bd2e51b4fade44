/*
 * Binds an AppInfoViewModel to a device support screen: title, subtitle, six device and support
 * texts, an image, a loading indicator, a gradient background and an included error layout fed by
 * the view model's error LiveData. Change callbacks only set bits in mDirtyFlags, and the base
 * class schedules a rebind. executeBindings later takes those bits and rewrites just the views
 * whose mask overlaps them. The included error binding is invalidated, given the lifecycle owner,
 * polled for pending work and executed together with this one. Until a view model is set, a pass
 * writes null texts, hides the content layout and shows the loading view.
 */
package app.databinding2;

import app.resources3.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.image.ImageBindingAdapter;
import app.retry.ErrorState;
import app.ui.info.AppInfoViewModel;
import com.cylara.commonui.components.ui.main.helper.GradientBackgroundTransitionBindingAdapter;
import com.cylara.commonui.components.ui.main.helper.ViewBindingAdapterKt;
import com.cylara.commonui.widgets.ThreeDotLoadingView;
import com.nbcu.tve.bravotv.androidtv.R;

public class DeviceSupportBinding extends FaqContactusFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Twenty slots match the count passed to mapBindings. Slot 12 is the FrameLayout that
        // hosts the included error layout, whose binding lands in slot 14.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(12, 
            new String[] {"bff_error_data_view"},
            new int[] {14},
            new int[] {R.layout.bff_error_data_view});
        // These views have ids but no binding expressions. mapBindings puts them in slots 15 to
        // 19, which the constructor hands to the superclass fields.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.your_device_tv, 15);
        sViewsWithIds.put(R.id.device_name_tv, 16);
        sViewsWithIds.put(R.id.device_model_tv, 17);
        sViewsWithIds.put(R.id.app_version, 18);
        sViewsWithIds.put(R.id.support_id_tv, 19);
    }
    @NonNull
    private final TextView titleTv;
    @NonNull
    private final TextView subtitleTv;
    @NonNull
    private final FrameLayout errorContainer;
    @Nullable
    private final ViewModelBinding errorDataView;
    @NonNull
    private final LinearLayout contentLayout;
    @NonNull
    private final TextView yourDeviceTv;
    @NonNull
    private final TextView deviceNameTv;
    @NonNull
    private final TextView deviceModelTv;
    @NonNull
    private final TextView appVersionTv;
    @NonNull
    private final TextView supportIdTv;
    @NonNull
    private final TextView supportIdValueTv;
    /**
     * Starts with every bit set. The constructor's invalidateAll then narrows it to 0x400, which
     * every mask in executeBindings includes.
     */
    private long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): viewModel.getError()
        flag 1 (0x2L): viewModel.getError().getValue()
        flag 2 (0x4L): viewModel
        flag 3 (0x8L), flag 4 (0x10L): viewModel gradient colors (getButtonWidth/getButtonHeight)
        flag 5 (0x20L): viewModel.getButtonMargin() (image)
        flag 6 (0x40L): viewModel.isSourceUrlEmpty() (device texts shown)
        flag 7 (0x80L): viewModel.getHeadline()
        flag 8 (0x100L): viewModel.getDisplayText()
        flag 9 (0x200L): viewModel.isFinishedLoading()
        flag 10 (0x400L): invalidate all
    flag mapping end*/

    public DeviceSupportBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated root and returns an array of views and included bindings,
        // indexed as set up in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private DeviceSupportBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of locally observed fields: error LiveData (0), its ErrorState value
        // (1) and the view model (2), matching the cases in onFieldChange.
        super(bindingComponent, root, 3,
            (androidx.leanback.widget.BrowseFrameLayout) bindings[0]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (com.cylara.commonui.widgets.ThreeDotLoadingView) bindings[13]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ScrollView) bindings[9]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[15]
            );
        // Clearing the tags removes the markers mapBindings used to find these views.
        this.browseLayout.setTag(null);
        this.loadingView.setTag(null);
        this.titleTv = (android.widget.TextView) bindings[10];
        this.titleTv.setTag(null);
        this.subtitleTv = (android.widget.TextView) bindings[11];
        this.subtitleTv.setTag(null);
        this.errorContainer = (android.widget.FrameLayout) bindings[12];
        this.errorContainer.setTag(null);
        this.errorDataView = (app.databinding2.ViewModelBinding) bindings[14];
        // Registers the included binding as a child so it is rebound along with this one.
        setContainedBinding(this.errorDataView);
        this.contentLayout = (android.widget.LinearLayout) bindings[2];
        this.contentLayout.setTag(null);
        this.yourDeviceTv = (android.widget.TextView) bindings[3];
        this.yourDeviceTv.setTag(null);
        this.deviceNameTv = (android.widget.TextView) bindings[4];
        this.deviceNameTv.setTag(null);
        this.deviceModelTv = (android.widget.TextView) bindings[5];
        this.deviceModelTv.setTag(null);
        this.appVersionTv = (android.widget.TextView) bindings[6];
        this.appVersionTv.setTag(null);
        this.supportIdTv = (android.widget.TextView) bindings[7];
        this.supportIdTv.setTag(null);
        this.supportIdValueTv = (android.widget.TextView) bindings[8];
        this.supportIdValueTv.setTag(null);
        this.imageView.setTag(null);
        this.scrollView.setTag(null);
        setRootTag(root);
        // Schedules the first bind with every expression dirty.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: 0x400 alone suffices because every mask in executeBindings
                // contains it, so any bits already pending are covered.
                mDirtyFlags = 0x400L;
        }
        // The included error layout keeps its own dirty flags, so it is invalidated separately.
        errorDataView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending for this one.
        if (errorDataView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the view model variable is accepted. Any other id returns false, so the caller
        // knows nothing was set.
        if (BR.viewModel == variableId) {
            setViewModel((AppInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable AppInfoViewModel ViewModel) {
        // Slot 2 now observes the new view model and drops the old one, so its property changes
        // reach onViewModelChange.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is in every mask except the one guarding the error view's selected index, so a
            // new view model rebinds all other views.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(357);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed down so LiveData observed inside the error layout follows the same lifecycle.
        errorDataView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration or updateLiveDataRegistration. Each
        // handler only marks a dirty bit and returns true when it did.
        switch (localFieldId) {
            case 0 :
                return onDataChange((androidx.lifecycle.MutableLiveData<app.retry.ErrorState>) object, fieldId);
            case 1 :
                return onDataStateChange((app.retry.ErrorState) object, fieldId);
            case 2 :
                return onViewModelChange((AppInfoViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onDataChange(androidx.lifecycle.MutableLiveData<app.retry.ErrorState> Data, int fieldId) {
        // fieldId 0 reports a change of the whole object, here a new LiveData value, which sets
        // 0x1 and so reruns mask 0x407.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onDataStateChange(app.retry.ErrorState DataState, int fieldId) {
        // A whole-object change of the current ErrorState sets 0x2, which mask 0x407 also picks
        // up.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onViewModelChange(AppInfoViewModel ViewModel, int fieldId) {
        // fieldId 0 dirties everything tied to the view model. Each other id maps one property to
        // its own bit; for example, 57 sets 0x40, which mask 0x444 sees, rerunning the content
        // visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 113) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 114) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 130) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 57) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 129) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 331) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 97) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        // Ids not listed are ignored and report no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are read and cleared under the lock so changes arriving while binding set fresh
        // bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AppInfoViewModel viewModel = this.mViewModel;
        int gradientStartColor = 0;
        int gradientEndColor = 0;
        ErrorState dataState = null;
        String deviceNameText = null;
        String appVersionText = null;
        CharSequence titleText = null;
        String deviceModelText = null;
        CharSequence subtitleText = null;
        String yourDeviceText = null;
        String supportIdValueText = null;
        String supportIdText = null;
        int imageResId = 0;
        boolean contentHidden = false;
        boolean contentVisible = false;
        boolean loading = false;
        // 0x7ff covers flags 0 to 10. Each inner mask is 0x400 | 0x4 | that value's own bit; for
        // example, 0x484 = invalidate-all, view model and the headline bit 0x80.
        if ((dirtyFlags & 0x7ffL) != 0) {
            if ((dirtyFlags & 0x444L) != 0) {
                if (viewModel != null) {
                    contentVisible = viewModel.isSourceUrlEmpty();
                }
                // contentHidden drives the scroll view. With no view model contentVisible stays
                // false, so the scroll view shows and the content layout is hidden.
                contentHidden = !contentVisible;
            }
            if ((dirtyFlags & 0x484L) != 0 && viewModel != null) {
                titleText = viewModel.getHeadline();
            }
            if ((dirtyFlags & 0x604L) != 0) {
                // A null view model counts as not finished, so loading is true and the indicator
                // is shown.
                loading = !(viewModel != null ? viewModel.isFinishedLoading() : false);
            }
            if ((dirtyFlags & 0x407L) != 0) {
                LiveData<ErrorState> data = null;
                if (viewModel != null) {
                    data = viewModel.getError();
                }
                // Re-points slot 0 at the current LiveData and unregisters the previous one. A
                // null view model leaves slot 0 unregistered.
                updateLiveDataRegistration(0, data);
                if (data != null) {
                    dataState = data.getValue();
                }
                // The ErrorState itself is observed in slot 1, so changes inside it set 0x2
                // without a new LiveData value.
                updateRegistration(1, dataState);
            }
            // These six texts share mask 0x404 with no bit of their own, so they refresh only on
            // invalidateAll or a new or wholly changed view model.
            if ((dirtyFlags & 0x404L) != 0 && viewModel != null) {
                deviceNameText = viewModel.getDeviceNameText();
                appVersionText = viewModel.getAppVersion();
                deviceModelText = viewModel.getDeviceModelText();
                yourDeviceText = viewModel.getYourDeviceText();
                supportIdValueText = viewModel.getUserIdLabel();
                supportIdText = viewModel.getSupportUrl();
            }
            if ((dirtyFlags & 0x424L) != 0 && viewModel != null) {
                imageResId = viewModel.getButtonMargin();
            }
            if ((dirtyFlags & 0x504L) != 0 && viewModel != null) {
                subtitleText = viewModel.getDisplayText();
            }
            // Both colors share 0x41c, so fieldId 113 (0x8) or 114 (0x10) reapplies the pair
            // together; with no view model both stay 0.
            if ((dirtyFlags & 0x41cL) != 0 && viewModel != null) {
                gradientEndColor = viewModel.getButtonHeight();
                gradientStartColor = viewModel.getButtonWidth();
            }
        }
        if ((dirtyFlags & 0x41cL) != 0) {
            GradientBackgroundTransitionBindingAdapter.setGradientStartEnd(this.browseLayout, gradientStartColor, gradientEndColor);
        }
        if ((dirtyFlags & 0x604L) != 0) {
            // Visibility and the indicator's loading state both come from the same value.
            ViewBindingAdapterKt.setVisible(this.loadingView, loading);
            ThreeDotLoadingView.setLoading(this.loadingView, loading);
        }
        if ((dirtyFlags & 0x484L) != 0) {
            TextViewBindingAdapter.setText(this.titleTv, titleText);
        }
        if ((dirtyFlags & 0x504L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleTv, subtitleText);
        }
        if ((dirtyFlags & 0x407L) != 0) {
            // Passes the current ErrorState, or null when there is no view model or no LiveData
            // value, to the included layout.
            this.errorDataView.setViewModel(dataState);
        }
        if ((dirtyFlags & 0x400L) != 0) {
            // Runs only on a full invalidate, since 0x400 is its whole mask.
            this.errorDataView.setSelectedIndex(800);
        }
        if ((dirtyFlags & 0x444L) != 0) {
            ViewBindingAdapterKt.setVisible(this.contentLayout, contentVisible);
            // Exactly one of the two is visible: contentLayout when isSourceUrlEmpty is true,
            // scrollView otherwise.
            ViewBindingAdapterKt.setVisible(this.scrollView, contentHidden);
        }
        if ((dirtyFlags & 0x404L) != 0) {
            TextViewBindingAdapter.setText(this.yourDeviceTv, yourDeviceText);
            TextViewBindingAdapter.setText(this.deviceNameTv, deviceNameText);
            TextViewBindingAdapter.setText(this.deviceModelTv, deviceModelText);
            TextViewBindingAdapter.setText(this.appVersionTv, appVersionText);
            TextViewBindingAdapter.setText(this.supportIdTv, supportIdText);
            TextViewBindingAdapter.setText(this.supportIdValueTv, supportIdValueText);
        }
        if ((dirtyFlags & 0x424L) != 0) {
            // With no view model imageResId stays 0 and is passed as is.
            ImageBindingAdapter.bindDrawableId(this.imageView, imageResId);
        }
        // Runs the included binding's pending work in the same pass, after its variables were set
        // above.
        executeBindingsOn(errorDataView);
    }
}
