/*
 * Binds a settings row offering three font choices (sans serif, serif, monospace) to a settings
 * view model. setViewModel observes the model as local field 0 and sets dirty bit 0x1, and
 * invalidateAll sets bit 0x2. executeBindings later drains those bits: it sets labels and click
 * listeners only on 0x2, and refreshes each radio button's checked state on either bit. A click
 * reaches handleClick with source id 1, 2 or 3, which calls applyFont on the current model with
 * the matching Typeface.
 */
package app.binding5;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.resources3.BR;
import app.resources3.StringResources;

/**
 * Acts as its own click handler: each of the three listeners built in the constructor forwards to
 * handleClick with a fixed source id.
 */
public class FontSettingsBinding extends SettingsCcRowSelectorBinding implements app.clicks.ClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.RadioButton mboundView2;
    @NonNull
    private final android.widget.RadioButton mboundView3;
    @NonNull
    private final android.widget.RadioButton mboundView4;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    /**
     * Bit 0x1 means the view model changed and bit 0x2 means a full refresh. The initial -1 is
     * overwritten by the invalidateAll call at the end of the constructor, so the first pass sees
     * only 0x2.
     */
    private long mDirtyFlags = -1L;
    public FontSettingsBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the inflated tree into a five-slot array: slot 0 is the root layout, slot 1 the
        // title, and slots 2 to 4 the sans serif, serif and monospace radio buttons.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FontSettingsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[]bindings) {
        // The 1 reserves one observed local field, id 0, which holds the view model.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.RadioButton) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.RadioButton) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.RadioButton) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new app.clicks.ClickListener(this, 3);
        mCallback3 = new app.clicks.ClickListener(this, 1);
        mCallback4 = new app.clicks.ClickListener(this, 2);
        // Schedules the first binding pass, so labels and listeners are set even before any view
        // model is given.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing them in, which is enough because 0x2 alone
                // makes executeBindings enter both of its blocks.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings clears the flags, and again
            // after any setViewModel call or whole-object change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the viewModel variable id is accepted. Any other id returns false, so the caller
        // knows the value was not applied.
        if (BR.viewModel == variableId) {
            setViewModel((com.cylara.commonui.viewmodel.SettingsColorViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.cylara.commonui.viewmodel.SettingsColorViewModel ViewModel) {
        // Observes the new model under local field 0, so its change notifications arrive in
        // onFieldChange with that id.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.cylara.commonui.viewmodel.SettingsColorViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.cylara.commonui.viewmodel.SettingsColorViewModel ViewModel, int fieldId) {
        // Only a whole-object notification sets bit 0x1 and returns true, which makes the base
        // class request a rebind. A notification for a single property id returns false and leaves
        // the radio buttons as they are.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so bits set while this pass runs are
            // kept for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cylara.commonui.viewmodel.SettingsColorViewModel viewModel = this.viewModel;
        boolean viewModelIsFontStyleSelectedSerif = false;
        boolean viewModelIsFontStyleSelectedMonospace = false;
        boolean viewModelIsFontStyleSelectedSansSerif = false;

        // Mask 0x3 covers both a model change and a full refresh. With a null model all three
        // booleans stay false, so every button ends up unchecked.
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isFontStyleSelected(...) for each font option
                    viewModelIsFontStyleSelectedSerif = viewModel.isFontStyleSelected(android.graphics.Typeface.SERIF);
                    viewModelIsFontStyleSelectedMonospace = viewModel.isFontStyleSelected(android.graphics.Typeface.MONOSPACE);
                    viewModelIsFontStyleSelectedSansSerif = viewModel.isFontStyleSelected(android.graphics.Typeface.SANS_SERIF);
                }
        }
        // Labels and listeners do not depend on the model, so they are set only on a full refresh.
        // A setViewModel call, which sets bit 0x1 only, skips this block.
        if ((dirtyFlags & 0x2L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, this.mboundView1.getResources().getString(StringResources.settings_cc_font_title));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, this.mboundView2.getResources().getString(StringResources.settings_cc_font_sans_serif));
            this.mboundView2.setOnClickListener(mCallback3);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, this.mboundView3.getResources().getString(StringResources.settings_cc_font_serif));
            this.mboundView3.setOnClickListener(mCallback4);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, this.mboundView4.getResources().getString(StringResources.settings_cc_font_monospace));
            this.mboundView4.setOnClickListener(mCallback5);
        }
        // Example: after setViewModel with a model that reports only SERIF as selected, the flags
        // are 0x1. This block then checks only the serif button in slot 3 and unchecks the other
        // two.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView2, viewModelIsFontStyleSelectedSansSerif);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView3, viewModelIsFontStyleSelectedSerif);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView4, viewModelIsFontStyleSelectedMonospace);
        }
    }
    // callback impls
    @Override
    public final void handleClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.cylara.commonui.viewmodel.SettingsColorViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean javaLangObjectNullViewModel = false;



        // Ids outside 1 to 3 are ignored. For each known id the click does nothing if no model is
        // set.
        switch(sourceId) {
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                javaLangObjectNullViewModel = (viewModel) != (null);
                // viewModel != null
                if (javaLangObjectNullViewModel) {



                    viewModel.applyFont(android.graphics.Typeface.MONOSPACE);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                javaLangObjectNullViewModel = (viewModel) != (null);
                // viewModel != null
                if (javaLangObjectNullViewModel) {



                    viewModel.applyFont(android.graphics.Typeface.SANS_SERIF);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                javaLangObjectNullViewModel = (viewModel) != (null);
                // viewModel != null
                if (javaLangObjectNullViewModel) {



                    viewModel.applyFont(android.graphics.Typeface.SERIF);
                }
                break;
            }
        }
    }
}
