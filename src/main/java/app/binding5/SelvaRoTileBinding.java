/*
 * Binds an upcoming or live item tile. setItem stores the item, sets bit 0x2 and requests a
 * rebind; executeBindings then reads the item's tile and pushes its texts, images, badges and
 * progress into the tile views and two included bindings, includedCard and brandLogoBinding.
 * invalidateAll sets bit 0x8, which also installs the click listener and turns on the brand logo.
 * Clicks go through mCallback0 to handleClick, which passes the current item to the
 * itemsObservable handler.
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

import com.cylara.data.model.api.bff.BffImage;
import com.cylara.data.model.api.bff.items.UpcomingLiveItem;
import com.cylara.data.model.api.bff.items.UpcomingLiveTile;

import app.animation.ImageBindingAdapters;
import com.cylara.commonui.bindinghelpers.ViewBindingAdapters;
import app.clicks.ClickListener;
import events.EventHandler;
import app.images.ImageDimension;
import app.resources4.LayoutIds;
import app.ui.components.AlphaVisibilityBinding;
import app.resources3.BR;
import resources.Layouts;

public class SelvaRoTileBinding extends ItemCardBinding implements ClickListener.ClickHandler {

    @Nullable
    private static final IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        // Eleven slots are mapped. The root in slot 0 includes live_guide_on_now_progress as slot
        // 9, and the FrameLayout in slot 8 includes brand_tile_logo_view as slot 10.
        INCLUDES = new IncludedLayouts(11);
        INCLUDES.setIncludes(
            0, 
            new String[] {"live_guide_on_now_progress"},
            new int[] {9},
            new int[] {LayoutIds.live_guide_on_now_progress});
        INCLUDES.setIncludes(
            8, 
            new String[] {"brand_tile_logo_view"},
            new int[] {10},
            new int[] {Layouts.brand_tile_logo_view});
        // No view is looked up by id alone, so the id map is null.
        VIEWS_WITH_IDS = null;
    }
    // views
    @Nullable
    private final BrandTileLogoBinding brandLogoBinding;
    @NonNull
    private final TextView upcomingBadgeView;
    @NonNull
    private final ConstraintLayout rootLayout;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback0;

    public SelvaRoTileBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, INCLUDES, VIEWS_WITH_IDS));
    }
    private SelvaRoTileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 matches onFieldChange's single case, field 0, for the progress
        // include.
        super(bindingComponent, root, 1
            , (TextView) bindings[4]
            , (ImageView) bindings[1]
            , (FrameLayout) bindings[8]
            , (ImageView) bindings[2]
            , (ImageView) bindings[5]
            , (AlphaVisibilityBinding) bindings[9]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            );
        this.titleText.setTag(null);
        this.imageView.setTag(null);
        this.imageContainer.setTag(null);
        this.playIcon.setTag(null);
        // These views are kept in this class rather than passed to the superclass, so they are
        // cast from their slots here.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.upcomingBadgeView = (TextView) bindings[3];
        this.upcomingBadgeView.setTag(null);
        this.brandLogoBinding = (BrandTileLogoBinding) bindings[10];
        // Both includes are registered as contained bindings so their rebinds route through this
        // binding.
        setContainedBinding(this.brandLogoBinding);
        this.badgeIcon.setTag(null);
        setContainedBinding(this.includedCard);
        this.captionText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback0 = new ClickListener(this, 1);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is the full-refresh bit: both item checks use mask 0xa, which includes
                // it, and the one-time click and logo setup runs only under it.
                mDirtyFlags = 0x8L;
        }
        // Both includes keep separate dirty flags, so each is invalidated as well.
        includedCard.invalidateAll();
        brandLogoBinding.invalidateAll();
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        // Pending work in either include counts, since executeBindings runs both.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedCard.hasPendingBindings()) {
            return true;
        }
        if (brandLogoBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false and store nothing.
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((UpcomingLiveItem) variable);
        }
        else if (BR.itemsObservable == variableId) {
            setItemsObservable((EventHandler<UpcomingLiveItem>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemsObservable(@Nullable EventHandler<UpcomingLiveItem> ItemsObservable) {
        // No check in executeBindings tests bit 0x4; the handler is read when a click arrives, so
        // the rebind requested here changes no tile view.
        this.itemsObservable = ItemsObservable;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.itemsObservable);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onProgressBindingChange((AlphaVisibilityBinding) object, fieldId);
        }
        return false;
    }
    private boolean onProgressBindingChange(AlphaVisibilityBinding object, int fieldId) {
        // Only a whole-object change, BR._all, sets bit 0x1. executeBindings has no check on that
        // bit and simply runs the include's own bindings.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    @Override
    public void setItem(@Nullable UpcomingLiveItem Item) {
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.includedCard.setLifecycleOwner(lifecycleOwner);
        this.brandLogoBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are taken and cleared under the lock so a setter racing with this pass marks
            // the next pass instead.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UpcomingLiveItem item = this.item;
        // These defaults stand when item or its tile is null: texts are null, flags are false and
        // progress is 0.
        String liveBadge = null;
        boolean isLive = false;
        boolean isUpcoming = false;
        String upcomingBadge = null;
        String title = null;
        String brandDisplayTitle = null;
        String ariaLabel = null;
        float progress = 0.0f;
        BffImage image = null;
        String secondaryTitle = null;
        String whiteBrandLogoUrl = null;
        boolean imageMissing = false;

        // 0xa is bit 1 (item) or bit 3 (full refresh).
        if ((dirtyFlags & 0xaL) != 0) {
            // read item.tile
            UpcomingLiveTile tile = null;
            if (item != null) {
                tile = item.getTile();
            }
            BffImage whiteBrandLogo = null;

            if (tile != null) {
                isUpcoming = tile.isUpcoming();
                upcomingBadge = tile.getUpcomingBadge();
                title = tile.getTitle();
                whiteBrandLogo = tile.getWhiteBrandLogo();
                liveBadge = tile.getLiveBadge();
                brandDisplayTitle = tile.getBrandDisplayTitle();
                ariaLabel = tile.getAriaLabel();
                progress = tile.getProgress();
                isLive = tile.isLive();
                image = tile.getImage();
                secondaryTitle = tile.getSecondaryTitle();
            }
            if (whiteBrandLogo != null) {
                // read item.tile.whiteBrandLogo.imageUrl
                whiteBrandLogoUrl = whiteBrandLogo.getImageUrl();
            }
            // read item.tile.image == null
            imageMissing = image == null;
        }

        if ((dirtyFlags & 0xaL) != 0) {
            // The live badge text goes on titleText, which is visible only for live tiles, while
            // the upcoming badge follows isUpcoming, so a tile can show either badge, both or
            // neither.
            TextViewBindingAdapter.setText(this.titleText, liveBadge);
            ViewBindingAdapters.bindVisibility(this.titleText, isLive);
            // The same image is bound twice at different sizes: small for imageView and
            // small-medium for playIcon.
            ImageBindingAdapters.bindBffImage(this.imageView, image, ImageDimension.SMALL);
            ImageBindingAdapters.bindBffImage(this.playIcon, image, ImageDimension.SMALL_MEDIUM);
            TextViewBindingAdapter.setText(this.upcomingBadgeView, upcomingBadge);
            ViewBindingAdapters.bindVisibility(this.upcomingBadgeView, isUpcoming);
            this.brandLogoBinding.setBrand(brandDisplayTitle);
            this.brandLogoBinding.setLogoUrl(whiteBrandLogoUrl);
            ViewBindingAdapters.bindVisibility(this.badgeIcon, imageMissing);
            ImageBindingAdapters.bindSmallLogoImage(this.badgeIcon, whiteBrandLogoUrl);
            // The include gets the tile's progress as its alpha and is shown only for live tiles.
            this.includedCard.setAlpha(progress);
            this.includedCard.setVisible(isLive);
            TextViewBindingAdapter.setText(this.captionText, secondaryTitle);
            TextViewBindingAdapter.setText(this.subtitleText, title);
            // setContentDescription exists from API level 4, so older platforms skip these
            // accessibility labels.
            if (getBuildSdkInt() >= 4) {
                this.rootLayout.setContentDescription(ariaLabel);
                this.badgeIcon.setContentDescription(brandDisplayTitle);
            }
        }
        // Only invalidateAll or the all-ones initial flags set bit 0x8. The click listener and
        // brand-logo flag are therefore applied on the first pass and after each full invalidate,
        // not on every item change.
        if ((dirtyFlags & 0x8L) != 0) {
            this.rootLayout.setOnClickListener(mCallback0);
            this.brandLogoBinding.setShouldShowBrandLogo(true);
        }
        // The included bindings run after their variables are set, so the new brand and progress
        // values apply in this pass.
        executeBindingsOn(includedCard);
        executeBindingsOn(brandLogoBinding);
    }
    @Override
    public final void handleClick(int id, View callbackArg) {
        EventHandler<UpcomingLiveItem> itemsObservable = this.itemsObservable;
        UpcomingLiveItem item = this.item;
        // itemsObservable != null
        boolean itemsObservableJavaLangObjectNull = (itemsObservable != null);



        if (itemsObservableJavaLangObjectNull) {

            itemsObservable.onEvent(item);
        }
    }
    // dirty flag
    private  long mDirtyFlags = -0x1L;
    /* flag mapping
        flag 0 (0x1L): includedCard
        flag 1 (0x2L): item
        flag 2 (0x4L): itemsObservable
        flag 3 (0x8L): null
    flag mapping end*/
}
