/*
 * Shows a lock overlay over a video. The overlay is visible only when the bound Video reports
 * locked, the auth manager reports no authenticated user, and TrialUtils reports no trial credits.
 * The Video is registered as an observable, so both setVideo and a change notified with field id 0
 * mark bit 0x1. invalidateAll marks 0x2. executeBindings evaluates the condition only when one of
 * those bits is set, then updates the overlay visibility.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.device3.TrialUtils;
import com.cylara.cloudpathwrapper.CloudPathManager;
import com.cylara.commonui.components.ui.main.helper.ViewBindingAdapterKt;
import com.cylara.logic.model.Video;

public class LockedVideoBinding extends ViewSigninEpisodeCreditConfirmationBinding {

    /**
     * The field starts fully set, and the constructor's invalidateAll narrows it to 0x2.
     */
    private long dirtyFlags = -1;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    @NonNull
    private final FrameLayout lockOverlay;

    static {
        includedLayouts = null;
        viewsWithIds = null;
    }

    public LockedVideoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There is one binding slot, which holds the overlay FrameLayout at index 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includedLayouts, viewsWithIds));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Video video = this.video;
        boolean videoIsLocked = false;

        boolean videoDetailsVisibility = false;

        boolean videoDetailsVisibilityAndCloudPathManagerGetInstanceGetAuthManagerCheckAuth = false;

        if ((dirtyFlags & 0x3L) != 0) {

            if (video != null) {
                videoIsLocked = video.isLocked();
            }

            // Bits 0x8 and 0x4 record the locked branch, so the authentication check below runs
            // only for locked videos.
            if (videoIsLocked) {
                dirtyFlags |= 0x8L;
            } else {
                dirtyFlags |= 0x4L;
            }
        }

        if ((dirtyFlags & 0x8L) != 0) {

            // Authentication state is read only at bind time. A later sign-in does not hide the
            // overlay until the video changes or invalidateAll is called.
            videoDetailsVisibilityAndCloudPathManagerGetInstanceGetAuthManagerCheckAuth = !CloudPathManager.getInstance().getAuthManager().isAuthenticated();
        }


        // A null video counts as unlocked, so the flag stays false and the overlay is hidden. A
        // locked video for a signed-out user who still has trial credits also keeps the overlay
        // hidden.
        if ((dirtyFlags & 0x3L) != 0) {

            if (!videoIsLocked) {
                videoDetailsVisibilityAndCloudPathManagerGetInstanceGetAuthManagerCheckAuth = false;
            }

            if ((dirtyFlags & 0x3L) != 0) {
                if (videoDetailsVisibilityAndCloudPathManagerGetInstanceGetAuthManagerCheckAuth) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }

            // Shown for locked videos when the user is not authenticated and has no trial credits.
            if (videoDetailsVisibilityAndCloudPathManagerGetInstanceGetAuthManagerCheckAuth && !TrialUtils.hasTrialCredits()) {
                videoDetailsVisibility = true;
            }
        }


        if ((dirtyFlags & 0x3L) != 0) {

            ViewBindingAdapterKt.setVisible(this.lockOverlay, videoDetailsVisibility);
        }
    }

    @Override
    public void setVideo(@Nullable Video Video) {

        // This registers the new Video at local slot 0 in place of the previous one, so
        // notifications from the old Video no longer reach this binding.
        updateRegistration(0, Video);
        this.video = Video;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(178);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onVideoChange((com.cylara.logic.model.Video) object, fieldId);
            }
        }
        return false;
    }

    private boolean onVideoChange(com.cylara.logic.model.Video Video, int fieldId) {
        // Only field id 0 marks the video dirty, and returning true lets the base class schedule a
        // rebind. Any other id is ignored.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (178 == variableId) {
            setVideo((Video) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    private LockedVideoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 1 reserves the single observable slot used by updateRegistration(0,
        // ...).
        super(bindingComponent, root, 1
        );

        this.lockOverlay = (android.widget.FrameLayout) bindings[0];
        this.lockOverlay.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
