/*
 * Shows the root frame only while the bound video is locked and the auth manager reports no
 * authenticated user. setVideo registers the video as observable local field 0, so a change it
 * reports with field id 0 reaches onFieldChange and onLockChanged and marks bit 1 dirty. setVideo
 * itself also sets bit 1, and invalidateAll sets bit 2. executeBindings recomputes visibility
 * whenever either bit is set.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cylara.cloudpathwrapper.CloudPathManager;
import com.cylara.commonui.components.ui.main.helper.ViewBindingAdapterKt;
import com.cylara.logic.model.Video;

public class VideoLockedBinding extends VideoBinding {
    
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    
    @Nullable
    private static final SparseIntArray viewIds;
    
    @NonNull
    private final FrameLayout rootLayout;
    
    private long dirtyFlags;
    
    static {
        includes = null;
        // There is no id table and only one slot: the root frame is the only view this binding
        // touches.
        viewIds = null;
    }
    
    public VideoLockedBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includes, viewIds));
    }
    
    private VideoLockedBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // Local field count 1 reserves the single observable slot that setVideo fills through
        // updateRegistration.
        super(bindingComponent, root, 1);
        this.dirtyFlags = -1L;
        (this.rootLayout = (FrameLayout) bindings[0]).setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }
    
    private boolean onLockChanged(Video video, int fieldId) {
        // Only field id 0 marks the binding dirty; any other property id from the video returns
        // false and triggers no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }
    
    @Override
    public void setVideo(@Nullable Video video) {
        this.updateRegistration(0, video);
        this.mVideo = video;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(178);
        super.requestRebind();
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Video video = this.mVideo;
        long videoLockedDirty3 = dirtyFlags & 0x3L;
        // A null video counts as unlocked, which ends with the frame hidden.
        final boolean isVideoLocked = videoLockedDirty3 != 0L && video != null && video.isLocked();
        if (videoLockedDirty3 != 0x0L) {
            if (isVideoLocked) {
                // Bits 8 and 4 exist only inside this call; bit 8 gates the auth lookup, so the
                // auth manager is queried only for a locked video.
                dirtyFlags |= 0x8L;
            } else {
                dirtyFlags |= 0x4L;
            }
        }
        final boolean activeAuth = (dirtyFlags & 0x8L) != 0x0L && !CloudPathManager.getInstance().getAuthManager().isAuthenticated();
        videoLockedDirty3 = (dirtyFlags & 0x3L);
        // Example: a locked video and a signed-out user give true and the frame shows; a locked
        // video with a signed-in user, or an unlocked video, gives false and the frame is hidden.
        final boolean videoLockState = (videoLockedDirty3 != 0L && isVideoLocked) ? activeAuth : false;
        if (videoLockedDirty3 != 0x0L) {
            ViewBindingAdapterKt.setVisible((View) this.rootLayout, videoLockState);
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return this.onLockChanged((Video) object, fieldId);
            }
            default: {
                return false;
            }
        }
    }
    
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean contrast = true;
        if (178 == variableId) {
            this.setVideo((Video) variable);
        } else {
            contrast = false;
        }
        return contrast;
    }
}
