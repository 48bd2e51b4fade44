/*
 * Binds a settings screen to a SettingsColorViewModel. The screen is a scroll view whose container
 * holds six included row and seekbar bindings, two styled text views and a reset button. Setters
 * and view-model notifications record what changed as bits in dirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits, applies only the view updates whose mask
 * overlaps them, and finally runs each included binding. Clicks on the reset button reach
 * handleClick, which asks the view model to reset to defaults.
 */
package app.binding5;


import android.graphics.Typeface;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import app.clicks.ClickListener;
import app.resources3.BR;
import app.resources3.ColorIds;
import app.resources3.ResourceIds;
import app.resources3.ResourceIds2;

import com.cylara.commonui.components.ui.main.helper.ViewBindingAdapterKt;
import com.cylara.commonui.viewmodel.SettingsColorViewModel;

import app.binding4.TextSizeBindingAdapter;

public class CcSettingsBinding extends VisibilityBinding implements ClickListener.ClickHandler {

    @Nullable
    private static final IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIds;

    static {
        // Twelve binding slots. The six layouts listed are included inside the view in slot 1, the
        // container, and their bindings land in slots 5 to 10 in the order the constructor reads
        // them.
        includedLayouts = new IncludedLayouts(12);
        includedLayouts.setIncludes(1,
                new String[]{"settings_cc_row_selector", "settings_cc_row_selector_font_size", "settings_cc_row_color", "settings_cc_row_color", "settings_cc_seekbar", "settings_cc_seekbar"},
                new int[]{5, 6, 7, 8, 9, 10},
                new int[]{ResourceIds2.settings_cc_row_selector, ResourceIds2.settings_cc_row_selector_font_size, ResourceIds2.settings_cc_row_color,
                        ResourceIds2.settings_cc_row_color, ResourceIds2.settings_cc_seekbar, ResourceIds2.settings_cc_seekbar});
        viewIds = new SparseIntArray();
        // The imageExample view goes to slot 11, which the constructor passes to the superclass
        // rather than keeping it here.
        viewIds.put(ResourceIds.imageExample, 11);
    }

    @Nullable
    private final ControlBinding rowColorFirst;
    @Nullable
    private final ControlBinding rowColorSecond;
    @Nullable
    private final BaseViewModelBinding rowFontSize;
    @Nullable
    private final SettingsCcRowSelectorBinding rowSelector;
    @Nullable
    private final LoadingViewBinding seekBarFirst;
    @Nullable
    private final LoadingViewBinding seekBarSecond;
    @NonNull
    private final ScrollView scrollRoot;
    @NonNull
    private final LinearLayout container;
    @NonNull
    private final TextView selectorTitle;
    @NonNull
    private final TextView fontSizeLabel;
    @NonNull
    private final AppCompatButton resetButton;
    @Nullable
    private final View.OnClickListener clickListener;
    /**
     * Pending-change bits: 1 = view model set or fully changed, 2 = visibility, 4 = background
     * opacity, 8 = text opacity, 0x10 = default-config state, 0x20 = full invalidation. The
     * initial all-ones value is replaced when the constructor calls invalidateAll. Every read and
     * write happens under this object's lock.
     */
    private long dirtyFlags = -1L;

