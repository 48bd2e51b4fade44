/*
 * Binds a search-result tile to a hit, an image URL, a title, a subtitle, a progress value, a text
 * alpha, an active flag, a content id and a click handler. Each setter stores its value in an
 * inherited field, ORs one bit into mDirtyFlags, notifies its property id and asks for a rebind.
 * executeBindings then takes a snapshot of the flags, clears them, and pushes only the changed
 * values into the views and into the two included layouts, the progress overlay and the brand
 * logo. A click on the content layout goes through an ItemClickListener back to onItemClick, which
 * passes the hit on to the click handler.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import app.binding5.BrandTileLogoBinding;
import app.bindings.ImageBindings;
import app.listeners2.ItemClickListener;
import app.ui.components.AlphaVisibilityBinding;
import com.cylara.commonui.components.ui.search.clickhandler.SearchClickHandler;
import com.cylara.logic.model.AlgoliaBrand;
import com.cylara.logic.model.AlgoliaEvent;
import com.cylara.logic.model.AlgoliaHit;
import com.cylara.logic.model.AlgoliaImageObject;
import com.nbcu.tve.bravotv.androidtv.R;

public class AlgoliaHitTileBinding extends SearchResultItemBinding
        implements ItemClickListener.OnItemClickCallback {

    /**
     * Layout position 0 includes the progress overlay at binding slot 7, and position 3 includes
     * the brand logo at slot 8. Nine is the total slot count, the same count that mapBindings is
     * given.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(9);
    @Nullable
    private static final SparseIntArray includedIds;
    /**
     * Bit map: 0x1 is a change to observed field 0, 0x2 image, 0x4 hit, 0x8 progress, 0x10 text
     * alpha, 0x20 active, 0x40 content id, 0x80 click handler, 0x100 title, 0x200 subtitle and
     * 0x400 full invalidation. 0x800 and 0x1000 record which branch the active flag took. The
     * constructor's invalidateAll replaces the initial -1 with 0x400.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final TextView subtitleView;
    @Nullable
    private final BrandTileLogoBinding brandLogoBinding;
    @Nullable
    private final View.OnClickListener clickListener;

    static {
        includes.setIncludes(0, new String[]{"live_guide_on_now_progress"}, new int[]{7},
                new int[]{R.layout.live_guide_on_now_progress});
        includes.setIncludes(3, new String[]{"brand_tile_logo_view"}, new int[]{8},
                new int[]{R.layout.brand_tile_logo_view});
        includedIds = null;
    }

    public AlgoliaHitTileBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includes, includedIds));
    }

    /**
     * Only fieldId 0, which means the whole observed object changed, marks bit 0x1. That bit keeps
     * hasPendingBindings true until the next executeBindings clears it. Any other field id is
     * reported as unhandled.
     */
    private boolean rootTileIconFieldChanged(AlphaVisibilityBinding binding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * The position argument is ignored because only listener id 1 exists. The handler and hit are
     * read at click time, so a handler set after binding still takes effect. Nothing happens while
     * the handler is null, and a null hit is passed through unchanged.
     */
    @Override
    public final void onItemClick(int position, View get1) {
        final SearchClickHandler searchClickHandler = clickHandler;
        final AlgoliaHit algoliaHit = hit;
        final boolean hasLive = (searchClickHandler != null);
        if (hasLive) {
            searchClickHandler.onHitClicked(get1, algoliaHit);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // The fields are copied into locals so that one pass uses consistent values even if a
        // setter runs on another thread meanwhile.
        String image = this.image;
        AlgoliaHit hit = this.hit;
        float progressValue = this.progressValue;
        float textAlpha = this.textAlpha;
        boolean active = this.active;
        String contentId = this.contentId;
        String title = this.title;
        String subtitle = this.subtitle;
        boolean shouldShowLogo = false;
        String categoryTitle;
        String eventTitle;
        String logoPath;
        String description;
        // Mask 0x404 means the hit changed or everything was invalidated. A null hit, brand or
        // event leaves the derived strings null and shouldShowLogo false, so the views are cleared
        // rather than left stale.
        if ((dirtyFlags & 0x404L) != 0L) {
            AlgoliaBrand brand;
            AlgoliaEvent event;
            if (hit != null) {
                brand = hit.getBrand();
                event = hit.getEvent();
            } else {
                event = null;
                brand = null;
            }
            AlgoliaImageObject logo;
            if (brand != null) {
                logo = brand.getWhiteBrandLogo();
                shouldShowLogo = brand.shouldShowBrandLogo();
                categoryTitle = brand.getDisplayTitle();
            } else {
                categoryTitle = null;
                logo = null;
            }
            if (event != null) {
                description = event.getDescription();
                eventTitle = event.getTitle();
            } else {
                eventTitle = null;
                description = null;
            }
            // The path stays null when the brand has no white logo or there is no brand.
            logoPath = logo != null ? logo.getPath() : null;
        } else {
            description = null;
            categoryTitle = null;
            logoPath = null;
            eventTitle = null;
        }
        // Mask 0x420 means the active flag changed or there was a full invalidation. For example,
        // active false gives tileAlpha 0.7 and sets bit 0x800 on the local copy only. The 0.0
        // value in the else branch is never applied, because the alpha write below uses the same
        // mask.
        long activeDirty = dirtyFlags & 0x420L;
        float tileAlpha;
        if (activeDirty != 0L) {
            if (activeDirty != 0L) {
                dirtyFlags |= active ? 0x1000L : 0x800L;
            }
            // Inactive tiles are dimmed
            tileAlpha = active ? 1.0F : 0.7F;
        } else {
            tileAlpha = 0.0F;
        }
        long contentIdDirty = dirtyFlags & 0x440L;
        long titleDirty = dirtyFlags & 0x500L;
        long subtitleDirty = dirtyFlags & 0x600L;
        // The event description goes to nameView and the event title to primaryView. The brand
        // title, logo path and show flag go to the nested logo binding, which renders them when
        // executeBindingsOn runs at the end.
        if ((dirtyFlags & 0x404L) != 0L) {
            TextViewBindingAdapter.setText(this.nameView, description);
            this.brandLogoBinding.setBrand(categoryTitle);
            this.brandLogoBinding.setLogoUrl(logoPath);
            this.brandLogoBinding.setShouldShowBrandLogo(shouldShowLogo);
            TextViewBindingAdapter.setText(this.primaryView, eventTitle);
        }
        // View.setAlpha exists only from API 11, so this guard skips it on older builds.
        if ((dirtyFlags & 0x410L) != 0L && ViewDataBinding.getBuildSdkInt() >= 11) {
            this.nameView.setAlpha(textAlpha);
            this.secondaryView.setAlpha(textAlpha);
            this.primaryView.setAlpha(textAlpha);
        }
        // The placeholder drawable is looked up again on every image change and is passed along
        // with the URL.
        if ((dirtyFlags & 0x402L) != 0L) {
            ImageView imageView = this.imageView;
            ImageBindings.bindImageUrl(imageView, image,
                    AppCompatResources.getDrawable(imageView.getContext(), R.drawable.placeholder_image_16_9));
        }
        if (subtitleDirty != 0L) {
            TextViewBindingAdapter.setText(this.subtitleView, subtitle);
        }
        // This runs only on full invalidation, so the overlay is made visible and the click
        // listener attached once, not on every property change.
        if ((dirtyFlags & 0x400L) != 0L) {
            this.overlayBinding.setVisible(true);
            this.contentLayout.setOnClickListener(this.clickListener);
        }
        // The progress value is passed to the overlay binding's setAlpha.
        if ((dirtyFlags & 0x408L) != 0L) {
            this.overlayBinding.setAlpha(progressValue);
        }
        if ((dirtyFlags & 0x420L) != 0L && ViewDataBinding.getBuildSdkInt() >= 11) {
            this.contentLayout.setAlpha(tileAlpha);
        }
        if (contentIdDirty != 0L) {
            this.contentLayout.setTag(contentId);
        }
        if (titleDirty != 0L) {
            TextViewBindingAdapter.setText(this.secondaryView, title);
        }
        // The nested bindings run last, so the values pushed into them during this pass are
        // applied in the same frame.
        ViewDataBinding.executeBindingsOn(overlayBinding);
        ViewDataBinding.executeBindingsOn(brandLogoBinding);
    }

    /**
     * Every setter follows the same order: assign the field, OR its bit under the lock, notify its
     * property id, then request a rebind. The lock pairs with the snapshot-and-clear step in
     * executeBindings, so no bit is lost.
     */
    public void setActive(boolean active) {
        this.active = active;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(156);
        super.requestRebind();
    }

    public void setHit(@Nullable AlgoliaHit hit) {
        this.hit = hit;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(178);
        super.requestRebind();
    }

    public void setSubtitle(@Nullable String subtitle) {
        this.subtitle = subtitle;
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(187);
        super.requestRebind();
    }

    /**
     * Pending means this binding has dirty bits or either nested binding still has pending work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (overlayBinding.hasPendingBindings()) {
            return true;
        }
        if (brandLogoBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void setContentId(@Nullable String contentId) {
        this.contentId = contentId;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(233);
        super.requestRebind();
    }

    /**
     * The flags are overwritten, not ORed, with 0x400. That bit is in every update mask, so the
     * next pass rewrites all views, and both nested bindings are invalidated too.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x400L;
        }
        overlayBinding.invalidateAll();
        brandLogoBinding.invalidateAll();
        requestRebind();
    }

    public void setProgressValue(float progressValue) {
        this.progressValue = progressValue;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(240);
        super.requestRebind();
    }

    /**
     * Bit 0x80 is not in any executeBindings mask. The handler only matters when onItemClick reads
     * it.
     */
    public void setClickHandler(@Nullable SearchClickHandler clickHandler) {
        this.clickHandler = clickHandler;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(254);
        super.requestRebind();
    }

    public void setTextAlpha(float textAlpha) {
        this.textAlpha = textAlpha;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(326);
        super.requestRebind();
    }

    /**
     * Only local field 0 is observed. Any other id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return rootTileIconFieldChanged((AlphaVisibilityBinding) object, fieldId);
    }

    public void setImage(@Nullable String image) {
        this.image = image;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(131);
        super.requestRebind();
    }

    /**
     * The owner is forwarded to both nested bindings so they can observe lifecycle-bound data as
     * well.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        overlayBinding.setLifecycleOwner(lifecycleOwner);
        brandLogoBinding.setLifecycleOwner(lifecycleOwner);
    }

    public void setTitle(@Nullable String title) {
        this.title = title;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(331);
        super.requestRebind();
    }

    /**
     * The integer ids match the ids each setter notifies, and an unknown id returns false. A null
     * passed for the Float or Boolean ids throws a NullPointerException when it is unboxed.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (131 == variableId) {
            setImage((String) variable);
        } else if (178 == variableId) {
            setHit((AlgoliaHit) variable);
        } else if (240 == variableId) {
            setProgressValue((Float) variable);
        } else if (326 == variableId) {
            setTextAlpha((Float) variable);
        } else if (156 == variableId) {
            setActive((Boolean) variable);
        } else if (233 == variableId) {
            setContentId((String) variable);
        } else if (254 == variableId) {
            setClickHandler((SearchClickHandler) variable);
        } else if (331 == variableId) {
            setTitle((String) variable);
        } else {
            if (187 != variableId) {
                return false;
            }
            setSubtitle((String) variable);
        }
        return true;
    }

    /**
     * Slot order: 0 is the content ConstraintLayout, 1 the image, 2 the subtitle, 3 the frame
     * around the logo include, 4 to 6 the text views, 7 the overlay and 8 the logo binding. Tags
     * are cleared, the nested bindings are registered so they follow this binding, and
     * invalidateAll runs last so the first pass binds everything.
     */
    private AlgoliaHitTileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1,
                (FrameLayout) bindings[3],
                (TextView) bindings[6],
                (ImageView) bindings[1],
                (AlphaVisibilityBinding) bindings[7],
                (ConstraintLayout) bindings[0],
                (TextView) bindings[4],
                (TextView) bindings[5]
        );
        rootFrame.setTag(null);
        nameView.setTag(null);
        imageView.setTag(null);
        subtitleView = (TextView) bindings[2];
        subtitleView.setTag(null);
        brandLogoBinding = (BrandTileLogoBinding) bindings[8];
        setContainedBinding(brandLogoBinding);
        setContainedBinding(overlayBinding);
        contentLayout.setTag(null);
        secondaryView.setTag(null);
        primaryView.setTag(null);
        setRootTag(root);
        clickListener = new ItemClickListener(this, 1);
        invalidateAll();
    }
}
