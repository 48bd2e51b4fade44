/*
 * Shows a lock overlay on a video tile. setLocked and setVideoItem each store a value, set a dirty
 * bit and request a rebind. executeBindings then makes the container visible when the explicit
 * locked flag is true, or when the item's video tile is locked and the auth manager reports no
 * signed-in user. Extra flag bits added during the pass record which branch was taken, so that the
 * tile and the auth manager are read only when the result depends on them.
 */
package app.databinding7;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources3.BR;
import app.res4.ResourceIds;

import com.cylara.cloudpathwrapper.CloudPathManager;
import com.cylara.commonui.components.ui.main.helper.ViewBindingAdapterKt;
import com.cylara.data.model.api.bff.VideoItem;
import com.cylara.data.model.api.bff.VideoTile;

public class LockedTileBinding extends LockableTileBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The lock image gets slot 1 of the two-slot bindings array, and the container at slot 0
        // is found through its view tag.
        sViewsWithIds.put(ResourceIds.lock_image, 1);

    }

    // views
    @NonNull
    private final FrameLayout container;

    public LockedTileBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private LockedTileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are watched (0), so changes inside a VideoItem or the auth state
        // update the overlay only when a setter or invalidateAll marks this binding dirty again.
        super(bindingComponent, root, 0, (ImageView) bindings[1]);
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the "everything" bit. It lies within the 0x7 mask, so the first pass computes
            // visibility even with no variables set.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.locked == variableId) {
            // The value is unboxed into the boolean parameter, so it must not be null.
            setLocked((Boolean) variable);
        } else if (BR.videoItem == variableId) {
            setVideoItem((VideoItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLocked(boolean isLocked) {
        this.mIsLocked = isLocked;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.locked);
        super.requestRebind();
    }

    @Override
    public void setVideoItem(@Nullable VideoItem videoItem) {
        this.mVideoItem = videoItem;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.videoItem);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isLocked = mIsLocked;
        VideoItem videoItem = mVideoItem;
        boolean videoItemVideoTileLocked = false;
        VideoTile videoItemVideoTile = null;
        boolean localVideoItemVideoTileLocked = false;

        // Bits 0x40 and 0x20 record whether the explicit flag is true or false. Only the false
        // branch (0x20) goes on to look at the video tile.
        if ((dirtyFlags & 0x7L) != 0) {
            if (isLocked) {
                dirtyFlags |= 0x40L;
            } else {
                dirtyFlags |= 0x20L;
            }
        }
        if ((dirtyFlags & 0x20L) != 0) {


            if (videoItem != null) {
                // read videoItem.videoTile
                videoItemVideoTile = videoItem.getVideoTile();
            }


            if (videoItemVideoTile != null) {
                // read videoItem.videoTile.locked
                videoItemVideoTileLocked = videoItemVideoTile.isLocked();
            }
            // Among the possible tile values, only a locked tile (0x10) leads on to the
            // authentication check. An unlocked tile (0x8) settles the answer as false.
            if ((dirtyFlags & 0x20L) != 0) {
                if (videoItemVideoTileLocked) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
        }

        boolean cloudPathManagerGetInstanceAuthManagerIsAuthenticated = false;

        if ((dirtyFlags & 0x10L) != 0) {


            // read !CloudPathManager.getInstance().getAuthManager().isAuthenticated()
            cloudPathManagerGetInstanceAuthManagerIsAuthenticated = !CloudPathManager.getInstance().getAuthManager().isAuthenticated();
        }
        boolean locked = false;
        if ((dirtyFlags & 0x20L) != 0) {
            // read videoItem.videoTile.locked ? !CloudPathManager.getInstance().getAuthManager().isAuthenticated() : false
            localVideoItemVideoTileLocked = (videoItemVideoTileLocked) ? (cloudPathManagerGetInstanceAuthManagerIsAuthenticated) : (false);
        }

        // Result: isLocked OR (tile locked AND not authenticated). Example: isLocked false, tile
        // locked, user signed in → bits 0x20 and 0x10 are set, the auth check yields false, and
        // the container is hidden. With isLocked true, the tile and the auth manager are never
        // read and the container is shown.
        if ((dirtyFlags & 0x7L) != 0) {
            // read isLocked ? true : (videoItem.videoTile.locked ? !CloudPathManager.getInstance().getAuthManager().isAuthenticated() : false)
            locked = ((isLocked) ? (true) : (localVideoItemVideoTileLocked));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            ViewBindingAdapterKt.setVisible(this.container, locked);
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isLocked
        flag 1 (0x2L): videoItem
        flag 2 (0x4L): null
        flag 3 (0x8L): videoItem.videoTile.locked is false
        flag 4 (0x10L): videoItem.videoTile.locked is true
        flag 5 (0x20L): isLocked is false
        flag 6 (0x40L): isLocked is true
    flag mapping end*/
}
