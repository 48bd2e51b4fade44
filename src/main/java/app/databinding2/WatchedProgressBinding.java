/*
 * Binds a watched-state badge: from the observed video it sets the badge text, shows or hides the
 * watched label, and feeds the progress value and visibility into the included progress binding,
 * while a separate int sets the title's visibility. setVideo registers the video as observed field
 * 0, so both a direct set and a later change report from the video set bit 1. setPosition sets bit
 * 4 and invalidateAll sets bit 8. executeBindings snapshots and clears these bits, applies the
 * video-driven views on mask 9 and the visibility on mask 12, then runs the progress binding.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.binding4.BadgeBindings;
import app.ui.components.VisibilityBinding;
import com.cylara.logic.model.Video;
import com.nbcu.tve.bravotv.androidtv.R;

public class WatchedProgressBinding extends BaseWatchedProgressBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray sparseIncludeIds;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final TextView titleView;
    /**
     * Bits: 1 video set or changed, 2 progress binding changed, 4 position, 8 full invalidate;
     * guarded by synchronized(this).
     */
    private long dirtyFlags;

    public WatchedProgressBinding(@Nullable DataBindingComponent rootBind, @NonNull View rootView) {
        // Maps 4 views, with slot 3 resolved to the binding of the included progress layout.
        this(rootBind, rootView, mapBindings(rootBind, rootView, 4, includedLayouts, sparseIncludeIds));
    }

    private WatchedProgressBinding(DataBindingComponent rootBind, View rootView, Object[] bindings) {
        // The 2 is the number of observed local fields, matching the two ids handled in
        // onFieldChange.
        super(rootBind, rootView, 2, (TextView) bindings[2], (VisibilityBinding) bindings[3]);
        this.dirtyFlags = -1L;
        this.title.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.setContainedBinding(this.progress);
        this.setRootTag(rootView);
        // Replaces the initial -1 with the invalidate bit and schedules the first bind.
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        Video video;
        int viewModel;
        long dirtyFlags;
        boolean progressVisible;
        boolean watchedTextVisible;
        float progressAdapterPosition;
        int watchedVisibility;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        video = this.mVideo;
        viewModel = this.mPosition;
        // These defaults stand when the video is null: zero progress, progress hidden, watched
        // label gone.
        progressAdapterPosition = 0.0f;
        watchedTextVisible = false;
        progressVisible = false;
        watchedVisibility = 0;
        if ((dirtyFlags & 9L) != 0) {
            if (video != null) {
                progressVisible = video.progressShouldShow();
                progressAdapterPosition = video.getProgressPercentFloat();
                watchedTextVisible = video.shouldShowWatched();
            }
            if ((dirtyFlags & 9L) != 0) {
                // Bits 32/16 record which branch of the watched check was taken
                if (watchedTextVisible) {
                    dirtyFlags |= 32L;
                } else {
                    dirtyFlags |= 16L;
                }
            }
            if (!watchedTextVisible) {
                // 8 is View.GONE; for example shouldShowWatched false gives 8, while true keeps 0,
                // View.VISIBLE.
                watchedVisibility = 8;
            }
        }
        if ((dirtyFlags & 9L) != 0) {
            // The badge helper receives the video itself, null included.
            BadgeBindings.bindBadge(this.title, video);
            this.titleView.setVisibility(watchedVisibility);
            // The value from getProgressPercentFloat goes to the included binding through its
            // setAlpha.
            this.progress.setAlpha(progressAdapterPosition);
            this.progress.setVisible(progressVisible);
        }
        if ((dirtyFlags & 12L) != 0) {
            // The position int is applied as is as the title's visibility, so it takes View
            // visibility values such as 0 or 8.
            this.title.setVisibility(viewModel);
        }
        // Runs the progress binding now so it shows the values just set.
        ViewDataBinding.executeBindingsOn(this.progress);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8L;
        }
        this.progress.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the progress binding also counts as pending here.
        return this.progress.hasPendingBindings();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        this.progress.setLifecycleOwner(owner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 and 1 are the two local fields counted in the constructor; any other id reports no
        // change.
        switch (localFieldId) {
            case 0:
                return this.onVideoChanged((Video)object, fieldId);
            case 1:
                return this.onWatchedChanged((VisibilityBinding)object, fieldId);
            default:
                return false;
        }
    }

    private boolean onVideoChanged(Video video, int fieldId) {
        // Only field id 0 sets bit 1; other ids return false and request no rebind.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        return true;
    }

    private boolean onWatchedChanged(VisibilityBinding watched, int fieldId) {
        // Only field id 0 sets bit 2; other ids return false.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        return true;
    }

    @Override
    public void setVideo(@Nullable Video video) {
        // Registering before storing swaps the observed object: the old video stops reporting and
        // a non-null new one reports through onVideoChanged.
        this.updateRegistration(0, video);
        this.mVideo = video;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(178);
        super.requestRebind();
    }

    @Override
    public void setPosition(int viewModel) {
        // Stored without observation, so only this setter or invalidateAll makes it apply again.
        this.mPosition = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(183);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        switch (variableId) {
        case 178 :
            this.setVideo((Video) value);
            break;
        case 183 :
            this.setPosition((Integer) value);
            break;
        default :
            variableSet = false;
        }
        return variableSet;
    }

    static {
        // Four slots; the root view, slot 0, holds the progress include whose binding fills slot
        // 3.
        includedLayouts = new ViewDataBinding.IncludedLayouts(4);
        includedLayouts.setIncludes(0, new String[]{"view_progress_watched"}, new int[]{3}, new int[] {R.layout.view_progress_watched});
        sparseIncludeIds = null;
    }
}
