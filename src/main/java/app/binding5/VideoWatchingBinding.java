/*
 * Shows or hides a frame container depending on whether the bound video is being watched. setVideo
 * registers the video, so changes to its watching property come back through onVideoChanged.
 * executeBindings turns that flag into VISIBLE or GONE and applies it only when a video bit or the
 * invalidate bit is set.
 */
package app.binding5;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources3.BR;

import com.cylara.logic.model.Video;

public class VideoWatchingBinding extends VideoBaseBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final FrameLayout container;

    /**
     * Bits: 0x1 video set or whole-object change, 0x2 watching property, 0x4 full invalidate; 0x8
     * and 0x10 record the chosen branch inside executeBindings.
     */
    private long dirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public VideoWatchingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    public void setVideo(@Nullable Video video) {
        // Registering as local field 0 also drops the listener on the previous video.
        updateRegistration(0, video);
        this.video = video;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Notified under BR.item, the same id that setVariable maps here.
        notifyPropertyChanged(BR.item);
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
            // Any one of bits 0x1 to 0x4 triggers the visibility update, so this bit alone
            // re-applies it.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onVideoChanged((Video) object, fieldId);
        }
        return false;
    }

    private boolean onVideoChanged(Video video, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == BR.watching) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setVideo((Video) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Video video = this.video;
        // 0 is VISIBLE, the value kept when the video is being watched.
        int visibility = 0;
        long videoFlags = dirtyFlags & (0x7L);
        if (videoFlags != 0) {
            // read !(video != null ? video.isWatching() : false)
            boolean notWatching = !(video != null ? video.isWatching() : false);
            if (videoFlags != 0) {
                dirtyFlags |= notWatching ? 0x10L : 0x8L;
            }
            // Example: a null video or isWatching() false gives GONE, while isWatching() true
            // keeps 0 and the container shows.
            if (notWatching) {
                // GONE
                visibility = 8;
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            container.setVisibility(visibility);
        }
    }

    private VideoWatchingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the registered video.
        super(bindingComponent, root, 1);
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
