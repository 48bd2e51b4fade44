/*
 * Shows a lock frame over a video thumbnail when the bound Video is locked, the user is not
 * authenticated and no trial credits are available. The video is observed as local field 0, so a
 * whole-object change or a new video sets bit 0x1, while invalidateAll sets 0x2. executeBindings
 * turns the lock state into internal branch bits, queries the auth manager only for locked videos
 * and then sets the frame's visibility.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.device3.TrialUtils;

import com.cylara.cloudpathwrapper.CloudPathManager;
import com.cylara.commonui.components.ui.main.helper.ViewBindingAdapterKt;
import com.cylara.logic.model.Video;
import com.nbcu.tve.bravotv.androidtv.R;

public class VideoLockBinding extends VideoThumbnailBinding  {
    
    private long dirtyFlags;
    public VideoLockBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
    // Two slots: 0 is the lock frame at the root and 1 is the lock image, which mapBindings finds
    // by its id.
    this(bindingComponent, view, mapBindings(bindingComponent, view, 2,
        sIncludes, sViewsWithIds));
    }
    private VideoLockBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, slot 0, for observing the video.
        super(bindingComponent, root, 1
            , (ImageView) bindings[1]
            );
        // All bits stay set until invalidateAll below replaces them with 0x2.
        this.dirtyFlags = 0xffffffffffffffffL;
        this.lockFrame = (FrameLayout) bindings[0];
        this.lockFrame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (178 == variableId) {
            
            setVideo((Video) variable);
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
                return onVideoFields((Video) object, fieldId);
        }
        return false;
    }
    /**
     * Property-specific field ids fall through and return false, so only whole-object
     * notifications mark the binding dirty.
     */
    private boolean onVideoFields(Video Video, int fieldId) {
        switch (fieldId) {
            // any property of the video changed
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    
    
    public void setVideo(@Nullable Video Video) {
        // Moves the observation to the new video and drops the old one; null only unregisters.
        updateRegistration(0, Video);
        this.video = Video;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(178);
        super.requestRebind();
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
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }
    
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Video Video = this.video;
        boolean lockFrameVisible = false;
        boolean notSignedIn = false;
        boolean videoIsLocked = false;

        // Bits 0x8 and 0x4 record whether the video is locked or not; a null video counts as
        // unlocked.
        if((dirtyFlags & 0x3L) != 0) {



                if (Video != null) {
                    // read video.isLocked
                    videoIsLocked = Video.isLocked();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(videoIsLocked) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }

        // The auth manager is queried only on the locked branch, so unlocked videos never touch
        // it.
        if ((dirtyFlags & 0x8L) != 0) {

                notSignedIn = !CloudPathManager.getInstance().getAuthManager().isAuthenticated();
        }
        if((dirtyFlags & 0x3L) != 0) {
                // An unlocked video forces notSignedIn to false, so the frame stays hidden
                // whatever the auth state.
                if(!videoIsLocked) {
                        notSignedIn = false;
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(notSignedIn) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            // the lock shows for a locked video when signed out and without trial credits
            if (notSignedIn && !TrialUtils.hasTrialCredits()) {
                lockFrameVisible = true;
            }
        }
        // Example: a locked video, a signed-out user and hasTrialCredits returning false show the
        // frame, while signing in or having credits hides it. Auth and credits are read only when
        // the video changes or on invalidateAll, so a change to either alone does not update the
        // frame.
        if((dirtyFlags & 0x3L) != 0) {
            ViewBindingAdapterKt.setVisible(lockFrame, lockFrameVisible);
        }
    }
    @NonNull
    private final FrameLayout lockFrame;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lock_image, 1);
    }
}
