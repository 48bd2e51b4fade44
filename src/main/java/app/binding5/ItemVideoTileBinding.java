/*
 * Binds a video tile, with an included progress view and an included brand-logo view, to a
 * VideoItem, an image, two strings and an event handler. Each setter stores its value, sets one
 * dirty bit and schedules a rebind. executeBindings copies and clears the bits and updates only
 * the views whose mask matches. Most texts, visibilities and progress values come from the item's
 * VideoTile and refresh on a new item (0x10) or a full invalidation (0x40). A click on the root
 * layout hands the current item to the event handler.
 */
package app.binding5;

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

import app.animation.ImageBindingAdapters;
import app.clicks.ClickListener;
import events.EventHandler;
import app.images.ImageDimension;
import app.resources3.BR;
import app.resources3.ResourceIds;
import app.resources3.ResourceIds2;
import app.resources4.LayoutIds;
import app.ui.components.VisibilityBinding;

import com.cylara.commonui.components.ui.main.helper.ViewBindingAdapterKt;
import com.cylara.data.model.api.bff.BffImage;
import com.cylara.data.model.api.bff.VideoItem;
import com.cylara.data.model.api.bff.VideoTile;

public class ItemVideoTileBinding extends ShowDetailBinding implements ClickListener.ClickHandler {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Holds -1 until the constructor's invalidateAll sets 0x40. The bits are 0x1 progress include
     * changed, 0x2 metadata, 0x4 handler, 0x8 setTitle, 0x10 item, 0x20 setDescription and 0x40
     * full invalidation.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout;
    @Nullable
    private final BrandTileLogoBinding includedBrandLogo;
    @Nullable
    private final android.view.View.OnClickListener contentClickListener;

    static {
        // Twelve slots: 0 to 8 are tagged views, 9 is the progress include under view 0, 10 is the
        // brand-logo include under view 8, and 11 is a view located through its id.
        sIncludes = new IncludedLayouts(12);
        sIncludes.setIncludes(0, new String[] {"view_progress_watched"}, new int[] {9}, new int[] {LayoutIds.view_progress_watched});
        sIncludes.setIncludes(8, new String[] {"brand_tile_logo_view"}, new int[] {10}, new int[] {ResourceIds2.brand_tile_logo_view});
        sViewsWithIds = new SparseIntArray();
        // Slot 11 is found through the dl_Line view id rather than a binding tag.
        sViewsWithIds.put(ResourceIds.dl_Line, 11);
    }

