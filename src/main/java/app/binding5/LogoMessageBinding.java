/*
 * Binds a logo image inside its container, passing a logo URL and a visibility flag into a single
 * image adapter call. Setting either variable ORs a dirty bit (0x1 for the URL, 0x2 for visible,
 * with 0x4 marking a full invalidate) and requests a rebind. executeBindings then drains those
 * bits. No observable fields are registered, so values change only through the setters. The title,
 * subtitle, message, divider and second image are looked up by id for the base class, but no
 * values are bound to them here.
 */
package app.binding5;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources3.BR;
import app.resources3.ResourceIds;
import app.animation.ImageBindingAdapters;

public class LogoMessageBinding extends LogoMessageBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(ResourceIds.title, 2);
        viewsWithIds.put(ResourceIds.subtitle, 3);
        viewsWithIds.put(ResourceIds.message, 4);
        viewsWithIds.put(ResourceIds.logos_divider, 5);
        // Slots 2 to 6 come from ids; slot 0 is the container root and slot 1 the logo.
        viewsWithIds.put(ResourceIds.nbc, 6);
    }

    /**
     * Overwritten with 0x4 by invalidateAll in the constructor.
     */
    private long dirtyFlags = -1;

    public LogoMessageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots are mapped, one per view handed to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, viewsWithIds));
    }
    private LogoMessageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (LinearLayout) bindings[0]
            , (View) bindings[5]
            , (TextView) bindings[4]
            , (ImageView) bindings[6]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        this.logo.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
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
        // A wrong-typed value throws ClassCastException; null passes through and is stored as is.
        if (BR.logoUrl == variableId) {
            setLogoUrl((String) variable);
        }
        else if (BR.visible == variableId) {
            setVisible((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLogoUrl(@Nullable String LogoUrl) {
        // Stored as a plain value, not observed, so later edits to the source need another call to
        // this setter.
        this.logoUrl = LogoUrl;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.logoUrl);
        super.requestRebind();
    }
    @Override
    public void setVisible(@Nullable Boolean Visible) {
        this.visible = Visible;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.visible);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding declares zero observed fields, so no change event can arrive and nothing is
        // handled.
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
        String logoUrl = this.logoUrl;
        Boolean visible = this.visible;
        boolean visibleJavaLangObjectUnboxed = false;
        if ((dirtyFlags & 0x7L) != 0) {
            // read Boolean.unbox(visible)
            visibleJavaLangObjectUnboxed = ViewDataBinding.safeUnbox(visible);
        }
        // Both values go into the same call, so a change to either one, or a full invalidate,
        // rebinds the logo with the current pair.
        if ((dirtyFlags & 0x7L) != 0) {
            ImageBindingAdapters.bindIdentityWhiteLogo(this.logo, logoUrl, visibleJavaLangObjectUnboxed);
        }
    }
}