    public CcSettingsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated root and fills a 12-element array using the two static
        // tables, so each slot index below must match them.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, includedLayouts, viewIds));
    }

    private CcSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field is declared, the view model, which setViewModelState registers
        // as id 0.
        super(bindingComponent, root, 1, (ImageView) bindings[11]);
        scrollRoot = (ScrollView) bindings[0];
        scrollRoot.setTag(null);
        container = (LinearLayout) bindings[1];
        container.setTag(null);
        rowSelector = (SettingsCcRowSelectorBinding) bindings[5];
        // Each included binding is registered as contained, and every later pass drives it through
        // executeBindingsOn at the end of executeBindings.
        setContainedBinding(rowSelector);
        rowFontSize = (BaseViewModelBinding) bindings[6];
        setContainedBinding(rowFontSize);
        rowColorFirst = (ControlBinding) bindings[7];
        setContainedBinding(rowColorFirst);
        rowColorSecond = (ControlBinding) bindings[8];
        setContainedBinding(rowColorSecond);
        seekBarFirst = (LoadingViewBinding) bindings[9];
        setContainedBinding(seekBarFirst);
        seekBarSecond = (LoadingViewBinding) bindings[10];
        setContainedBinding(seekBarSecond);
        selectorTitle = (TextView) bindings[2];
        selectorTitle.setTag(null);
        fontSizeLabel = (TextView) bindings[3];
        fontSizeLabel.setTag(null);
        resetButton = (AppCompatButton) bindings[4];
        resetButton.setTag(null);
        setRootTag(root);
        // A single listener instance is created once and is attached to the reset button only
        // during a full pass (bit 0x20).
        clickListener = new ClickListener(this, 1);
        // Sets bit 0x20, invalidates the six included bindings and requests the first pass, which
        // applies the fixed values and the click listener.
        invalidateAll();
    }

    @Override
    public final void handleClick(int index, View view) {
        // The index and view are not checked, so every click routed here resets the view model
        // when one is set; without a view model the click does nothing.
        SettingsColorViewModel viewModel1 = viewModelState;
        boolean viewModelNotNull = viewModel1 != null;
        if (viewModelNotNull) {
            viewModel1.resetToDefaults();
        }
    }

    @Override
    public void setViewModelState(@Nullable SettingsColorViewModel viewModelState) {
        // Registering as local field 0 makes the view model's property notifications arrive in
        // onFieldChange.
        updateRegistration(0, viewModelState);
        this.viewModelState = viewModelState;
        synchronized (this) {
            // Bit 1 alone overlaps every view-model mask (0x21, 0x25, 0x29, 0x31), so a new view
            // model refreshes all derived values but not visibility.
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.viewModelState);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags;
        // The bits are taken and cleared under the lock, so setters that run during this pass add
        // bits for the next pass instead of being lost.
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        boolean by = isVisible;
        SettingsColorViewModel itemViewModel = viewModelState;

        int textSizeInt = 0;
        float alphaWindow0 = 0;
        float alphaWindow = 0;
        Typeface fontFamilyInt = null;
        int bgColorIntReset = 0;
        int textColorInt = 0;
        int bgColorInt = 0;
        // 0x3d covers bits 1, 4, 8, 0x10 and 0x20, so a visibility-only change (bit 2) skips every
        // view-model read.
        if ((flags & 0x3dL) != 0) {
            // Colors, typeface and font size have no bit of their own. They refresh only on a new
            // view model, an _all change or a full pass, and with a null view model they stay 0
            // and null.
            if ((flags & 0x21L) != 0) {
                if (itemViewModel != null) {
                    textColorInt = itemViewModel.getColorValue2(true);
                    bgColorInt = itemViewModel.getColorValue2(false);
                    fontFamilyInt = itemViewModel.getFontStyle();
                    textSizeInt = itemViewModel.getFontSize();
                }
            }
            if ((flags & 0x31L) != 0) {
                boolean flag = false;
                if (itemViewModel != null) {
                    flag = itemViewModel.isDefaultConfig();
                }
                if ((flags & 0x31L) != 0) {
                    flags |= flag ? 128L : 64L;
                }

                // A null view model counts as not default, so the button gets colorSelected. Only
                // isDefaultConfig returning true picks reset_cc_bg_color_default.
                bgColorIntReset = getColorFromResource(resetButton, flag ? ColorIds.reset_cc_bg_color_default : ColorIds.colorSelected);
            }
            // Worked example: a text opacity of 80 becomes alpha 0.8. With no view model the value
            // stays 0, so the label's alpha is 0.
            if ((flags & 0x29L) != 0) {
                if (itemViewModel != null) {
                    alphaWindow0 = itemViewModel.getTextOpacity();
                }
                // opacity is a percentage
                alphaWindow0 = 0.01F * alphaWindow0;
            }
            // Background opacity is scaled the same way, for example 50 becomes 0.5.
            if ((flags & 0x25L) != 0) {
                if (itemViewModel != null) {
                    alphaWindow = itemViewModel.getBackgroundOpacity();
                }
                alphaWindow = 0.01F * alphaWindow;
            }
        }
        if ((flags & 0x22L) != 0) {
            // isVisible is read once at the top of the pass and applied only on bit 2 or a full
            // pass.
            ViewBindingAdapterKt.setVisible(this.container, by);
        }
        if ((flags & 0x21L) != 0) {
            // The included bindings receive the same view model here and bind it in the
            // executeBindingsOn calls at the end of this method.
            rowSelector.setViewModel(itemViewModel);
            rowFontSize.setViewModel(itemViewModel);
            rowColorFirst.setViewModel(itemViewModel);
            rowColorSecond.setViewModel(itemViewModel);
            seekBarFirst.setViewModel(itemViewModel);
            seekBarSecond.setViewModel(itemViewModel);

            TextSizeBindingAdapter.setTextSize(this.selectorTitle, textSizeInt);
            this.selectorTitle.setTypeface(fontFamilyInt);
            // selectorTitle's background uses getColorValue2(false), while fontSizeLabel's text
            // color below uses getColorValue2(true).
            ViewBindingAdapter.setBackground(this.selectorTitle, Converters.convertColorToDrawable(bgColorInt));

            TextSizeBindingAdapter.setTextSize(this.fontSizeLabel, textSizeInt);
            this.fontSizeLabel.setTypeface(fontFamilyInt);
            this.fontSizeLabel.setTextColor(textColorInt);
        }
        if ((flags & 0x20L) != 0) {
            // These fixed row and seekbar states are applied only on a full pass, so only
            // invalidateAll reapplies them.
            this.rowColorFirst.setEnabled(true);
            this.rowColorSecond.setEnabled(false);

            this.seekBarFirst.setLoading(true);
            this.seekBarSecond.setLoading(false);

            this.resetButton.setOnClickListener(this.clickListener);
        }
        // selectorTitle takes the background-opacity alpha (bit 4), while fontSizeLabel below
        // takes the text-opacity alpha (bit 8).
        if ((flags & 0x25L) != 0) {
            // View.setAlpha needs API level 11, so on older builds the alpha is left unchanged.
            if (getBuildSdkInt() >= 11) {
                this.selectorTitle.setAlpha(alphaWindow);
            }
        }
        if ((flags & 0x29L) != 0) {
            if (getBuildSdkInt() >= 11) {
                this.fontSizeLabel.setAlpha(alphaWindow0);
            }
        }
        if ((flags & 0x31L) != 0) {
            ViewBindingAdapter.setBackground(this.resetButton, Converters.convertColorToDrawable(bgColorIntReset));
        }
        // The included bindings run last so they see the view model handed to them earlier in the
        // same pass.
        executeBindingsOn(rowSelector);
        executeBindingsOn(rowFontSize);
        executeBindingsOn(rowColorFirst);
        executeBindingsOn(rowColorSecond);
        executeBindingsOn(seekBarFirst);
        executeBindingsOn(seekBarSecond);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true as soon as this binding or any included binding has pending work; the
            // checks stop at the first hit.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (rowSelector.hasPendingBindings()) {
            return true;
        }
        if (rowFontSize.hasPendingBindings()) {
            return true;
        }
        if (rowColorFirst.hasPendingBindings()) {
            return true;
        }
        if (rowColorSecond.hasPendingBindings()) {
            return true;
        }
        if (seekBarFirst.hasPendingBindings()) {
            return true;
        }
        return seekBarSecond.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x20 lies inside every mask in executeBindings, so the next
            // pass recomputes everything and any other pending bits add nothing.
            dirtyFlags = 0x20L;
        }
        rowSelector.invalidateAll();
        rowFontSize.invalidateAll();
        rowColorFirst.invalidateAll();
        rowColorSecond.invalidateAll();
        seekBarFirst.invalidateAll();
        seekBarSecond.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Only the view model is observed; any other local field id is reported as not
                // handled.
                return onChangeViewModel((SettingsColorViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(SettingsColorViewModel BaseObservable, int fieldId) {
        // Returning true makes the library request a rebind, while unknown field ids return false
        // and leave the views as they are.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        } else if (fieldId == BR.backgroundOpacity) {
            synchronized (this) {
                dirtyFlags |= 4L;
            }
            return true;
        } else if (fieldId == BR.textOpacity) {
            synchronized (this) {
                dirtyFlags |= 8L;
            }
            return true;
        } else if (fieldId == BR.defaultConfig) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The same lifecycle owner is passed to every included binding, so all of them observe
        // under one owner.
        rowSelector.setLifecycleOwner(lifecycleOwner);
        rowFontSize.setLifecycleOwner(lifecycleOwner);
        rowColorFirst.setLifecycleOwner(lifecycleOwner);
        rowColorSecond.setLifecycleOwner(lifecycleOwner);
        seekBarFirst.setLifecycleOwner(lifecycleOwner);
        seekBarSecond.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.visible == variableId) {
            // The visible value must be a non-null Boolean, because null would throw when unboxed.
            // Ids this binding does not own return false.
            setVisible((Boolean) variable);
        } else if (BR.viewModelState == variableId) {
            setViewModelState((SettingsColorViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVisible(boolean isVisible) {
        this.isVisible = isVisible;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.visible);
        super.requestRebind();
    }
}