    public ItemVideoTileBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // progressLayout is held by the superclass. Both includes get the same lifecycle owner as
        // this binding.
        this.progressLayout.setLifecycleOwner(lifecycleOwner);
        this.includedBrandLogo.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean hasPendingBindings() {
        // Also reports pending work when either include has unapplied changes.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (progressLayout.hasPendingBindings()) {
            return true;
        }
        if (includedBrandLogo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask in executeBindings contains 0x40 (0x50, 0x42, 0x48, 0x40, 0x60), so a
                // full invalidation refreshes every view.
                mDirtyFlags = 0x40L;
        }
        progressLayout.invalidateAll();
        includedBrandLogo.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Only local field 0, the progress include, is observed, matching the field count of 1
        // passed to super.
        switch (localFieldId) {
            case 0 :
                return onChangeProgressLayout((VisibilityBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, final @Nullable Object irrelevant) {
        // BR.itemResource is routed to setEventHandler. An unknown id returns false.
        if (BR.metadata == variableId) {
            setMetadata((BffImage) irrelevant);
        } else if (BR.itemResource == variableId) {
            setEventHandler((EventHandler<VideoItem>) irrelevant);
        } else if (BR.title == variableId) {
            setTitle((java.lang.String) irrelevant);
        } else if (BR.item == variableId) {
            setItem((VideoItem) irrelevant);
        } else if (BR.description == variableId) {
            setDescription((java.lang.String) irrelevant);
        } else {
            return false;
        }
        return true;
    }

    private boolean onChangeProgressLayout(VisibilityBinding ProgressLayout, int fieldId) {
        // Only a whole-object change of the include sets 0x1; any other field id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setMetadata(@Nullable BffImage Metadata) {
        // None of these values is registered for observation, so only calling a setter again
        // triggers a rebind. Changes inside the object do not.
        this.metadata = Metadata;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.metadata);
        super.requestRebind();
    }
    @Override
    public void setEventHandler(@Nullable EventHandler<VideoItem> ItemResource) {
        this.eventHandler = ItemResource;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.itemResource);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable String Title) {
        // The value lands in description, which executeBindings uses as the root's content
        // description under mask 0x48.
        this.description = Title;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }
    @Override
    public void setItem(@Nullable VideoItem Item) {
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setDescription(@Nullable String Description) {
        // The value lands in title, which executeBindings shows in footerText under mask 0x60.
        this.title = Description;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.description);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BffImage metadata = this.metadata;
        java.lang.String description = this.description;
        VideoItem item = this.item;
        String description1 = this.title;
        // These defaults stay in place when item or its tile is null, leaving texts null, flags
        // false and progress at 0.
        java.lang.String itemSecondaryTitle = null;
        String itemBrand = null;
        String itemTitle = null;
        boolean ProgressLayoutShowProgress = false;
        boolean descriptionVideoTileShouldShowBrandLogo = false;
        float ProgressLayoutPercentViewed = 0;
        boolean descriptionVideoTileIsMovie = false;
        java.lang.String itemWhiteBrandLogo = null;
        java.lang.String itemRating = null;
        boolean flagProgressLayoutIsMovie1 = false;

        if ((dirtyFlags & 0x50L) != 0) {
            VideoTile itemVideoTile = null;
            VideoTile itemProgressVideoTile = null;
            if (item != null) {
                itemVideoTile = item.getVideoTile();
                itemProgressVideoTile = item.getVideoTile();
            }

            if (itemVideoTile != null) {
                itemSecondaryTitle = itemVideoTile.getSecondaryTitle();
                itemTitle = itemVideoTile.getTitle();
                itemWhiteBrandLogo = itemVideoTile.getWhiteBrandLogo();
                descriptionVideoTileShouldShowBrandLogo = itemVideoTile.shouldShowBrandLogo();
                descriptionVideoTileIsMovie = itemVideoTile.isMovie();
                itemBrand = itemVideoTile.getBrand();
                itemRating = itemVideoTile.getRating();
            }
            // For a null tile this stays false, so the negation below makes durationText visible.
            boolean flagProgressLayoutIsMovie = false;
            if (itemProgressVideoTile != null) {
                flagProgressLayoutIsMovie = itemProgressVideoTile.isMovie();
                ProgressLayoutPercentViewed = itemProgressVideoTile.getPercentViewed();
                ProgressLayoutShowProgress = itemProgressVideoTile.shouldShowProgress();
            }
            // Example: a movie tile shows titleText, dividerTop and subtitleText and hides
            // durationText. A non-movie tile reverses that, so exactly one of subtitleText and
            // durationText shows the secondary title.
            flagProgressLayoutIsMovie1 = !flagProgressLayoutIsMovie;
        }
        if ((dirtyFlags & 0x50L) != 0) {
            // titleText receives the rating, and ratingText receives the tile title.
            TextViewBindingAdapter.setText(this.titleText, itemRating);
            ViewBindingAdapterKt.setVisible(this.titleText, descriptionVideoTileIsMovie);
            ViewBindingAdapterKt.setVisible(this.dividerTop, descriptionVideoTileIsMovie);
            this.includedBrandLogo.setShouldShowBrandLogo(descriptionVideoTileShouldShowBrandLogo);
            this.includedBrandLogo.setBrand(itemBrand);
            this.includedBrandLogo.setLogoUrl(itemWhiteBrandLogo);
            TextViewBindingAdapter.setText(this.subtitleText, itemSecondaryTitle);
            ViewBindingAdapterKt.setVisible(subtitleText, descriptionVideoTileIsMovie);
            TextViewBindingAdapter.setText(this.durationText, itemSecondaryTitle);
            ViewBindingAdapterKt.setVisible(durationText, flagProgressLayoutIsMovie1);
            TextViewBindingAdapter.setText(this.ratingText, itemTitle);
            // The percent viewed goes to the progress include's setAlpha, while setVisible takes
            // the tile's shouldShowProgress.
            progressLayout.setAlpha(ProgressLayoutPercentViewed);
            progressLayout.setVisible(ProgressLayoutShowProgress);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            // The image rebinds on new metadata (0x2) or a full invalidation, requested at the
            // SMALL_MEDIUM size.
            ImageBindingAdapters.bindVideoImage(this.imageView, metadata, ImageDimension.SMALL_MEDIUM);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            // setContentDescription needs API level 4, so the call is guarded by the device's SDK
            // level.
            if (getBuildSdkInt() >= 4) {
                this.rootLayout.setContentDescription(description);
            }
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // The click listener depends on no variable and is attached only on a full
            // invalidation.
            this.rootLayout.setOnClickListener(this.contentClickListener);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            TextViewBindingAdapter.setText(this.footerText, description1);
        }
        // The includes run after their inputs were set above, so they render this pass's values.
        executeBindingsOn(progressLayout);
        executeBindingsOn(includedBrandLogo);
    }

    @Override
    public final void handleClick(int sourceTag, android.view.View callbackArg_0) {
        // Handler and item are read at click time, so the handler gets whatever item is bound
        // then, which may be null. With no handler the click does nothing. sourceTag is not
        // checked because only the listener with tag 1 exists.
        final EventHandler<VideoItem> itemResource = this.eventHandler;
        final VideoItem item = this.item;

        if (itemResource != null) {
            itemResource.onEvent(item);
        }
    }

    private ItemVideoTileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, the progress include. The root
        // ConstraintLayout at slot 0 is kept in this class rather than passed to super.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[11]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (VisibilityBinding) bindings[9]
            , (android.widget.TextView) bindings[2]
        );
        this.rootContainer.setTag(null);
        this.titleText.setTag(null);
        this.dividerTop.setTag(null);
        this.imageView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.includedBrandLogo = (app.binding5.BrandTileLogoBinding) bindings[10];
        // setContainedBinding links each include to this binding, so rebind requests from the
        // include go through it.
        setContainedBinding(includedBrandLogo);
        this.subtitleText.setTag(null);
        this.durationText.setTag(null);
        this.ratingText.setTag(null);
        setContainedBinding(progressLayout);
        this.footerText.setTag(null);
        setRootTag(root);
        // listeners
        this.contentClickListener = new app.clicks.ClickListener(this, 1);
        invalidateAll();
    }
}
