/*
 * Decides whether a lock indicator shows for a Video. setVideo observes the Video, marks it dirty
 * and requests a rebind; executeBindings then works out visibility. It passes true to setVisible
 * for the lockImage frame only when the video is locked, the shared auth manager reports no
 * authenticated user and TrialUtils reports no trial credits. Every other case, including a null
 * video, passes false.
 */
package app.binding5;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.device3.TrialUtils;
import app.resources3.BR;
import app.resources3.ResourceIds;

import com.cylara.cloudpathwrapper.CloudPathManager;
import com.cylara.commonui.components.ui.main.helper.ViewBindingAdapterKt;
import com.cylara.logic.model.Video;

public class ViewSigninEpisodeCreditConfirmationBindingImpl extends VideoThumbnailBinding {

    private static final IncludedLayouts INCLUDES = null;

    private static final SparseIntArray VIEW_IDS;
    static {
        VIEW_IDS = new SparseIntArray();
        // The view with id lock_image goes to slot 1; slot 0 becomes the lockImage frame.
        VIEW_IDS.put(ResourceIds.lock_image, 1);
    }

    /**
     * Dirty bits are 0x1 for the video and 0x2 for a full refresh. Bits 0x4/0x8 and 0x10/0x20 are
     * set only in the local copy during binding, to record which branch was taken.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final FrameLayout lockImage;

    public ViewSigninEpisodeCreditConfirmationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, INCLUDES, VIEW_IDS));
    }
    private ViewSigninEpisodeCreditConfirmationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, slot 0, holds the Video; bindings[1] goes to the base class.
        super(bindingComponent, root, 1
            , (ImageView) bindings[1]
            );
        this.lockImage = (FrameLayout) bindings[0];
        this.lockImage.setTag(null);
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.video == variableId) {
            setVideo((Video) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVideo(@Nullable Video Video) {
        // Observes the new Video in slot 0, so a BR._all change on it comes back through
        // onFieldChange and sets bit 0x1 again.
        updateRegistration(0, Video);
        this.video = Video;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.video);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVideo((Video) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVideo(Video Video, int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean videoLocked = false;
        boolean flag = false;
        Video video = this.video;
        boolean trialHasExpired = false;
        boolean lockedLoggedInAuthViewModelIsTrialAvailable = false;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null video counts as unlocked.
                if (video != null) {
                    videoLocked = video.isLocked();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(videoLocked) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }

        if ((dirtyFlags & 0x8L) != 0) {
                // This is reached only when the video is locked (0x8 set above), so the auth
                // manager is never queried for an unlocked video.
                lockedLoggedInAuthViewModelIsTrialAvailable = !CloudPathManager.getInstance().getAuthManager().isAuthenticated();
        }
        if ((dirtyFlags & 0x3L) != 0) {
            flag = videoLocked ? lockedLoggedInAuthViewModelIsTrialAvailable : videoLocked;
            if((dirtyFlags & 0x3L) != 0) {
                if(flag) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // Trial credits are only checked for a locked video while logged out.
                if (flag) {
                    trialHasExpired = !TrialUtils.hasTrialCredits();
                }

                // Example: a locked video, no authenticated user and no credits give true && true,
                // so the indicator shows. With credits left, trialHasExpired is false and the flag
                // drops to false.
                flag = ((flag) && (trialHasExpired)) ? true : false;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Runs on a video change or a full refresh, after flag has folded in all three checks.
            ViewBindingAdapterKt.setVisible(this.lockImage, flag);
        }
    }
}
