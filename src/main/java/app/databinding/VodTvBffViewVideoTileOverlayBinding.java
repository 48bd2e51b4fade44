/*
 * Keeps a playlist tile's overlay in step with its VideoItem. setItem stores the item, sets its
 * dirty bit and schedules a rebind; executeBindings later reads the item's VideoTile to fill the
 * badge text and drive the included bar held in brandLogoBinding. The dirty state is one long,
 * guarded by the binding's own lock, and each pass copies and clears it, then acts only on the
 * bits that were set. The included bar is tied in at construction, and every invalidate, lifecycle
 * owner change and execute pass is forwarded to it, so the two layouts bind together.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import app.databinding6.ProgressBindingBase;
import app.resources3.BR;

import com.cylara.commonui.components.ui.main.helper.ViewBindingAdapterKt;
import com.cylara.data.model.api.bff.VideoItem;
import com.cylara.data.model.api.bff.VideoTile;

/**
 * Binding for the VOD module's vod_tv_bff_view_video_tile_overlay layout, the overlay of a playlist tile that
 * the tiles cast to TileOverlayBinding: the tile's label badge in titleText (hidden without one) and the
 * included watched-progress bar (vod_view_progress_watched), which shows the video's viewed fraction when its
 * tile says to show progress. Dirty bits: 0x1 the included bar, 0x2 item, 0x4 full rebind.
 */
public class VodTvBffViewVideoTileOverlayBinding extends TileOverlayBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The progress bar is included under the root (slot 0) and lands in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // Three slots in all: the root at 0, titleText at 1 and the bar at 2, matching the count
        // of 3 passed to mapBindings.
        sIncludes.setIncludes(0,
            new String[] {"vod_view_progress_watched"},
            new int[] {2},
            new int[] {com.nbcu.tve.bravotv.androidtv.R.layout.vod_view_progress_watched});
        sViewsWithIds = null;
    }

    @NonNull
    private final ViewGroup rootLayout;

    /**
     * Starts with all bits set; the constructor's invalidateAll then replaces that with the
     * full-rebind bit 0x4.
     */
    private long mDirtyFlags = -1L;

    public VodTvBffViewVideoTileOverlayBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private VodTvBffViewVideoTileOverlayBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot is reserved, the one onFieldChange handles as slot 0.
        super(bindingComponent, root, 1, (TextView) bindings[1], (ProgressBindingBase) bindings[2]);
        this.rootLayout = (ViewGroup) bindings[0];
        // Clears the tags that mapBindings matched on, now that the views are held in fields.
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        // Makes the included bar a child of this binding.
        setContainedBinding(this.brandLogoBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        // Invalidates the included bar too, so a full rebind refreshes both layouts.
        brandLogoBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work even when only the included bar is dirty.
        return brandLogoBinding.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        if (BR.item == variableId) {
            setItem((VideoItem) variable);
            return true;
        }
        // Any id other than item is not a variable of this layout; returning false tells the
        // caller nothing was applied.
        return false;
    }

    @Override
    public void setItem(@Nullable VideoItem item) {
        this.item = item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        brandLogoBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a whole-object change on slot 0 sets the bar bit; any other slot or field id
        // returns false.
        if (localFieldId == 0 && fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        VideoItem item = this.item;
        String label = null;
        boolean showProgress = false;
        float percentViewed = 0f;
        // 0x6 is the item bit plus the full bit. A change in the bar alone skips this block, and
        // only the child pass below runs.
        if ((dirtyFlags & 0x6L) != 0) {
            VideoTile tile = item != null ? item.getVideoTile() : null;
            // With no item or no tile, the defaults stand: titleText is emptied and hidden, and
            // the bar is disabled at 0. For a tile with a badge, showProgress true and 0.4 viewed,
            // the badge shows and the bar is enabled at 0.4.
            if (tile != null) {
                label = tile.getLabelBadge();
                showProgress = tile.shouldShowProgress();
                percentViewed = tile.getPercentViewed();
            }
            TextViewBindingAdapter.setText(this.titleText, label);
            ViewBindingAdapterKt.setVisible(this.titleText, label != null);
            this.brandLogoBinding.setEnabled(showProgress);
            this.brandLogoBinding.setProgress(percentViewed);
        }
        // Runs the bar's own bindings after its values were set above, so they take effect in this
        // same pass.
        executeBindingsOn(this.brandLogoBinding);
    }

    @NonNull
    public static VodTvBffViewVideoTileOverlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<VodTvBffViewVideoTileOverlayBinding>inflateInternal(inflater, com.nbcu.tve.bravotv.androidtv.R.layout.vod_tv_bff_view_video_tile_overlay, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static VodTvBffViewVideoTileOverlayBinding bind(@NonNull View view) {
        return (VodTvBffViewVideoTileOverlayBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.nbcu.tve.bravotv.androidtv.R.layout.vod_tv_bff_view_video_tile_overlay);
    }
}
