/*
 * Binds one video tile layout to a VideoItem and related values, updating only the views whose
 * inputs changed. Each setter stores its value, sets one bit in mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears those bits under the lock, runs just the blocks whose
 * masks match, and lets each of the five included child bindings execute. invalidateAll sets the
 * full-rebind bit so every view is written, and clicks on the root card reach handleClick, which
 * forwards the current item to the click handler.
 */
package app.binding5;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.cylara.commonui.components.ui.main.helper.ViewBindingAdapterKt;
import com.cylara.data.model.api.bff.BffImage;
import com.cylara.data.model.api.bff.VideoItem;
import com.cylara.data.model.api.bff.VideoTile;

import app.animation.ImageBindingAdapters;
import app.clicks.ClickListener;
import events.EventHandler;
import app.images.ImageDimension;
import app.resources3.BR;
import app.resources3.ColorIds;
import app.resources3.ResourceIds;
import app.resources3.ResourceIds2;
import app.resources4.LayoutIds;
import app.ui.components.VisibilityBinding;
import app.ui.components.VisibleBinding;

public class VideoTileBinding extends BffMovieSmartTileVideoItemBinding implements ClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final CardView rootCard;
    /**
     * Child binding taken from slot 11 of the bindings array; its flag is driven by the item's
     * watched state.
     */
    @Nullable
    private final VisibleBinding mboundView10;
    /**
     * Child binding from slot 12; its flag follows the selected variable.
     */
    @Nullable
    private final FlagOnlyBinding mboundView11;
    /**
     * Child binding from slot 9; it receives the tile's brand, its white logo URL and whether to
     * show the logo.
     */
    @Nullable
    private final BrandTileLogoBinding mboundView12;
    /**
     * Child binding from slot 13; it receives the item's locked state.
     */
    @Nullable
    private final HighlightLockBinding mboundView13;
    /**
     * Slot 4; it shows the label badge text in colors chosen by the live flag.
     */
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final FrameLayout mboundView5;
    /**
     * Slot 8; it receives the secondary title and the progress alpha. It hides the inherited field
     * of the same name, which is reached as super.subtitleView and receives the main title.
     */
    @NonNull
    private final TextView subtitleView;
    /**
     * Created once with source id 1 and attached to the root card only on a full rebind; its
     * clicks arrive at handleClick.
     */
    @Nullable
    private final View.OnClickListener mCallback22;
    // Dirty bits: 0x1 progress view, 0x2 brand, 0x4 progress, 0x8 click handler,
    // 0x10 selected, 0x20 item, 0x40 full rebind.
    private long mDirtyFlags = -1L;

    static {
        // The array has fifteen slots. Each setIncludes call names a parent view index, the
        // include tags, the slots that receive the child bindings and their layout ids. So parent
        // 1 fills slots 10, 11 and 12, parent 3 fills slot 9, and parent 5 fills slot 13.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(1, new String[]{"view_progress_watched", "view_watched_layer_bff", "bff_brand_in_package_dim_overlay"}, new int[]{10, 11, 12}, new int[]{LayoutIds.view_progress_watched, LayoutIds.view_watched_layer_bff, ResourceIds2.bff_brand_in_package_dim_overlay});
        sIncludes.setIncludes(3, new String[]{"brand_tile_logo_view"}, new int[]{9}, new int[]{ResourceIds2.brand_tile_logo_view});
        sIncludes.setIncludes(5, new String[]{"bff_video_lock_view"}, new int[]{13}, new int[]{ResourceIds2.bff_video_lock_view});
        sViewsWithIds = new SparseIntArray();
        // The episode title view is found by its resource id and lands in slot 14.
        sViewsWithIds.put(ResourceIds.ll_show_detail_episode_title, 14);
    }

    public VideoTileBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated root using sIncludes and sViewsWithIds and returns the
        // 15-slot array that the private constructor unpacks.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private VideoTileBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // localFieldCount is 1 because only one local field is observed: onFieldChange treats
        // field 0 as the VisibilityBinding from slot 10.
        super(bindingComponent, root, 1, (FrameLayout) bindings[3], (TextView) bindings[7], (ImageView) bindings[2], (RelativeLayout) bindings[1], (LinearLayout) bindings[14], (TextView) bindings[6], (VisibilityBinding) bindings[10]);
        // Clears the tags that were used to locate each view now that the views are held.
        container.setTag(null);
        titleView.setTag(null);
        imageView.setTag(null);
        contentLayout.setTag(null);
        this.rootCard = (CardView) bindings[0];
        this.rootCard.setTag(null);
        this.mboundView10 = (VisibleBinding) bindings[11];
        setContainedBinding(this.mboundView10);
        this.mboundView11 = (FlagOnlyBinding) bindings[12];
        setContainedBinding(this.mboundView11);
        this.mboundView12 = (BrandTileLogoBinding) bindings[9];
        setContainedBinding(this.mboundView12);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (FrameLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView13 = (HighlightLockBinding) bindings[13];
        setContainedBinding(this.mboundView13);
        this.subtitleView = (TextView) bindings[8];
        this.subtitleView.setTag(null);
        super.subtitleView.setTag(null);
        // loadingView comes from the parent class; it and the four child bindings above are
        // registered as contained bindings.
        setContainedBinding(loadingView);
        setRootTag(root);
        mCallback22 = new ClickListener(this, 1);
        // Sets the full-rebind bit so the first executeBindings writes every view and attaches the
        // click listener.
        invalidateAll();
    }

    @Override
    public final void handleClick(int sourceId, View callbackView) {
        EventHandler<VideoItem> clickHandler = this.mItems;
        VideoItem item = this.mItem;
        boolean hasClickHandler = clickHandler != null;
        if (hasClickHandler) {
            clickHandler.onEvent(item);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Bits are read and cleared under the same lock the setters use, so a setter that runs
        // during this pass leaves its bit set for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        BffImage brand = this.mItemData;
        float progress = this.mProgress;
        boolean selected = this.mSelected;
        VideoItem item = this.mItem;
        String labelBadge = null;
        boolean hasLabelBadge = false;
        int labelBadgeTextColor = 0;
        int labelBadgeBackgroundColor = 0;
        boolean itemLocked = false;
        String rating = null;
        String secondaryTitle = null;
        String title = null;
        String whiteBrandLogo = null;
        String videoTileBrand = null;
        boolean shouldShowBrandLogo = false;
        boolean inWatchedState = false;
        float percentViewed = 0.0F;
        boolean shouldShowProgress = false;

        // 0x60 is the item bit plus the full-rebind bit. Values derived from the item are
        // recomputed only then; otherwise the locals keep their defaults and the matching write
        // block below is skipped too.
        if ((dirtyFlags & 0x60L) != 0L) {
            VideoTile videoTile = null;
            VideoTile badgeVideoTile = null;
            // A null item or tile leaves every derived value at its default: texts become null,
            // the badge is hidden, the lock is off and progress is hidden.
            if (item != null) {
                itemLocked = item.isLocked();
                videoTile = item.getVideoTile();
                badgeVideoTile = item.getVideoTile();
            }
            if (videoTile != null) {
                secondaryTitle = videoTile.getSecondaryTitle();
                title = videoTile.getTitle();
                whiteBrandLogo = videoTile.getWhiteBrandLogo();
                shouldShowBrandLogo = videoTile.shouldShowBrandLogo();
                videoTileBrand = videoTile.getBrand();
                rating = videoTile.getRating();
            }
            boolean flag = false;
            if (badgeVideoTile != null) {
                labelBadge = badgeVideoTile.getLabelBadge();
                inWatchedState = badgeVideoTile.isInWatchedState();
                percentViewed = badgeVideoTile.getPercentViewed();
                shouldShowProgress = badgeVideoTile.shouldShowProgress();
                flag = badgeVideoTile.isLiveFlag();
            }
            if (flag) {
                dirtyFlags |= 0x100L;
                dirtyFlags |= 0x400L;
            } else {
                dirtyFlags |= 0x80L;
                dirtyFlags |= 0x200L;
            }
            // Any non-null label counts, so even an empty string makes the badge visible.
            hasLabelBadge = labelBadge != null;
            // The live flag picks the badge colors: a live tile gets white text on colorSelected,
            // any other tile gets black text on white.
            labelBadgeTextColor = ViewDataBinding.getColorFromResource(mboundView4, flag ? ColorIds.white : ColorIds.black);
            labelBadgeBackgroundColor = ViewDataBinding.getColorFromResource(mboundView4, flag ? ColorIds.colorSelected : ColorIds.white);
        }

        // Progress is used as an alpha on the three text views when the progress bit or a full
        // rebind is set. The SDK check guards setAlpha, which needs API 11.
        if ((dirtyFlags & 0x44L) != 0L && ViewDataBinding.getBuildSdkInt() >= 11) {
            titleView.setAlpha(progress);
            subtitleView.setAlpha(progress);
            super.subtitleView.setAlpha(progress);
        }
        if ((dirtyFlags & 0x60L) != 0L) {
            // The title view gets the rating, this class's subtitleView gets the secondary title,
            // and the inherited subtitle view gets the main title.
            TextViewBindingAdapter.setText(this.titleView, rating);
            this.mboundView10.setFlag(inWatchedState);
            this.mboundView12.setShouldShowBrandLogo(shouldShowBrandLogo);
            this.mboundView12.setBrand(videoTileBrand);
            this.mboundView12.setLogoUrl(whiteBrandLogo);
            ViewBindingAdapter.setBackground(this.mboundView4, Converters.convertColorToDrawable(labelBadgeBackgroundColor));
            TextViewBindingAdapter.setText(this.mboundView4, labelBadge);
            this.mboundView4.setTextColor(labelBadgeTextColor);
            ViewBindingAdapterKt.setVisible(this.mboundView4, hasLabelBadge);
            this.mboundView13.setLocked(itemLocked);
            TextViewBindingAdapter.setText(this.subtitleView, secondaryTitle);
            TextViewBindingAdapter.setText(super.subtitleView, title);
            // The tile's percentViewed goes to the progress child's setAlpha, and
            // shouldShowProgress goes to its visibility.
            loadingView.setAlpha(percentViewed);
            loadingView.setVisible(shouldShowProgress);
        }
        // 0x42 is the brand bit plus full rebind; the brand image is bound at the SMALL dimension.
        if ((dirtyFlags & 0x42L) != 0L) {
            ImageBindingAdapters.bindBffImage(this.imageView, brand, ImageDimension.SMALL);
        }
        // Runs only on a full rebind. Changing the click handler sets 0x8, which no block tests,
        // because handleClick reads the handler when the click happens.
        if ((dirtyFlags & 0x40L) != 0L) {
            rootCard.setOnClickListener(mCallback22);
        }
        // 0x50 is the selected bit plus full rebind.
        if ((dirtyFlags & 0x50L) != 0L) {
            this.mboundView11.setFlag(selected);
        }
        // Each child binding runs its own pending bindings on every pass, whichever bits were set
        // here.
        ViewDataBinding.executeBindingsOn(this.mboundView12);
        ViewDataBinding.executeBindingsOn(this.loadingView);
        ViewDataBinding.executeBindingsOn(this.mboundView10);
        ViewDataBinding.executeBindingsOn(this.mboundView11);
        ViewDataBinding.executeBindingsOn(this.mboundView13);
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.mboundView12.setLifecycleOwner(lifecycleOwner);
        this.loadingView.setLifecycleOwner(lifecycleOwner);
        this.mboundView10.setLifecycleOwner(lifecycleOwner);
        this.mboundView11.setLifecycleOwner(lifecycleOwner);
        this.mboundView13.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView12.hasPendingBindings()) {
            return true;
        }
        if (loadingView.hasPendingBindings()) {
            return true;
        }
        if (mboundView10.hasPendingBindings()) {
            return true;
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        if (mboundView13.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        mboundView12.invalidateAll();
        loadingView.invalidateAll();
        mboundView10.invalidateAll();
        mboundView11.invalidateAll();
        mboundView13.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.brand == variableId) {
            setBrand((BffImage) variable);
        }
        else if (BR.progress == variableId) {
            setProgress((Float) variable);
        }
        else if (BR.clickHandler == variableId) {
            setClickHandler((EventHandler) variable);
        }
        else if (BR.selected == variableId) {
            setSelected((Boolean) variable);
        }
        else if (BR.item == variableId) {
            setItem((VideoItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter follows the same order: store the value, set its bit under the lock, notify
     * property observers, then request a rebind. Brand sets 0x2 and is stored in mItemData.
     */
    public void setBrand(@Nullable BffImage Brand) {
        this.mItemData = Brand;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.brand);
        super.requestRebind();
    }
    public void setProgress(float Progress) {
        this.mProgress = Progress;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.progress);
        super.requestRebind();
    }
    /**
     * Stored in mItems, which handleClick reads directly.
     */
    public void setClickHandler(@Nullable EventHandler<VideoItem> ItemsData) {
        this.mItems = ItemsData;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }
    public void setSelected(boolean Selected) {
        this.mSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.selected);
        super.requestRebind();
    }
    public void setItem(@Nullable VideoItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0 :
                return onWatchedFieldChange((VisibilityBinding) object, fieldId);
        }
        return false;
    }
    private boolean onWatchedFieldChange(VisibilityBinding VisibilityBind, int fieldId) {
        // Only a change to all properties, BR._all, sets bit 0x1 and returns true; any single
        // named property change returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;

    }
}
