/*
 * Binds an upcoming live item and a selected flag onto a TV tile that embeds two child bindings, a
 * progress include and a brand logo include. Setters mark dirty bits (0x2 item, 0x4 selected, 0x8
 * full rebind) and schedule a rebind. executeBindings reads every needed value from the item's
 * tile, pushes text, images, visibility and alpha onto the views and variables onto both children,
 * then flushes the children in the same pass. invalidateAll, hasPendingBindings and
 * setLifecycleOwner are forwarded to both children so the tile and its includes stay in step.
 */
package app.databinding7;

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
import com.cylara.commonui.bindinghelpers.ViewBindingAdapters;
import app.images.ImageDimension;
import app.resources3.BR;
import app.res4.LayoutResources;
import app.resources4.LayoutIds;
import app.ui.components.AlphaVisibilityBinding;
import com.cylara.data.model.api.bff.BffImage;
import com.cylara.data.model.api.bff.items.UpcomingLiveItem;
import com.cylara.data.model.api.bff.items.UpcomingLiveTile;

public class LiveSectionUpcomingItemTvBindingImpl extends TileItemBinding {

    @Nullable
    private static final IncludedLayouts INCLUDES;

    @Nullable
    private static final SparseIntArray VIEW_IDS;

    /**
     * Held here rather than in the base binding; it shows the upcoming badge text.
     */
    @NonNull
    private final TextView liveBadgeView;

    /**
     * Starts with every bit set until the constructor's invalidateAll narrows it to the
     * full-rebind bit 0x8.
     */
    private long dirtyFlags = -1;
    /**
     * Child binding for the included logo layout, found at binding index 10.
     */
    @Nullable
    private final LogoBinding brandLogoBinding;

    static {
        // 11 binding slots: indices 0 to 8 are views of this layout, and 9 and 10 are the two
        // included layouts.
        INCLUDES = new IncludedLayouts(11);
        // The root, index 0, includes the progress layout as binding index 9.
        INCLUDES.setIncludes(
                0,
                new String[]{
                        "live_guide_on_now_progress"
                },
                new int[]{
                        9
                },
                new int[]{
                        LayoutIds.live_guide_on_now_progress
                });
        // The frame at index 8 hosts the logo layout as binding index 10, which the constructor
        // casts to LogoBinding.
        INCLUDES.setIncludes(
                8,
                new String[]{
                        "brand_tile_logo_tv"
                },
                new int[]{
                        10
                },
                new int[]{
                        LayoutResources.brand_tile_logo_tv
                });
        VIEW_IDS = null;
    }

    public LiveSectionUpcomingItemTvBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, INCLUDES, VIEW_IDS));
    }

    private LiveSectionUpcomingItemTvBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the progress child, is observed; its changes arrive through
        // onFieldChange as field 0.
        super(bindingComponent, root, 1,
                (TextView) bindings[4], (ImageView) bindings[1],
                (FrameLayout) bindings[8], (ImageView) bindings[2],
                (ImageView) bindings[5], (AlphaVisibilityBinding) bindings[9],
                (TextView) bindings[7], (TextView) bindings[6],
                (ConstraintLayout) bindings[0]);
        this.titleView.setTag(null);
        this.imageView.setTag(null);
        this.container.setTag(null);
        this.thumbnail.setTag(null);
        this.liveBadgeView = (TextView) bindings[3];
        this.liveBadgeView.setTag(null);
        this.brandLogoBinding = (LogoBinding) bindings[10];
        // Registering each include as a contained binding routes its rebind requests through this
        // binding.
        setContainedBinding(this.brandLogoBinding);
        this.badge.setTag(null);
        setContainedBinding(this.progress);
        this.subtitle.setTag(null);
        this.detail.setTag(null);
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Resets to only 0x8 and invalidates both children, so a full pass rebinds the tile
            // and every view inside the includes.
            dirtyFlags = 0x8L;
        }
        progress.invalidateAll();
        brandLogoBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child counts, since this binding flushes both children at the end
        // of its own pass.
        if (progress.hasPendingBindings()) {
            return true;
        }
        if (brandLogoBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // BR.item expects an UpcomingLiveItem and BR.flag a Boolean; any other id is left unset
        // and reported with false.
        boolean variableSet = true;
        if (BR.item == variableId) {
            setContentItem((UpcomingLiveItem) variable);
        } else if (BR.flag == variableId) {
            setSelected((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The children receive the same owner, so their bindings follow the same lifecycle as the
        // tile.
        progress.setLifecycleOwner(lifecycleOwner);
        brandLogoBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onStateChanged((AlphaVisibilityBinding) object, fieldId);
        }
        return false;
    }

    private boolean onStateChanged(AlphaVisibilityBinding progress, int fieldId) {
        // Only an alpha change on the progress child marks this binding dirty, setting bit 0x1 and
        // returning true; other property ids are ignored.
        if (fieldId == BR.alpha) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setContentItem(@Nullable UpcomingLiveItem ContentItem) {
        this.mContentItem = ContentItem;
        // Stores the value and then flags 0x2, so the next pass rereads every tile field.
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public void setSelected(@Nullable Boolean Selected) {
        this.mSelected = Selected;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.flag);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a setter called during the pass sets its bit for
        // the next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String badgeBrandUrl = null;
        String itemBrandUrl = null;
        UpcomingLiveTile item = null;
        UpcomingLiveItem contentItem = this.mContentItem;
        boolean isUpcoming = false;
        String upcomingBadge = null;
        String title = null;
        BffImage itemBrandLogo = null;
        String liveBadge = null;
        String itemBrandDisplayTitle = null;
        Boolean selected = this.mSelected;
        String itemBrandAriaLabel = null;
        float progressValue = 0.0f;
        boolean progressVisible = false;
        boolean imageVisible = false;
        BffImage image = null;
        String subtitle = null;

        // Item-derived values are read when the item or full bit is set; with a null item or tile,
        // every string, image and flag below stays null, false or 0.
        if ((dirtyFlags & 0xaL) != 0) {

            if (contentItem != null) {
                // read contentItem.tile
                item = contentItem.getTile();
            }

            if (item != null) {
                // read contentItem.tile.upcoming
                isUpcoming = item.isUpcoming();
                // read contentItem.tile.upcomingBadge
                upcomingBadge = item.getUpcomingBadge();
                // read contentItem.tile.title
                title = item.getTitle();
                // read contentItem.tile.whiteBrandLogo
                itemBrandLogo = item.getWhiteBrandLogo();
                // read contentItem.tile.liveBadge
                liveBadge = item.getLiveBadge();
                // read contentItem.tile.brandDisplayTitle
                itemBrandDisplayTitle = item.getBrandDisplayTitle();
                // read contentItem.tile.ariaLabel
                itemBrandAriaLabel = item.getAriaLabel();
                // read contentItem.tile.progress
                progressValue = item.getProgress();
                // read contentItem.tile.live
                progressVisible = item.isLive();
                // read contentItem.tile.image
                image = item.getImage();
                // read contentItem.tile.secondaryTitle
                subtitle = item.getSecondaryTitle();
            }

            // A missing white logo leaves the logo URL null, and that null then reaches both the
            // logo child and the badge.
            if (itemBrandLogo != null) {
                // read contentItem.tile.whiteBrandLogo.imageUrl
                itemBrandUrl = itemBrandLogo.getImageUrl();
            }

            badgeBrandUrl = itemBrandUrl;
            // The small badge logo is shown only when the tile has no image: a null image gives
            // imageVisible true, any image leaves it false.
            if (image == null) {
                imageVisible = true;
            }
        }
        float selectedViewAlpha = 0;
        // A null selected unboxes as false, which gives alpha 0.7; true gives 1.
        if ((dirtyFlags & 0xcL) != 0) {

            // read safeUnbox(selected)
            boolean selectedSafe = ViewDataBinding.safeUnbox(selected);
            // Bits 0x20 and 0x10 record which alpha branch was taken.
            if ((dirtyFlags & 0xcL) != 0) {
                if (selectedSafe) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }

            // read safeUnbox(selected) ? 1f : 0.7f
            selectedViewAlpha = selectedSafe ? (float) 1 : (float) 0.7;
        }
        // Example: after only setContentItem the flags are 0x2, so this block updates every
        // item-driven view and the logo child's variables, while the alpha block below (mask 0xc)
        // is skipped.
        if ((dirtyFlags & 0xaL) != 0) {

            TextViewBindingAdapter.setText(this.titleView, liveBadge);
            ViewBindingAdapters.bindVisibility(this.titleView, progressVisible);
            ImageBindingAdapters.bindBlurBackground(this.imageView, image, ImageDimension.SMALL);
            ImageBindingAdapters.bindBffImage(this.thumbnail, image, ImageDimension.SMALL_MEDIUM);
            TextViewBindingAdapter.setText(this.liveBadgeView, upcomingBadge);
            ViewBindingAdapters.bindVisibility(this.liveBadgeView, isUpcoming);
            this.brandLogoBinding.setLogoAltText(itemBrandDisplayTitle);
            this.brandLogoBinding.setLogoUrl(badgeBrandUrl);
            ViewBindingAdapters.bindVisibility(this.badge, imageVisible);
            ImageBindingAdapters.bindSmallLogoImage(this.badge, badgeBrandUrl);
            this.progress.setAlpha(progressValue);
            this.progress.setVisible(progressVisible);
            TextViewBindingAdapter.setText(this.subtitle, subtitle);
            TextViewBindingAdapter.setText(this.detail, title);
            // Content descriptions are guarded by API level 4 and alpha by API level 11, the
            // levels at which those View setters exist.
            if (getBuildSdkInt() >= 4) {

                this.badge.setContentDescription(itemBrandDisplayTitle);
                this.root.setContentDescription(itemBrandAriaLabel);
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            if (getBuildSdkInt() >= 11) {

                this.liveBadgeView.setAlpha(selectedViewAlpha);
                this.subtitle.setAlpha(selectedViewAlpha);
                this.detail.setAlpha(selectedViewAlpha);
            }
            // The boxed selected value, possibly null, is passed to the logo child unchanged.
            this.brandLogoBinding.setShowLogo(selected);
        }
        // The logo title flag is a constant true, so it is sent only on a full rebind.
        if ((dirtyFlags & 0x8L) != 0) {

            this.brandLogoBinding.setShowTitle(true);
        }
        // The children are flushed last so the variables just set on them are applied in this same
        // pass.
        executeBindingsOn(progress);
        executeBindingsOn(brandLogoBinding);
    }

}
