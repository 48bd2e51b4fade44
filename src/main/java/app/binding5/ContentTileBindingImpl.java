/*
 * Binds a ReplayItem's tile to a content card: the image, watched marker, label badge, lock
 * overlay, brand logo, three text lines and an accessibility description, plus a click that hands
 * the item to an EventHandler. Each setter stores its value, ORs a bit into mDirtyFlags and
 * requests a rebind. executeBindings then takes and clears the flags under the lock and updates
 * only the views whose bits are set. Bits: 1 badge change, 2 content, 4 click handler, 8 full
 * invalidation. The three included layouts (progress badge, video lock, brand logo) are child
 * bindings, and invalidation, lifecycle owner, pending checks and execution are passed down to
 * them.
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

import app.clicks.ClickListener;
import com.cylara.commonui.components.ui.main.helper.ViewBindingAdapterKt;
import com.cylara.data.model.api.bff.BffImage;
import app.resources4.LayoutIds;
import events.EventHandler;
import app.images.ImageDimension;
import app.animation.ImageBindingAdapters;
import app.ui.components.VisibilityBinding;
import replay.ReplayItem;
import replay.ReplayTile;
import app.resources3.BR;
import resources.LayoutResources;

public class ContentTileBindingImpl extends ContentCardBinding implements ClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null because no view here is found by id alone; every one of the twelve slots is either a
     * tagged view or an include.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 8, so the
     * first executeBindings does a full bind.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final TextView watchedIndicator;
    @NonNull
    private final TextView badgeText;
    @NonNull
    private final FrameLayout lockContainer;
    /**
     * Child bindings of the included layouts in slots 10 and 11. setContainedBinding registers
     * them so this binding can drive them.
     */
    @Nullable
    private final HighlightLockBinding videoLock;
    @Nullable
    private final BrandTileLogoBinding brandTileLogo;

    static {
        // Twelve slots: 0 root, 1–8 the card's own views, 9–11 included layouts. The first
        // argument of each setIncludes call is the parent slot that holds the include (0, 4 and
        // 8).
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, new String[]{"view_progress_watched"}, new int[]{9}, new int[]{ LayoutIds.view_progress_watched});
        sIncludes.setIncludes(4, new String[]{"bff_video_lock_view"}, new int[]{10}, new int[]{ LayoutResources.bff_video_lock_view});
        sIncludes.setIncludes(8, new String[]{"brand_tile_logo_view"}, new int[]{11}, new int[]{ LayoutResources.brand_tile_logo_view});
        sViewsWithIds = null;
    }

    /**
     * A single ClickListener with id 1 that routes root clicks to handleClick. It is created once
     * in the constructor and attached only during a full invalidation.
     */
    @Nullable
    private final View.OnClickListener clickListener;

    public ContentTileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    /**
     * Reached through onFieldChange for local field 0, the included badge binding. Only a
     * whole-object change (BR._all) sets bit 1; any other property id returns false and requests
     * nothing.
     */
    private boolean onChangeProgressWatched(VisibilityBinding object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void handleClick(int callbackId, View view) {
        // The item and the handler are read at click time rather than captured during binding, so
        // a handler set later takes effect at once. callbackId is not checked because only id 1
        // exists. A null handler makes the click a no-op, while a null item is still passed on.
        ReplayItem replayItem = this.mContent;
        EventHandler<ReplayItem> handler = this.mContents;
        if (handler != null) {
            handler.onEvent(replayItem);
        }
    }

    @Override
    public void setContents(@Nullable EventHandler<ReplayItem> clickHandler) {
        this.mContents = clickHandler;
        synchronized (this) {
            // No mask in executeBindings tests bit 4, because handleClick reads the handler
            // directly. This rebind therefore only runs the child bindings.
            this.mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock means flags that a setter ORs in during this
            // pass survive for the next one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ReplayItem theContent = this.mContent;
        boolean isWatched = false;
        BffImage tileImage = null;
        String tileTitle;
        String aria;
        String brandLogoUrl;
        String brand;
        String secondaryTitle;
        String tertiaryTitle;
        String badgeTitle;
        boolean hasBadge;
        boolean isLocked;
        boolean shouldShowProgress;
        // 10 = content (2) | full invalidation (8). Example: setContent alone leaves dirtyFlags at
        // 2, so 2 & 10 is non-zero and every tile field is read, while 2 & 8 is zero and the
        // listener and fixed defaults below are skipped.
        if ((dirtyFlags & 10) != 0L) {
            ReplayTile tile;
            if (theContent != null) {
                tile = theContent.getTile();
            } else {
                tile = null;
            }
            Boolean locked;
            BffImage logo;
            // A null item or null tile gives null texts and false flags, so setVisible receives
            // false for the watched marker and the badge.
            if (tile != null) {
                locked = tile.getLocked();
                tileTitle = tile.getTitle();
                logo = tile.getWhiteBrandLogo();
                brand = tile.getBrandDisplayTitle();
                aria = tile.getAriaLabel();
                isWatched = tile.isInWatchedState();
                badgeTitle = tile.getLabelBadge();
                tertiaryTitle = tile.getTertiaryTitle();
                shouldShowProgress = tile.shouldShowProgress();
                tileImage = tile.getImage();
                secondaryTitle = tile.getSecondaryTitle();
            } else {
                locked = null;
                tileTitle = null;
                logo = null;
                brand = null;
                aria = null;
                isWatched = false;
                badgeTitle = null;
                tertiaryTitle = null;
                shouldShowProgress = false;
                tileImage = null;
                secondaryTitle = null;
            }
            // safeUnbox turns a null locked value into false.
            isLocked = safeUnbox(locked);
            // Any non-null label, even an empty one, counts as having a badge.
            hasBadge = badgeTitle != null;
            if (logo != null) {
                brandLogoUrl = logo.getImageUrl();
            } else {
                brandLogoUrl = null;
            }
        } else {
            // These defaults never reach a view, because the writes below are guarded by the same
            // mask.
            tileTitle = null;
            aria = null;
            brandLogoUrl = null;
            brand = null;
            secondaryTitle = null;
            tertiaryTitle = null;
            badgeTitle = null;
            hasBadge = false;
            isLocked = false;
            shouldShowProgress = false;
        }
        if ((dirtyFlags & 10) != 0L) {
            ImageBindingAdapters.bindBffImage(this.image, tileImage, ImageDimension.SMALL_MEDIUM);
            ViewBindingAdapterKt.setVisible(this.watchedIndicator, isWatched);
            TextViewBindingAdapter.setText(this.badgeText, badgeTitle);
            ViewBindingAdapterKt.setVisible(this.badgeText, hasBadge);
            this.videoLock.setHighlighted(isLocked);
            this.brandTileLogo.setBrand(brand);
            this.brandTileLogo.setLogoUrl(brandLogoUrl);
            // The view names cross over: the title view shows the secondary title, subtitle shows
            // the tertiary title, and caption shows the main tile title.
            TextViewBindingAdapter.setText(this.title, secondaryTitle);
            TextViewBindingAdapter.setText(this.subtitle, tertiaryTitle);
            TextViewBindingAdapter.setText(this.caption, tileTitle);
            this.badge.setVisible(shouldShowProgress);
            // The content description is written only when the build SDK level is 4 or higher.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.rootLayout.setContentDescription(aria);
            }
        }
        // Full invalidation: set the listener and fixed defaults once
        if ((dirtyFlags & 8) != 0L) {
            this.rootLayout.setOnClickListener(this.clickListener);
            this.brandTileLogo.setShouldShowBrandLogo(Boolean.TRUE);
            this.badge.setAlpha(0.0f);
        }
        // Child bindings run their own pending work after this binding has pushed new values into
        // them.
        executeBindingsOn(this.badge);
        executeBindingsOn(this.videoLock);
        executeBindingsOn(this.brandTileLogo);
    }

    @Override
    public void setContent(@Nullable ReplayItem content) {
        this.mContent = content;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.content);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Work still pending in any included binding also counts as pending here.
        if (this.badge.hasPendingBindings()) return true;
        if (this.videoLock.hasPendingBindings()) return true;
        if (this.brandTileLogo.hasPendingBindings()) return true;
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than ORed: bit 8 is in both masks in executeBindings, so it stands
            // for a full rebind.
            this.mDirtyFlags = 8L;
        }
        this.badge.invalidateAll();
        this.videoLock.invalidateAll();
        this.brandTileLogo.invalidateAll();
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeProgressWatched((VisibilityBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The lifecycle owner is passed to each included binding so any LiveData they observe
        // follows the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.badge.setLifecycleOwner(lifecycleOwner);
        this.videoLock.setLifecycleOwner(lifecycleOwner);
        this.brandTileLogo.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for an unknown variable id so the caller can tell that nothing was set.
        // BR.clickHandler is routed to setContents.
        boolean variableSet = true;
        if (BR.content == variableId) {
            this.setContent((ReplayItem) variable);
        } else if (BR.clickHandler == variableId) {
            this.setContents((EventHandler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    private ContentTileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots given to the superclass: 8 container, 1 image, 6 title, 7 subtitle, 5 caption and
        // 9 badge. The local field count of 1 is the badge, handled as field 0 in onFieldChange.
        super(bindingComponent, root, 1,  (FrameLayout) bindings[8],  (ImageView) bindings[1],  (TextView) bindings[6],  (TextView) bindings[7],  (TextView) bindings[5], (VisibilityBinding) bindings[9]);
        // The tag of each mapped view is cleared once the view has been located.
        this.container.setTag(null);
        this.image.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.watchedIndicator = (TextView) bindings[2];
        this.watchedIndicator.setTag(null);
        this.badgeText = (TextView) bindings[3];
        this.badgeText.setTag(null);
        this.lockContainer = (FrameLayout) bindings[4];
        this.lockContainer.setTag(null);
        this.videoLock = (HighlightLockBinding) bindings[10];
        this.setContainedBinding(this.videoLock);
        this.brandTileLogo = (BrandTileLogoBinding) bindings[11];
        this.setContainedBinding(this.brandTileLogo);
        this.title.setTag(null);
        this.subtitle.setTag(null);
        this.caption.setTag(null);
        this.setContainedBinding(this.badge);
        // Tags the root with this binding so the binding can be looked up again from the view.
        this.setRootTag(root);
        this.clickListener = new ClickListener(this, 1);
        // Sets the flags to 8 and requests the first full bind.
        this.invalidateAll();
    }
}
