/*
 * Shows a lock overlay over a video item only when the bound video is locked and the user is not
 * signed in. The video is registered as an observed local field, so both setVideo and a
 * whole-object change notification from the video set bit 0x1 and lead to a rebind.
 * executeBindings then reads isLocked and, for locked videos only, the authentication state,
 * before toggling the container's visibility.
 */
package app.binding5;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.cylara.cloudpathwrapper.CloudPathManager;
import com.cylara.commonui.components.ui.main.helper.ViewBindingAdapterKt;

public class LockedVideoBinding extends ViewSigninEpisodeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The lock image gets binding slot 1; slot 0 is the root FrameLayout, which is why
        // mapBindings is asked for two views.
        sViewsWithIds.put(app.resources3.ResourceIds.lock_image, 1);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout lockContainer;

    private long mDirtyFlags = -1L;
    public LockedVideoBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private LockedVideoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves registration slot 0 for the observed video; the lock image
        // is handed to the superclass.
        super(bindingComponent, root, 1, (ImageView) bindings[1]);
        lockContainer = (FrameLayout) bindings[0];
        lockContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full refresh; executeBindings tests 0x3, so a refresh
                // re-evaluates the lock just as a video change does.
                mDirtyFlags = 2L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onVideoChanged((com.cylara.logic.model.Video) object, fieldId);
        }
        return false;
    }
    private boolean onVideoChanged(com.cylara.logic.model.Video video, int fieldId) {
        // Only the whole-object change id counts; notifications for single properties return false
        // and leave the overlay as it is.
        if (fieldId == app.resources3.BR._all) {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (app.resources3.BR.item == variableId) {
                setVideo((com.cylara.logic.model.Video) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setVideo(@Nullable com.cylara.logic.model.Video Video) {
        // Registering slot 0 drops the listener on the previous video and listens to the new one,
        // or to none when it is null, which is what lets onVideoChanged fire.
        updateRegistration(0, Video);
        this.video = Video;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(app.resources3.BR.item);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cylara.logic.model.Video Video = this.video;
        boolean lockVisible = false;
        long dirtyFlagsVideo = dirtyFlags & 0x3L;
        boolean videoIsLocked;
        if (dirtyFlagsVideo != 0) {
            if (Video != null) {
                // A null video counts as unlocked, so the overlay stays hidden until a video
                // arrives.
                videoIsLocked = Video.isLocked();
            } else {
                videoIsLocked = false;
            }
            if (dirtyFlagsVideo != 0) {
                if (videoIsLocked) {
                    // Bit 0x8 marks the locked case in the local copy only, and it gates the
                    // authentication lookup below.
                    dirtyFlags |= 0x8L;
                }
                else {
                    dirtyFlags |= 0x4L;
                }
            }
        } else {
            videoIsLocked = false;
        }
        // only a locked video asks whether the user is signed in
        boolean notAuthenticated = (dirtyFlags & 0x8L) != 0
                ? !CloudPathManager.getInstance().getAuthManager().isAuthenticated() : false;
        long dirtyFlagsLocked = dirtyFlags & 0x3L;
        if (dirtyFlagsLocked != 0 && videoIsLocked) {
            // Example: a locked video and a signed-out user give lockVisible true; a signed-in
            // user or an unlocked video gives false.
            lockVisible = notAuthenticated;
        }
        if (dirtyFlagsLocked != 0) {
            // Visibility is reapplied on every video change or refresh, so the container is hidden
            // as well as shown.
            ViewBindingAdapterKt.setVisible(lockContainer, lockVisible);
        }
    }
}
