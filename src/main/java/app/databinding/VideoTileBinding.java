/*
 * Concrete binding for a video tile. setVideoItem stores a VodItem and marks a dirty bit.
 * executeBindings then reads the item's fields and spreads them over text, visibility and image
 * setters on the tile's views, several of which are inherited from OverlayBinding. The tile embeds
 * an included brand-logo layout whose own binding receives three item values and is executed right
 * after this one. That included binding also takes part in pending checks, invalidation and
 * lifecycle-owner changes. Dirty bits are copied and cleared under the instance lock.
 */
package app.databinding;

import app.binding5.BrandTileLogoBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import app.images.ImageDimension;
import app.resources3.BR;
import app.resources9.ConsentViewIds;
import app.resources9.ResourceIds;
import app.resources9.StringResourceIds;
import app.vod.VodItem;
import app.image.ImageLoadBindingAdapter;

import com.cylara.commonui.components.ui.main.helper.ViewBindingAdapterKt;

/**
 * Binding class for tile layout.
 */
public class VideoTileBinding extends OverlayBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS;
    @Nullable
    private static final SparseIntArray VIEW_IDS;

    static {
        // There are 14 binding slots in total. The include sits inside slot 10 and its binding
        // fills slot 11.
        INCLUDED_LAYOUTS = new ViewDataBinding.IncludedLayouts(14);
        INCLUDED_LAYOUTS.setIncludes(10, new String[] {"vod_brand_tile_logo_view"}, new int[] {11}, new int[] {ResourceIds.vod_brand_tile_logo_view});
        VIEW_IDS = new SparseIntArray();
        // Slots 12 and 13 are found by view id rather than by a binding tag.
        VIEW_IDS.put(ConsentViewIds.frameLayout, 12);
        VIEW_IDS.put(ConsentViewIds.lock_image, 13);
    }

    /**
     * Bit 0 means the item changed and bit 1 means invalidateAll. Bits 0x4 to 0x80 are only ever
     * set on the local copy during executeBindings. The initial -1 rebinds everything on the first
     * pass.
     */
    private long dirtyFlags = -1;
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Nested binding of the included logo layout. This class forwards execution, invalidation,
     * pending checks and the lifecycle owner to it.
     */
    @Nullable
    private final BrandTileLogoBinding brandLogoBinding;
    @NonNull
    private final TextView titleView2;
    @NonNull
    private final TextView subtitleView2;
    @NonNull
    private final FrameLayout frameContainer;

    public VideoTileBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, INCLUDED_LAYOUTS, VIEW_IDS));
    }

    public void setVideoItem(@Nullable VodItem item) {
        this.mItem = item;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flag = 0;
        synchronized(this) {
            flag = dirtyFlags;
            dirtyFlags = 0;
        }
        VodItem item = this.mItem;

        String label = null;
        boolean item2Complete = false;
        String item2Status = null;
        String statusModel = null;
        String item2Author = null;
        String item2Summary = null;
        String item2Title = null;
        String item2Thumbnail = null;
        String item2Url = null;
        boolean item2IsAvailable = false;
        boolean item2IsStarred = false;
        boolean item2IsPlayed = false;
        boolean hasAuthor = false;

        String model = null;

        // Item fields are read only when bit 0 or bit 1 is set. With a null item, every value
        // keeps its default of null or false.
        if ((flag & 0x3) != 0) {
            if (item != null) {
                item2Summary = item.getSummary();
                label = item.getLabel();
                item2IsAvailable = item.isAvailable();
                item2Status = item.getStatus();
                item2Complete = item.isCompleted();
                item2IsPlayed = item.isPlayed();
                item2Author = item.getAuthor();
                item2Title = item.getTitle();
                item2IsStarred = item.isStarred();
                item2Thumbnail = item.getThumbnail();
                item2Url = item.getUrl();
            }
            // These bits record the availability branch on the local flag copy. Only 0x40 (not
            // available) is tested later, to decide whether isDownloadable is read.
            if ((flag & 0x3) != 0) {
                if (item2IsAvailable) {
                    flag |= 0x8L;
                    flag |= 0x80L;
                } else {
                    flag |= 0x4L;
                    flag |= 0x40L;
                }
            }

            // Example: an available item shows the now-playing string, and any other item,
            // including a null one, shows the watched string.
            if (item2IsAvailable) {
                model = titleView2.getResources().getString(StringResourceIds.label_video_now_playing);
            } else {
                model = titleView2.getResources().getString(StringResourceIds.label_video_watched);
            }

            // An empty author counts as absent, so the author view's visibility gets false exactly
            // as it does for null.
            hasAuthor = item2Author != null && item2Author.length() > 0;
        }
        // only read when the item is not available
        boolean itemVal = false;
        // isDownloadable is consulted only when the item is not available, because availability
        // alone already makes itemOrVal true.
        if ((flag & 0x40L) != 0) {
            if (item != null) {
                itemVal = item.isDownloadable();
            }
        }

        int modelFlags = 0;
        if ((flag & 0x3) != 0) {
            // titleView2 is VISIBLE when the item is available or downloadable, and GONE
            // otherwise. For example, an unavailable but downloadable item gives VISIBLE with the
            // watched text.
            boolean itemOrVal = item2IsAvailable ? true : itemVal;
            if ((flag & 0x3) != 0) {
                flag |= itemOrVal? 0x20L : 0x10L;
            }
            modelFlags = itemOrVal ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((flag & 0x3) != 0) {
            ViewBindingAdapterKt.setVisible(this.titleView, item2IsPlayed);
            ViewBindingAdapterKt.setVisible(this.divider, item2IsPlayed);
            ImageLoadBindingAdapter.bindImageUrlWith16By9(this.playIcon, item2Thumbnail, true, ImageDimension.MEDIUM);
            TextViewBindingAdapter.setText(this.subtitleView, item2Summary);
            ViewBindingAdapterKt.setVisible(this.subtitleView, item2IsPlayed);
            // The logo binding only receives values here. Its own views update when
            // executeBindingsOn runs it below.
            this.brandLogoBinding.setShouldShowBrandLogo(item2Complete);
            this.brandLogoBinding.setBrand(item2Url);
            this.brandLogoBinding.setLogoUrl(item2Status);
            TextViewBindingAdapter.setText(this.titleView2, model);
            this.titleView2.setVisibility(modelFlags);
            TextViewBindingAdapter.setText(this.subtitleView2, item2Author);
            ViewBindingAdapterKt.setVisible(this.subtitleView2, hasAuthor);
            ViewBindingAdapterKt.setVisible(this.frameContainer, item2IsStarred);
            TextViewBindingAdapter.setText(this.detailsView, label);
            TextViewBindingAdapter.setText(this.actionView, item2Title);
        }

        // This executes the included binding right after this one, so the logo and the tile update
        // in the same pass. It runs even when this pass found no item change.
        ViewDataBinding.executeBindingsOn(brandLogoBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0)
                return true;
        }
        // Pending work in the included logo binding also counts as pending for the tile.
        if (brandLogoBinding.hasPendingBindings())
            return true;
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2;
        }
        // Invalidating the logo binding too makes the next pass refresh it fully, not only the
        // values this binding passes to it.
        brandLogoBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so any LiveData it observes follows the same
        // lifecycle.
        brandLogoBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.item == variableId) {
            // A variable that is not a VodItem fails the cast with ClassCastException, while null
            // is accepted.
            setVideoItem((VodItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    private VideoTileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[10]
                , (TextView) bindings[7]
                , (View) bindings[8]
                , (FrameLayout) bindings[12]
                , (ImageView) bindings[1]
                , (TextView) bindings[9]
                , (ImageView) bindings[13]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
        );
        this.overlayContainer.setTag(null);
        this.titleView.setTag(null);
        this.divider.setTag(null);
        this.playIcon.setTag(null);
        this.subtitleView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.brandLogoBinding = (BrandTileLogoBinding) bindings[11];
        setContainedBinding(this.brandLogoBinding);
        this.titleView2 = (TextView) bindings[2];
        this.titleView2.setTag(null);
        this.subtitleView2 = (TextView) bindings[3];
        this.subtitleView2.setTag(null);
        this.frameContainer = (FrameLayout) bindings[4];
        this.frameContainer.setTag(null);
        this.detailsView.setTag(null);
        this.actionView.setTag(null);

        setRootTag(root);

        // The initial invalidateAll marks bit 1 here and in the logo binding, so the tile shows
        // the null-item defaults until setVideoItem is called.
        invalidateAll();
    }
}
