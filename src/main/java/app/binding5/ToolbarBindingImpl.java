/*
 * Binds a toolbar layout: the subtitle shows the text variable, and the icon gets a content
 * description from the environment config's brand name. Setting text ORs 0x1 and requests a
 * rebind, while a full invalidate sets 0x2. executeBindings drains the bits, applies the
 * description only on a full invalidate, and updates the subtitle on either bit. No observable
 * fields are registered, so the text setter is the only way to change the bound value.
 */
package app.binding5;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.resources3.BR;
import app.resources3.ResourceIds;
import app.config2.EnvConfig;

public class ToolbarBindingImpl extends TextTileBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(ResourceIds.logos_layout, 3);
        viewsWithIds.put(ResourceIds.chromeCast, 4);
        viewsWithIds.put(ResourceIds.providerLogo, 5);
        // Slots 3 to 6 come from ids; slot 0 is the toolbar root, 1 the icon and 2 the subtitle.
        viewsWithIds.put(ResourceIds.close_toolbar_text, 6);
    }

    /**
     * Replaced by 0x2 in the constructor's invalidateAll.
     */
    private long dirtyFlags = -1;
    @NonNull
    private final Toolbar toolbar;

    public ToolbarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots are mapped, one per view handed to the superclass plus the toolbar root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, viewsWithIds));
    }
    private ToolbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (LinearLayout) bindings[4]
            , (TextView) bindings[6]
            , (RelativeLayout) bindings[3]
            , (ImageView) bindings[5]
            , (TextView) bindings[2]
            );
        this.icon.setTag(null);
        this.toolbar = (Toolbar) bindings[0];
        this.toolbar.setTag(null);
        this.subtitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false; a non-String value throws ClassCastException.
        if (BR.text == variableId) {
            setText((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setText(@Nullable String Text) {
        this.text = Text;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.text);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observed fields, no change events arrive, so nothing is handled.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String text = this.text;
        if ((dirtyFlags & 0x2L) != 0) {
            // The brand name is read from EnvConfig only on a full invalidate, so a later change
            // there appears only after invalidateAll.
            if (getBuildSdkInt() >= 4) {
                icon.setContentDescription(EnvConfig.getInstance().getLabelingBrandName());
            }
        }
        // Mask 0x3 covers both a new text value and a full invalidate.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.subtitle, text);
        }
    }
}
