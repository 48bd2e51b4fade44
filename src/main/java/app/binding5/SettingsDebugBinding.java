/*
 * Binds a debug settings form that maps a layout of fifty-one slots, including an included
 * toolbar, into the fields of its base class. Only the toolbar is kept live. invalidateAll sets
 * dirty bit 0x2 and invalidates the toolbar. executeBindings then sets the toolbar title from the
 * environment configuration's brand name and runs the toolbar's own pending bindings on every
 * pass. This class sets no values or listeners on the other views; it only looks them up.
 */
package app.binding5;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.resources3.BR;
import resources.ResourceIds;
import app.resources3.ResourceIds2;

public class SettingsDebugBinding extends FormBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Fifty-one slots: slot 0 is the root, slot 1 the toolbar include, and slots 2 to 50 the
        // views listed in sViewsWithIds.
        sIncludes =  new ViewDataBinding.IncludedLayouts(51);
        // Under the view in slot 0, the toolbar layout is included and its binding is stored in
        // slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"view_toolbar"},
            new int[] {1},
            new int[] {ResourceIds2.view_toolbar});
        // Each view id is paired with a fixed slot that the constructor reads back. Changing a
        // number here without the matching cast below hands the base class the wrong view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ResourceIds.linearLayout, 2);
        sViewsWithIds.put(ResourceIds.cms_spinner, 3);
        sViewsWithIds.put(ResourceIds.chrome_cast_override, 4);
        sViewsWithIds.put(ResourceIds.chrome_cast_layout, 5);
        sViewsWithIds.put(ResourceIds.chrome_cast_id, 6);
        sViewsWithIds.put(ResourceIds.manifest_url_layout, 7);
        sViewsWithIds.put(ResourceIds.manifest_url, 8);
        sViewsWithIds.put(ResourceIds.gps_override, 9);
        sViewsWithIds.put(ResourceIds.geocoder_layout, 10);
        sViewsWithIds.put(ResourceIds.et_address, 11);
        sViewsWithIds.put(ResourceIds.idm_expire, 12);
        sViewsWithIds.put(ResourceIds.idm_override_toggle_btn, 13);
        sViewsWithIds.put(ResourceIds.delete_faves, 14);
        sViewsWithIds.put(ResourceIds.delete_faves_toggle_btn, 15);
        sViewsWithIds.put(ResourceIds.zero_bounce, 16);
        sViewsWithIds.put(ResourceIds.validate_with_zerobounce, 17);
        sViewsWithIds.put(ResourceIds.zero_bounce_override_ll, 18);
        sViewsWithIds.put(ResourceIds.zero_bounce_override, 19);
        sViewsWithIds.put(ResourceIds.smart_tile_bff_enabled_override, 20);
        sViewsWithIds.put(ResourceIds.smart_tile_bff_override, 21);
        sViewsWithIds.put(ResourceIds.radio_group_smart_tile_options, 22);
        sViewsWithIds.put(ResourceIds.radio_false, 23);
        sViewsWithIds.put(ResourceIds.radio_true, 24);
        sViewsWithIds.put(ResourceIds.ssl_toggle_ll, 25);
        sViewsWithIds.put(ResourceIds.ssl_toggle, 26);
        sViewsWithIds.put(ResourceIds.player_qos_panel_ll, 27);
        sViewsWithIds.put(ResourceIds.player_qos_panel, 28);
        sViewsWithIds.put(ResourceIds.player_channel_spinner, 29);
        sViewsWithIds.put(ResourceIds.adobe_mock_error_input, 30);
        sViewsWithIds.put(ResourceIds.adobe_mock_error_title, 31);
        sViewsWithIds.put(ResourceIds.adobe_mock_error_desc_input, 32);
        sViewsWithIds.put(ResourceIds.adobe_mock_error_desc_title, 33);
        sViewsWithIds.put(ResourceIds.asc_spinner, 34);
        sViewsWithIds.put(ResourceIds.syvaLorBtn, 35);
        sViewsWithIds.put(ResourceIds.tempPassBtn, 36);
        sViewsWithIds.put(ResourceIds.shareLogsBtn, 37);
        sViewsWithIds.put(ResourceIds.clearLogsBtn, 38);
        sViewsWithIds.put(ResourceIds.nielsen_opt_out, 39);
        sViewsWithIds.put(ResourceIds.branch_payload, 40);
        sViewsWithIds.put(ResourceIds.clearCache, 41);
        sViewsWithIds.put(ResourceIds.save, 42);
        sViewsWithIds.put(ResourceIds.ad_id, 43);
        sViewsWithIds.put(ResourceIds.session_id, 44);
        sViewsWithIds.put(ResourceIds.mparticle_id, 45);
        sViewsWithIds.put(ResourceIds.idm_id, 46);
        sViewsWithIds.put(ResourceIds.cpc_version, 47);
        sViewsWithIds.put(ResourceIds.cvsdk_version, 48);
        sViewsWithIds.put(ResourceIds.app_version, 49);
        sViewsWithIds.put(ResourceIds.build_number, 50);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Bit 0x1 records a toolbar change and bit 0x2 a full refresh. The constructor's invalidateAll
     * replaces the initial -1 with 0x2.
     */
    private long mDirtyFlags = -1L;
    public SettingsDebugBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 51 must equal the slot count given to sIncludes, because the same array holds the
        // plain views and the include.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 51, sIncludes, sViewsWithIds));
    }
    private SettingsDebugBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[]bindings) {
        // The 1 reserves one observed local field, id 0. The casts below follow the base-class
        // parameter order, not slot order, so each argument's slot must match the view id mapped
        // in the static block.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[43]
            , (android.widget.EditText) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.widget.EditText) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (androidx.appcompat.widget.AppCompatButton) bindings[35]
            , (android.widget.TextView) bindings[49]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[34]
            , (androidx.appcompat.widget.AppCompatButton) bindings[40]
            , (android.widget.TextView) bindings[50]
            , (android.widget.EditText) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ToggleButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatButton) bindings[41]
            , (androidx.appcompat.widget.AppCompatButton) bindings[38]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[3]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[48]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.ToggleButton) bindings[15]
            , (android.widget.EditText) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.ToggleButton) bindings[9]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[46]
            , (android.widget.ToggleButton) bindings[13]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.EditText) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[45]
            , (androidx.appcompat.widget.AppCompatButton) bindings[39]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[29]
            , (android.widget.ToggleButton) bindings[28]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.RadioButton) bindings[23]
            , (android.widget.RadioGroup) bindings[22]
            , (android.widget.RadioButton) bindings[24]
            , (androidx.appcompat.widget.AppCompatButton) bindings[42]
            , (android.widget.TextView) bindings[44]
            , (androidx.appcompat.widget.AppCompatButton) bindings[37]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.ToggleButton) bindings[21]
            , (android.widget.ToggleButton) bindings[26]
            , (android.widget.LinearLayout) bindings[25]
            , (androidx.appcompat.widget.AppCompatButton) bindings[36]
            , (ToolbarBindingBase) bindings[1]
            , (android.widget.ToggleButton) bindings[17]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.ToggleButton) bindings[19]
            , (android.widget.LinearLayout) bindings[18]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Marks the toolbar as a child of this binding, so its rebind requests go through this
        // binding instead of being scheduled on their own.
        setContainedBinding(this.includedBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit executeBindings tests, so this alone triggers the title
                // update.
                mDirtyFlags = 0x2L;
        }
        // Invalidating the toolbar too makes its next pass rebind every one of its views, not only
        // the changed ones.
        includedBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work in the toolbar counts as pending here, because this binding's
            // executeBindings is what runs it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passing the same owner to the toolbar lets any lifecycle-aware values it binds follow
        // this screen's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        includedBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the only observed field, and its object is treated as the
                // toolbar binding.
                return onChangeDebugModel((ToolbarBindingBase) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDebugModel(ToolbarBindingBase DebugModel, int fieldId) {
        // Only a whole-object notification sets bit 0x1 and asks for a rebind; a single-property
        // id returns false.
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
            // Copies and clears the flags under the lock, so bits set during this pass survive for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
                // Reads the brand name on each full refresh, so a later change in the environment
                // configuration shows only after invalidateAll.
                this.includedBinding.setTitle(app.config2.EnvConfig.getInstance().getLabelingBrandName());
        }
        // Runs outside the flag check, so the toolbar's own pending changes are applied even when
        // this binding had nothing to do.
        executeBindingsOn(includedBinding);
    }
}
