/*
 * Concrete LoadingViewBinding for the settings_cc_seekbar layout, which accepts two variables,
 * loading and viewModel. setVariable routes each id to its setter. Each setter stores the value in
 * the inherited field, ORs its own dirty bit into the flags, notifies the property change and
 * requests a rebind. executeBindings touches no view and only clears the flags, so the stored
 * values reach the UI only through code outside this class.
 */
package app.binding5;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources3.BR;

import com.cylara.commonui.viewmodel.SettingsColorViewModel;

/**
 * Binding for the settings_cc_seekbar layout, the closed-caption settings' {@link LoadingViewBinding}. The layout
 * has no bound expressions: the variables are kept, and a pass only clears the dirty flags.
 */
public class SeekBarSettingBinding extends LoadingViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    public SeekBarSettingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One binding slot, the root, because the layout has no includes and no id-tracked views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private SeekBarSettingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields, matching onFieldChange always returning false.
        super(bindingComponent, root, 0);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is flag 2 from the mapping below, a bit separate from the two variable bits.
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
        // The value must be a non-null Boolean, because unboxing null in the boolean cast throws a
        // NullPointerException.
        if (BR.loading == variableId) {
            setLoading((boolean) variable);
        }
        else if (BR.viewModel == variableId) {
            // A null view model is accepted and stored as is.
            setViewModel((SettingsColorViewModel) variable);
        }
        else {
            // An unrecognised id sets nothing and returns false, so the caller can offer it to
            // another binding.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLoading(boolean Loading) {
        this.mLoading = Loading;
        synchronized(this) {
            // Bit 1 (0x2) marks loading as changed, so hasPendingBindings turns true until the
            // next pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.loading);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable SettingsColorViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners hear about the change before the rebind is scheduled. The view model is not
        // registered for callbacks, so changes inside it do not mark this binding dirty.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing all flags is the whole pass.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static SeekBarSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates settings_cc_seekbar with the default binding component.
        return ViewDataBinding.<SeekBarSettingBinding>inflateInternal(inflater, com.nbcu.tve.bravotv.androidtv.R.layout.settings_cc_seekbar, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SeekBarSettingBinding bind(@NonNull View view) {
        return (SeekBarSettingBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.nbcu.tve.bravotv.androidtv.R.layout.settings_cc_seekbar);
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): loading
        flag 2 (0x4L): null
    flag mapping end*/
}
