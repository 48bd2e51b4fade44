/*
 * Shows or hides a lock overlay for one video. The overlay is visible only when the video is
 * locked, the user is not authenticated and no trial credits remain. setVideo registers the video
 * as observable slot 0 and sets bit 0x1, and invalidateAll sets 0x2. executeBindings recomputes
 * visibility whenever either bit is set.
 */
package app.binding5;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylara.commonui.components.ui.main.helper.ViewBindingAdapterKt;
import com.cylara.logic.model.Video;
import com.cylara.cloudpathwrapper.CloudPathManager;

import app.resources3.BR;
import app.device3.TrialUtils;

public class VideoLockBinding extends ViewSigninEpisodeShowDetailBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // lock_image is not bound, but it is recorded at slot 1 so mapBindings finds it for the
        // superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(app.resources3.ResourceIds.lock_image, 1);
    }


    @NonNull
    private final android.widget.FrameLayout lockContainer;
    /**
     * Bits: 0x1 video, 0x2 full rebind. The -1 start value is replaced by invalidateAll in the
     * constructor.
     */
    private long mDirtyFlags = -1L;

    public VideoLockBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private VideoLockBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observable slot, used by the video.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            );
        this.lockContainer = (android.widget.FrameLayout) bindings[0];
        this.lockContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 2L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setVideo((com.cylara.logic.model.Video) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onVideoFieldChanged((com.cylara.logic.model.Video) object, fieldId);
        }
        return false;
    }
    private boolean onVideoFieldChanged(com.cylara.logic.model.Video Video, int fieldId) {
        // Only a whole-object notification (BR._all) triggers a rebind; notifications for single
        // properties are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setVideo(@Nullable com.cylara.logic.model.Video Video) {
        // Moves the observer to the new video before storing it. The notified id is item, matching
        // setVariable.
        updateRegistration(0, Video);
        this.video = Video;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // Video
        com.cylara.logic.model.Video Video = video;
        boolean showLock = false;
        // Mask 0x3 covers a new video or a full rebind.
        long videoFlags = dirtyFlags & 0x3L;
        boolean locked;
        if (videoFlags != 0) {
            if (Video != null) {
                locked = Video.isLocked();
            } else {
                locked = false;
            }
            if (locked) {
                dirtyFlags |= 0x8L;
            } else {
                dirtyFlags |= 0x4L;
            }
        } else {
            locked = false;
        }
        // the sign-in state is only read for locked videos
        boolean lockedAndSignedOut;
        // The auth manager is queried only when this pass found a locked video.
        if ((dirtyFlags & 0x8L) != 0) {
            lockedAndSignedOut = !CloudPathManager.getInstance().getAuthManager().isAuthenticated();
        } else {
            lockedAndSignedOut = false;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // For example, an unlocked video always hides the overlay. A locked video with a
            // signed-out user and no trial credits shows it. A signed-in user, or one with
            // credits, hides it.
            if (!locked) {
                lockedAndSignedOut = false;
            }
            dirtyFlags |= lockedAndSignedOut ? 0x20L : 0x10L;
            // a locked video shows the lock only to signed-out users without trial credits
            if (lockedAndSignedOut && !TrialUtils.hasTrialCredits()) {
                showLock = true;
            }
        }
        // Visibility is written on every video change or full rebind, so an earlier shown lock is
        // hidden again.
        if ((dirtyFlags & 0x3L) != 0) {
                ViewBindingAdapterKt.setVisible(lockContainer, showLock);
        }
    }
}
