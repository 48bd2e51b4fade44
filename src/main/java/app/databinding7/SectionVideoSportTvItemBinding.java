/*
 * Binds a sport video tile whose only mapped views are a preview and a click target, found by id.
 * Each setter stores its value, sets one dirty bit and schedules a rebind. executeBindings applies
 * just two of the stored values, the image alpha to the preview and the activated flag to the
 * root. setVariable accepts no variable ids, so values arrive only through the typed setters, and
 * no local fields are observed.
 */
package app.databinding7;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.cylara.commonui.components.ui.main.helper.GradientBackgroundEvent;
import com.cylara.data.model.api.bff.VideoItem;
import com.cylara.ui.gardatix.widget.GardatixPreviewView;
import java.lang.Boolean;
import java.lang.Float;

/**
 * Implementation for the section_video_sport_tv_item layout: a sport video tile's preview and click
 * target; the adapter drives the preview, the binding its alpha and activated state.
 */
public class SectionVideoSportTvItemBinding extends ListViewBinding {

    /**
     * No included layouts; every view comes from this layout itself.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to binding slots 1 and 2; slot 0 is the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(com.nbcu.tve.bravotv.androidtv.R.id.previewView, 1);
        sViewsWithIds.put(com.nbcu.tve.bravotv.androidtv.R.id.clickTarget, 2);
    }

    public SectionVideoSportTvItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count 3 is the root plus the two id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private SectionVideoSportTvItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, matching onFieldChange, which reports no changes.
        super(bindingComponent, root, 0
            , (GardatixPreviewView) bindings[1]
            , (View) bindings[2]
            );
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x40 is the full-rebind bit, and both masks tested in executeBindings include it.
            dirtyFlags = 0x40L;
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
        return false;
    }

    /**
     * Dirty bits: 0x1 video item, 0x2 accessible, 0x4 previews, 0x8 gradient, 0x10 image alpha,
     * 0x20 activated, 0x40 full rebind.
     */
    @Override
    public void setVideoItem(@Nullable VideoItem videoItem) {
        this.mVideoItem = videoItem;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void setAccessible(@Nullable Boolean accessible) {
        this.mAccessible = accessible;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public void setShouldShowPreviews(@Nullable Boolean shouldShowPreviews) {
        this.mShouldShowPreviews = shouldShowPreviews;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        super.requestRebind();
    }

    @Override
    public void setGradientBackground(@Nullable GradientBackgroundEvent gradientBackground) {
        this.mGradientBackground = gradientBackground;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        super.requestRebind();
    }

    @Override
    public void setImageAlpha(@Nullable Float imageAlpha) {
        this.mImageAlpha = imageAlpha;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        super.requestRebind();
    }

    @Override
    public void setActivated(@Nullable Boolean activated) {
        this.mActivated = activated;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copying and clearing under the lock means a setter running during the bind marks a
            // new pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Float imageAlpha = mImageAlpha;
        Boolean activated = mActivated;
        // A tile that can't be played is dimmed (the adapter computes the alpha).
        if ((dirtyFlags & 0x50L) != 0 && imageAlpha != null) {
            // A null alpha leaves the preview unchanged. Example: setImageAlpha(0.5f) sets 0x10,
            // 0x10 & 0x50 is nonzero, so the preview's alpha becomes 0.5.
            this.previewView.setAlpha(imageAlpha);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            // Runs when activated changed or on a full rebind; safeUnbox turns null into false, so
            // a null value clears the activated state.
            this.getRoot().setActivated(ViewDataBinding.safeUnbox(activated));
        }
    }

    // dirty flag
    private long dirtyFlags = 0xffffffffffffffffL;
}
