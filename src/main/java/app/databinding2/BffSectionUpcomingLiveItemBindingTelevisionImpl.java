/*
 * Binds an upcoming or live tile item to a television list cell. Each setter stores its value,
 * sets a bit in mDirtyFlags and asks for a rebind. executeBindings later reads and clears those
 * bits and pushes only the changed values into the views. The tile's titles, badges, images,
 * progress and brand logo come from UpcomingLiveItem.getTile() and go into the views and into two
 * included child bindings. Those children are invalidated, given the lifecycle owner and executed
 * together with this binding. A click on the tile layout goes through ItemClickListener to
 * onItemClick, which hands the current item to the stored event handler.
 */
package app.databinding2;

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
import app.binding5.BrandTileLogoBinding;
import events.EventHandler;
import app.image.ImageBindingAdapter;
import app.images.ImageDimension;
import app.listeners2.ItemClickListener;
import app.ui.components.AlphaVisibilityBinding;
import com.cylara.data.model.api.bff.BffImage;
import com.cylara.data.model.api.bff.items.UpcomingLiveItem;
import com.cylara.data.model.api.bff.items.UpcomingLiveTile;
import com.nbcu.tve.bravotv.androidtv.R;

public class BffSectionUpcomingLiveItemBindingTelevisionImpl extends BffSectionUpcomingLiveItemBinding implements ItemClickListener.OnItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;

    static {
        // Eleven view slots are mapped from the layout: slot 0 includes one layout whose binding
        // lands in slot 9, and slot 8 includes another whose binding lands in slot 10; the
        // constructor casts slot 9 to the progress binding and slot 10 to the brand logo binding.
        includedLayouts = new ViewDataBinding.IncludedLayouts(11);
        includedLayouts.setIncludes(0, new String[]{"live_guide_on_now_progress"}, new int[]{9}, new int[]{R.layout.live_guide_on_now_progress});
        includedLayouts.setIncludes(8, new String[]{"brand_tile_logo_view"}, new int[]{10}, new int[]{R.layout.brand_tile_logo_view});
    }

    @Nullable
    private static final SparseIntArray sparseIntArray = null;
    @NonNull
    private final TextView upcomingBadgeView;
    @NonNull
    private final ConstraintLayout tileLayout;

    @Nullable
    private final BrandTileLogoBinding brandLogoBinding;
    @Nullable
    private final View.OnClickListener clickListener;
    /**
     * Pending-work bits are 1 for a progress binding change, 2 item, 4 highlighted, 8 item
     * handler, 16 content description and 32 full rebind; 64 and 128 are only ever set on the
     * local copy inside executeBindings.
     */
    private long mDirtyFlags;

    public BffSectionUpcomingLiveItemBindingTelevisionImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, includedLayouts, sparseIntArray));
    }

    private BffSectionUpcomingLiveItemBindingTelevisionImpl(DataBindingComponent bindingComponent, View root, Object[] objects) {
        super(bindingComponent, root, 1, (TextView) objects[4], (ImageView) objects[1], (FrameLayout) objects[8], (ImageView) objects[2], (ImageView) objects[5], (AlphaVisibilityBinding) objects[9], (TextView) objects[7], (TextView) objects[6]);
        // Starts with every bit set, so the object counts as dirty until invalidateAll below
        // replaces the flags with the full-rebind bit.
        this.mDirtyFlags = -1L;

        // Clears the tags that mapBindings used to locate each view, so the views no longer carry
        // binding markers.
        this.titleView.setTag(null);
        this.logoView.setTag(null);
        this.container.setTag(null);
        this.posterView.setTag(null);
        this.tileLayout = (ConstraintLayout) objects[0];
        this.tileLayout.setTag(null);
        this.upcomingBadgeView = (TextView) objects[3];
        this.upcomingBadgeView.setTag(null);
        this.brandLogoBinding = (BrandTileLogoBinding) objects[10];
        // Registering the included bindings as contained makes the framework treat them as
        // children of this binding.
        this.setContainedBinding(this.brandLogoBinding);
        this.badgeView.setTag(null);
        this.setContainedBinding(this.actionBinding);
        this.subtitleView.setTag(null);
        this.captionView.setTag(null);
        this.setRootTag(root);
        // One listener with id 1 serves the whole tile; that id comes back as the position
        // argument of onItemClick.
        this.clickListener = new ItemClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 32 instead of OR-ing it in, since bit 32 alone already matches every mask in
            // executeBindings (34, 36, 48 and 32).
            this.mDirtyFlags = 32L;
        }

        // Children are invalidated as well, so their views are rewritten on the next pass too.
        this.actionBinding.invalidateAll();
        this.brandLogoBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // Reports pending work when either included binding still has some, even if this binding's
        // own flags are clear.
        if (this.actionBinding.hasPendingBindings()) {
            return true;
        } else if (this.brandLogoBinding.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeProgress(AlphaVisibilityBinding binding, int fieldId) {
        // Only field id 0, a change of the whole observed object, marks bit 1; any other field id
        // returns false and schedules no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeProgress((AlphaVisibilityBinding) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.actionBinding.setLifecycleOwner(lifecycleOwner);
        this.brandLogoBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Ids 178, 156, 92 and 58 go to the four setters; any other id returns false, meaning the
        // variable does not belong to this layout.
        if (178 == variableId) {
            this.setItem((UpcomingLiveItem) value);
        } else if (156 == variableId) {
            this.setHighlighted((Boolean) value);
        } else if (92 == variableId) {
            this.setItemResource((EventHandler) value);
        } else {
            if (58 != variableId) {
                return false;
            }

            this.setContentDescriptionText((String) value);

        }

        return true;
    }

    @Override
    public void setItem(@Nullable UpcomingLiveItem item) {
        // Each setter stores the value, sets its own bit under the lock, notifies observers with
        // the matching id and requests a rebind; the views change only when executeBindings runs.
        this.mItem = item;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(178);
        super.requestRebind();
    }

    @Override
    public void setHighlighted(@Nullable Boolean highlighted) {
        this.mHighlighted = highlighted;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(156);
        super.requestRebind();
    }

    @Override
    public void setItemResource(@Nullable EventHandler<UpcomingLiveItem> itemResource) {
        // No mask in executeBindings tests bit 8; the handler is read only when a click arrives.
        this.mItemResource = itemResource;
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }

        this.notifyPropertyChanged(92);
        super.requestRebind();
    }

    public void setContentDescriptionText(@Nullable String contentDescriptionText) {
        this.mLabel = contentDescriptionText;
        synchronized (this) {
            this.mDirtyFlags |= 16L;
        }

        this.notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are copied and zeroed under the lock, so a setter called during the bind marks
            // a fresh pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String brandDisplayTitle = null;
        UpcomingLiveItem item = this.mItem;
        String logoUrl = null;
        boolean isLive = false;
        boolean isUpcoming = false;
        float progress = 0.0F;
        BffImage image = null;
        boolean badgeVisible = false;
        String label = this.mLabel;
        String title = null;
        Boolean highlighted = this.mHighlighted;
        float alpha = 0.0F;
        String subtitleText = null;
        String caption = null;
        String upcomingBadge = null;

        // Mask 34 means item (2) or full rebind (32); with a null item or tile every text stays
        // null, both booleans stay false and progress stays 0.
        if ((dirtyFlags & 34L) != 0L) {
            UpcomingLiveTile tile = item != null ? item.getTile() : null;
            BffImage logo = null;

            if (tile != null) {
                isUpcoming = tile.isUpcoming();
                upcomingBadge = tile.getUpcomingBadge();
                title = tile.getTitle();
                logo = tile.getWhiteBrandLogo();
                caption = tile.getLiveBadge();
                brandDisplayTitle = tile.getBrandDisplayTitle();
                progress = tile.getProgress();
                isLive = tile.isLive();
                image = tile.getImage();
                subtitleText = tile.getSecondaryTitle();
            }

            // A missing white brand logo leaves logoUrl null, and that null reaches both the brand
            // logo binding and badgeView.
            if (logo != null) {
                logoUrl = logo.getImageUrl();
            }

            // Without a tile image the brand logo is shown instead
            if (image == null) {
                badgeVisible = true;
            }
        }

        boolean highlightedValue;
        if ((dirtyFlags & 36L) != 0L) {
            // safeUnbox turns a null Boolean into false, so an unset highlight gives alpha 0.7 and
            // true gives 1.0.
            highlightedValue = ViewDataBinding.safeUnbox(highlighted);
            if ((dirtyFlags & 36L) != 0L) {
                if (highlightedValue) {
                    dirtyFlags |= 128L;
                } else {
                    dirtyFlags |= 64L;
                }
            }

            // Text is dimmed while the tile is not highlighted
            if (highlightedValue) {
                alpha = 1.0F;
            } else {
                alpha = 0.7F;
            }
        }

        // Repeats mask 34 from above, so these locals were just computed from the tile rather than
        // left at their defaults.
        if ((dirtyFlags & 34L) != 0L) {
            TextViewBindingAdapter.setText(this.titleView, caption);
            ViewBindingAdapters.bindVisibility(this.titleView, isLive);
            ImageBindingAdapters.bindBlurBackground(this.logoView, image, ImageDimension.SMALL);
            ImageBindingAdapters.bindBffImage(this.posterView, image, ImageDimension.SMALL_MEDIUM);
            TextViewBindingAdapter.setText(this.upcomingBadgeView, upcomingBadge);
            ViewBindingAdapters.bindVisibility(this.upcomingBadgeView, isUpcoming);
            this.brandLogoBinding.setBrand(brandDisplayTitle);
            this.brandLogoBinding.setLogoUrl(logoUrl);
            ViewBindingAdapters.bindVisibility(this.badgeView, badgeVisible);
            ImageBindingAdapter.bindSmallLogoImageUrl(this.badgeView, logoUrl);
            this.actionBinding.setAlpha(progress);
            this.actionBinding.setVisible(isLive);
            TextViewBindingAdapter.setText(this.subtitleView, subtitleText);
            TextViewBindingAdapter.setText(this.captionView, title);

            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                // The logo badge's spoken description is the brand display title, which is null
                // when there is no tile.
                this.badgeView.setContentDescription(brandDisplayTitle);
            }
        }

        // Mask 48 means label (16) or full rebind, so the tile's content description changes only
        // after setContentDescriptionText or a full invalidate.
        if ((dirtyFlags & 48L) != 0L && ViewDataBinding.getBuildSdkInt() >= 4) {
            this.tileLayout.setContentDescription(label);
        }

        // The click listener and the brand-logo flag never change, so they are applied only on a
        // full rebind.
        if ((dirtyFlags & 32L) != 0L) {
            this.tileLayout.setOnClickListener(this.clickListener);
            this.brandLogoBinding.setShouldShowBrandLogo(Boolean.TRUE);
        }

        // Mask 36 means highlight (4) or full rebind; the three text views share one alpha, and
        // the brand logo binding receives the raw Boolean, which may be null.
        if ((dirtyFlags & 36L) != 0L) {
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.upcomingBadgeView.setAlpha(alpha);
                this.subtitleView.setAlpha(alpha);
                this.captionView.setAlpha(alpha);
            }

            this.brandLogoBinding.setLocked(highlighted);
        }

        // Child bindings run after this binding has pushed values into them, so they bind those
        // values in the same pass.
        ViewDataBinding.executeBindingsOn(this.actionBinding);
        ViewDataBinding.executeBindingsOn(this.brandLogoBinding);
    }

    @Override
    public final void onItemClick(int position, View v) {
        // Position is ignored because there is only one listener; the current item, possibly null,
        // goes to the handler, and nothing happens when no handler is set.
        UpcomingLiveItem item = this.mItem;
        EventHandler<UpcomingLiveItem> itemResource = this.mItemResource;

        if (itemResource != null) {
            itemResource.handle(item);
        }

    }
}
