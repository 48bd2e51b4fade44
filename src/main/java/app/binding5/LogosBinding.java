/*
 * Binds a header layout whose image view takes its content description from a single string
 * variable. The constructor finds four views, two by binding tag and two by id, hands them to
 * ContentFrameBinding and then marks everything dirty. setTitle sets a dirty bit and requests a
 * rebind. executeBindings later takes the bits under the lock and applies the description, and on
 * a full refresh it also asks AccessibilityAnnouncer to announce the image view.
 */
package app.binding5;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import accessibility.AccessibilityAnnouncer;
import app.resources3.BR;
import app.resources3.ResourceIds;

public class LogosBinding extends ContentFrameBinding {

    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIdMap;
    static {
        // Views without binding tags are found by resource id: logos_layout goes to slot 2 and
        // chromeCast to slot 3 of the four-slot bindings array.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(ResourceIds.logos_layout, 2);
        viewIdMap.put(ResourceIds.chromeCast, 3);
    }

    /**
     * Dirty bits: 0x1 means the title changed and 0x2 means a full refresh was requested. The
     * field starts with all bits set until the constructor's invalidateAll replaces it with 0x2.
     */
    private long dirtyFlags = -1L;

    public LogosBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewIdMap));
    }
    private LogosBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (FrameLayout) bindings[3]
            , (ConstraintLayout) bindings[2]
            , (Toolbar) bindings[0]
        );
        // The binding tags on the two tagged views were only needed by mapBindings to find them,
        // so they are cleared here.
        this.imageView.setTag(null);
        this.toolbar.setTag(null);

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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // The contentDescription variable id is routed to setTitle; any other id returns false
            // so the caller knows it was not handled.
            if (BR.contentDescription == variableId) {
                setTitle((String) variable);
            }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.contentDescription);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String lotDesc = this.mTitle;
        // Mask 0x3 applies the description on a title change or a full refresh. For example, a
        // setTitle call alone leaves 0x1, which passes this check but not the announce check
        // below.
        if ((dirtyFlags & 0x3L) != 0) {
            if (getBuildSdkInt() >= 4) {
                this.imageView.setContentDescription(lotDesc);
            }
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Announces only on a full refresh (bit 0x2), such as the first bind after
            // construction, and not on later title changes.
            AccessibilityAnnouncer.announce(this.imageView, true, 3000);
        }
    }
}
