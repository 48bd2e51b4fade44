/*
 * Shows or hides a watched badge based on an observable Video. setVideo registers the video for
 * change notifications, stores it, sets a dirty bit and requests a rebind; a whole-object change
 * notification sets the same bit through onFieldChange. executeBindings then takes the bits under
 * the lock and sets the badge to VISIBLE when the video reports it should show as watched, or GONE
 * otherwise.
 */
package app.binding5;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.resources3.BR;

import com.cylara.logic.model.Video;

public class WatchedBadgeBinding extends ViewWatchedLayerBinding {

    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIdMap = null;
    @NonNull
    private final FrameLayout container;
    @NonNull
    private final TextView watchedBadge;

    /**
     * Dirty bits: 0x1 video changed and 0x2 full refresh. Bits 0x4 and 0x8 are set during
     * executeBindings to record the watched result.
     */
    private long dirtyFlags = -1L;

    public WatchedBadgeBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewIdMap));
    }
    private WatchedBadgeBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // One local field, id 0, is the observed Video.
        super(bindingComponent, root, 1
            );
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        this.watchedBadge = (TextView) bindings[1];
        this.watchedBadge.setTag(null);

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
            // The item variable id carries the Video; other ids return false.
            if (BR.item == variableId) {
                setVideo((Video) variable);
            }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVideo(@Nullable Video Video) {
        // Registers the new video as observed field 0, replacing any earlier registration, so its
        // notifications reach onFieldChange.
        updateRegistration(0, Video);
        this.video = Video;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onVideoChanged((Video) object, fieldId);
        }
        return false;
    }
    private boolean onVideoChanged(Video Video, int fieldId) {
        // Only a whole-object change (BR._all) marks the video dirty; a change reported for a
        // single property id returns false and causes no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
                return true;
            }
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
        Video video = this.video;
        boolean videoShouldShowWatched = false;
        int watchedVisibility = 0;

        if ((dirtyFlags & 0x3L) != 0) {


            // A null video keeps the default false, so the badge ends up GONE.
            if (video != null) {
                videoShouldShowWatched = video.shouldShowWatched();
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (videoShouldShowWatched) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }


            // Example: shouldShowWatched true gives VISIBLE, while false or no video gives GONE.
            watchedVisibility = videoShouldShowWatched ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.watchedBadge.setVisibility(watchedVisibility);
        }
    }
}
