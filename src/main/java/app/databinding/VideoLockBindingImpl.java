/*
 * Shows a single root FrameLayout only when the bound video item's tile is locked and the
 * authentication manager reports the user as not authenticated. setItem stores the item, sets
 * dirty bit 0x1 and requests a rebind, and invalidateAll sets bit 0x2. executeBindings later
 * snapshots and clears the flags under the instance lock and recomputes visibility when either bit
 * is set. Every read and write of the dirty flags is synchronized on the instance.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources3.BR;

import com.cylara.cloudpathwrapper.CloudPathManager;
import com.cylara.commonui.components.ui.main.helper.ViewBindingAdapterKt;
import com.cylara.data.model.api.bff.VideoItem;
import com.cylara.data.model.api.bff.VideoTile;

public class VideoLockBindingImpl extends VideoLockBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final FrameLayout mboundView0;

    /**
     * Starts with every bit set, but the constructor's invalidateAll narrows it to 0x2, which
     * still selects the full first pass.
     */
    private long mDirtyFlags = -1L;

    public VideoLockBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a one-slot array whose slot 0 is the root FrameLayout, because this
        // layout has no includes and no id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private VideoLockBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
        return false;
    }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.video is accepted; any other id returns false so the caller can tell this layout
        // has no such variable.
        if (BR.video == variableId) {
            setItem((VideoItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable VideoItem Item) {
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.video);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        VideoItem item = this.item;
        boolean visibility = false;
        boolean locked;

        // Mask 0x3 covers both setItem (0x1) and invalidateAll (0x2); a null item or a null tile
        // falls through to locked = false.
        if ((dirtyFlags & 0x3L) != 0L) {
                VideoTile videoTile;
                if (item != null) {
                    videoTile = item.getVideoTile();
                }
                else {
                    videoTile = null;
                }
                if (videoTile != null) {
                    locked = videoTile.isLocked();
                }
                else {
                    locked = false;
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(locked) {
                        // Bit 0x8 marks the locked case and 0x4 the unlocked one; the
                        // authentication lookup below runs only under 0x8, so unlocked tiles do
                        // not query the auth manager in this pass.
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }
        else {
            locked = false;
        }
        // a locked tile shows the lock only while the auth manager reports false
        boolean notAuthenticated = (dirtyFlags & 0x8L) != 0L
                ? !CloudPathManager.getInstance().getAuthManager().isAuthenticated() : false;
        if ((dirtyFlags & 0x3L) != 0L && locked) {
                visibility = notAuthenticated;
        }
        if ((dirtyFlags & 0x3L) != 0L) {
                // Example: a locked tile whose isAuthenticated() returns false gives visibility
                // true; an unlocked tile or a null item gives false whatever the auth state is.
                ViewBindingAdapterKt.setVisible(this.mboundView0, visibility);
        }
    }
}
