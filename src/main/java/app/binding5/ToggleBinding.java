/*
 * Binds a settings row with a title and an action button to a boolean flag and a color settings
 * view model. The flag picks the title string, and it is also passed to the view model both for
 * the button text and, on click, for showing the color dialog. Setters and view model change
 * events set bits in mDirtyFlags under the lock and schedule a rebind. executeBindings snapshots
 * and clears those bits, then updates only the views whose masks match.
 */
package app.binding5;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import app.resources3.BR;
import app.resources3.StringResources;

import com.cylara.commonui.viewmodel.SettingsColorViewModel;

public class ToggleBinding extends ControlBinding implements app.clicks.ClickListener.ClickHandler  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout container;
    @NonNull
    private final TextView titleView;
    @NonNull
    private final AppCompatButton actionButton;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public ToggleBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ToggleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable field: slot 0 is the view model, registered in setViewModel and
        // decoded in onFieldChange.
        super(bindingComponent, root, 1
        );
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.titleView = (android.widget.TextView) bindings[1];
        this.titleView.setTag(null);
        this.actionButton = (androidx.appcompat.widget.AppCompatButton) bindings[2];
        this.actionButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new app.clicks.ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.U0 == variableId) {
            // The cast unboxes the value, so a null or a non-Boolean under this id throws.
            setEnabled((boolean) variable);
        }
        else if (BR.G2 == variableId) {
            setViewModel((com.cylara.commonui.viewmodel.SettingsColorViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEnabled(boolean Enabled) {
        this.mEnabled = Enabled;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.U0);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.cylara.commonui.viewmodel.SettingsColorViewModel ViewModel) {
        // updateRegistration moves the change listener from the old view model to this one, so its
        // property changes reach onFieldChange with local field id 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.G2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((com.cylara.commonui.viewmodel.SettingsColorViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelChanged(com.cylara.commonui.viewmodel.SettingsColorViewModel ViewModel, int fieldId) {
        // Only field id BR.a is acted on: it marks 0x1, which reapplies the button text but not
        // the title. Any other field id returns false, so no rebind follows.
        if (fieldId == BR.a) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    // Listener Stub Implementations
    // callback impls
    @Override
    public final void handleClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // enabled
        boolean enabled = mEnabled;
        // viewModel
        com.cylara.commonui.viewmodel.SettingsColorViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Both fields were copied to locals above, so a concurrent setter cannot swap the view
        // model between this null check and the call. With no view model the click does nothing,
        // and sourceId and the clicked view are not used.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.showColorDialog(enabled);
        }
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean androidxDatabindingViewDataBindingSafeUnboxEnabledBooleanTitla = false;
        java.lang.String javaLangStringViewTitleViewGetResourcesGetStringEnabledTitleBackgroundTitle = null;
        java.lang.String viewModelGetColorName = null;

        boolean enabled = mEnabled;
        SettingsColorViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {


            // Mask 0x6 covers the enabled flag and the full-rebind flag. The title depends only on
            // enabled, with true picking settings_cc_text_color_title and false
            // settings_cc_background_color_title, so a view model change alone (0x1) leaves the
            // title untouched.
            if ((dirtyFlags & 0x6L) != 0) {
                    // read androidx.databinding.ViewDataBinding.safeUnbox(enabled)
                    androidxDatabindingViewDataBindingSafeUnboxEnabledBooleanTitla = androidx.databinding.ViewDataBinding.safeUnbox(enabled);
                if((dirtyFlags & 0x6L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxEnabledBooleanTitla) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(enabled) ? @androidx.annotation.StringRes(value="settings_cc_text_color_title") :@androidx.annotation.StringRes(value="settings_cc_background_color_title")
                    javaLangStringViewTitleViewGetResourcesGetStringEnabledTitleBackgroundTitle = ((androidxDatabindingViewDataBindingSafeUnboxEnabledBooleanTitla) ? (titleView.getResources().getString(StringResources.settings_cc_text_color_title)) : (titleView.getResources().getString(StringResources.settings_cc_background_color_title)));
            }

                // A null view model leaves the button text null, which clears it. Example:
                // setEnabled(false) sets 0x2; 0x2 & 0x6 picks the background color title, 0x2 &
                // 0x4 is zero so the listener is not reattached, and 0x2 & 0x7 sets the button
                // text to getColorName2(false).
                if (viewModel != null) {
                    // read viewModel.getColorName2(enabled)
                    viewModelGetColorName = viewModel.getColorName2(enabled);
                }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, javaLangStringViewTitleViewGetResourcesGetStringEnabledTitleBackgroundTitle);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.actionButton.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionButton, viewModelGetColorName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): enabled
        flag 2 (0x4L): null
        flag 3 (0x8L): enabled false: settings_cc_background_color_title
        flag 4 (0x10L): enabled true: settings_cc_text_color_title
    flag mapping end*/
}
