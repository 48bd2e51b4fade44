/*
 * Binds a video tile's data into a tile layout that includes a separate progress binding.
 * setVideoItem stores the item and requests a rebind. executeBindings reads the tile's label
 * badge, watched state, percent viewed and show-progress flag, and applies them to the title, the
 * watched label and the included progress binding. The included binding is registered as local
 * field 0. Invalidation, pending-work checks, lifecycle owner and execution are all forwarded to
 * it, so parent and child update together.
 */
package app.databinding7;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import app.resources4.LayoutIds;
import app.resources3.BR;

import app.ui.components.VisibilityBinding;
import com.cylara.commonui.components.ui.main.helper.ViewBindingAdapterKt;
import com.cylara.data.model.api.bff.VideoItem;
import com.cylara.data.model.api.bff.VideoTile;

public class TileWithProgressBinding extends TileInfoBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    static {
        // Four slots in total. setIncludes declares that the layout in slot 0 includes
        // view_progress_watched, and that its binding goes into slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        String[] progressViewIncludes = new String[]{"view_progress_watched"};
        int[] progressViewLayouts = new int[]{LayoutIds.view_progress_watched};
        sIncludes.setIncludes(0
                , progressViewIncludes
                , new int[]{3}, progressViewLayouts
        );
    }

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final RelativeLayout container;
    @NonNull
    private final TextView label;

    public TileWithProgressBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private TileWithProgressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field 0 for the included progress binding, which
        // setContainedBinding registers below.
        super(bindingComponent, root, 1
                , (TextView) bindings[2]
                , (VisibilityBinding) bindings[3]
        );
        this.title.setTag(null);
        this.container = (RelativeLayout) bindings[0];
        this.container.setTag(null);
        this.label = (TextView) bindings[1];
        this.label.setTag(null);
        // Registering the child lets its change notifications reach onFieldChange as local field
        // 0.
        setContainedBinding(this.progressView);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The child is invalidated along with this binding, so both recompute on the next
            // pass.
            mDirtyFlags = 0x4L;
        }
        progressView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here, so a caller flushing this binding also
        // flushes the progress view.
        if (progressView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is passed on, so the child observes the same lifecycle as this binding.
        progressView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.videoItem == variableId) {
            setVideoItem((VideoItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVideoItem(@Nullable VideoItem VideoItem) {
        this.mVideoItem = VideoItem;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.videoItem);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onProgressViewChanged((VisibilityBinding) object, fieldId);
            }
        }
        return false;
    }

    private boolean onProgressViewChanged(VisibilityBinding ProgressView, int fieldId) {
        // Only a change of the whole child (BR._all) sets bit 0x1; any other property id is
        // ignored and returns false.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String videoItemVideoTileLabelBadge = null;
        boolean videoItemVideoTileShowProgress = false;
        boolean videoItemVideoTileInWatchedState = false;
        float videoItemVideoTilePercentViewed = 0f;

        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        VideoItem videoItem = mVideoItem;

        VideoTile videoItemVideoTile = null;
        // Mask 0x6 covers a new video item or a full invalidation. Bit 0x1 alone (a child change)
        // skips reading the tile and leaves the views as they are.
        if ((dirtyFlags & 0x6L) != 0) {

                if (videoItem != null) {
                    // read videoItem.videoTile
                    videoItemVideoTile = videoItem.getVideoTile();
                }


                // With a null item or a null tile, the defaults stay in place: no badge text, not
                // watched, 0f viewed, no progress shown.
                if (videoItemVideoTile != null) {
                    // read videoItem.videoTile.showProgress
                    videoItemVideoTileShowProgress = videoItemVideoTile.shouldShowProgress();
                    // read videoItem.videoTile.inWatchedState
                    videoItemVideoTileInWatchedState = videoItemVideoTile.isInWatchedState();
                    // read videoItem.videoTile.percentViewed
                    videoItemVideoTilePercentViewed = videoItemVideoTile.getPercentViewed();
                    // read videoItem.videoTile.labelBadge
                    videoItemVideoTileLabelBadge = videoItemVideoTile.getLabelBadge();
                }
        }
        boolean videoItemVideoTileLabelBadgeGoneLabelBadge = false;
        if ((dirtyFlags & 0x6L) != 0) {

            // Example: badge null, watched false, viewed 0.4, show progress true → the title text
            // is null and hidden, the label is hidden, and the progress binding gets alpha 0.4 and
            // is visible.
            TextViewBindingAdapter.setText(this.title, videoItemVideoTileLabelBadge);
            // read videoItem.videoTile.labelBadge != null
            videoItemVideoTileLabelBadgeGoneLabelBadge = (videoItemVideoTileLabelBadge) != (null);
            ViewBindingAdapterKt.setVisible(this.title, videoItemVideoTileLabelBadgeGoneLabelBadge);
            ViewBindingAdapterKt.setVisible(this.label, videoItemVideoTileInWatchedState);
            this.progressView.setAlpha(videoItemVideoTilePercentViewed);
            this.progressView.setVisible(videoItemVideoTileShowProgress);
        }
        // This runs on every pass, even when no tile fields changed, so that pending work in the
        // child is executed from here.
        executeBindingsOn(progressView);
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): progressView
        flag 1 (0x2L): videoItem
        flag 2 (0x4L): null
    flag mapping end*/
}
