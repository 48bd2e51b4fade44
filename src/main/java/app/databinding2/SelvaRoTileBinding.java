/*
 * Binds an on-air-now tile. From an OnAirNowItem's tile it sets titles, the badge, brand logos and
 * the brand gradient colors, and from the active, highlighted and expanded flags it sets alphas
 * and view visibility. Each setter stores into a field of HeroBindingBase, sets one dirty bit and
 * requests a rebind. executeBindings snapshots and clears the bits, updates only the views whose
 * masks intersect them, and then flushes the two included bindings. The container's click listener
 * is an ItemClickListener built with this binding as its callback, and onItemClick passes the
 * current item to the stored EventHandler.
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
import app.binding5.BrandTileLogoBinding;
import app.image.ImageBindingAdapter;
import app.images.ImageDimension;
import app.listeners2.ItemClickListener;
import app.ui.components.AlphaVisibilityBinding;
import com.cylara.commonui.components.ui.main.helper.GradientBackgroundEvent;
import com.cylara.commonui.components.ui.main.helper.GradientBackgroundTransitionBindingAdapter;
import com.cylara.commonui.components.ui.main.helper.ViewBindingAdapterKt;
import com.cylara.data.model.api.bff.BffImage;
import com.cylara.data.model.api.bff.GradientColor;
import com.cylara.data.model.api.bff.OnAirNowItem;
import com.cylara.data.model.api.bff.OnAirNowTile;
import com.nbcu.tve.bravotv.androidtv.R;
import events.EventHandler;

public class SelvaRoTileBinding extends HeroBindingBase implements ItemClickListener.OnItemClickCallback {

    @Nullable
    private static final SparseIntArray viewIdMap;

    @NonNull
    private final ConstraintLayout container;

    @Nullable
    private final BrandTileLogoBinding progressBinding;

    @Nullable
    private final View.OnClickListener clickListener;

    /**
     * Bits: 1 searchBar property change, 2 content item, 4 large/active, 8 event handler, 16
     * mIsHighlighted, 32 mIsExpanded, 64 gradient event, 128 full rebind; bits 256 to 8192 are
     * only recorded inside executeBindings.
     */
    private long dirtyFlags;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;

    static {
        // Thirteen binding slots. The view in slot 0 hosts the live_guide_on_now_progress include,
        // bound into slot 11, and the view in slot 10 hosts brand_tile_logo_view, bound into slot
        // 12.
        includedLayouts = new ViewDataBinding.IncludedLayouts(13);
        includedLayouts.setIncludes(0, new String[]{"live_guide_on_now_progress"}, new int[]{11}, new int[]{R.layout.live_guide_on_now_progress});
        includedLayouts.setIncludes(10, new String[]{"brand_tile_logo_view"}, new int[]{12}, new int[]{R.layout.brand_tile_logo_view});
        viewIdMap = null;
    }

    public SelvaRoTileBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, includedLayouts, viewIdMap));
    }

    @Override
    public final void onItemClick(int viewIndex, View view) {
        // The handler and item are read at click time, so setting a handler needs no view update.
        // With no handler the click is ignored, and a null item is passed to the handler as is.
        EventHandler<OnAirNowItem> eventHandler = this.mContentResource;
        OnAirNowItem contentItem = this.mContentItem;
        boolean handled = eventHandler != null;
        if (handled) {
            eventHandler.handle(contentItem);
        }
    }

    @Override
    public void setContentResource(@Nullable EventHandler<OnAirNowItem> eventHandler) {
        this.mContentResource = eventHandler;
        synchronized (this) {
            // Bit 8 is in no mask of executeBindings; it only makes hasPendingBindings report true
            // until the next pass.
            this.dirtyFlags |= 8L;
        }
        notifyPropertyChanged(92);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        OnAirNowTile tile;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Fields are read once into locals, so one pass works from a consistent set even if a
        // setter runs meanwhile.
        OnAirNowItem contentItem = this.mContentItem;
        boolean active = this.mIsActive;
        boolean highlighted = this.mIsHighlighted;
        boolean expanded = this.mIsExpanded;
        GradientBackgroundEvent gradient = this.mGradientEvent;

        String watchTagline = null;
        String brand = null;
        BffImage brandLogo = null;
        String title = null;
        String imageUrl = null;
        float primaryAlpha = 0.0f;
        float progress = 0.0f;
        float secondaryAlpha = 0.0f;
        int lightColor = 0;
        String badge = null;
        BffImage showBrandImage = null;
        String show = null;
        int darkColor = 0;

        long dirtyFlags3;
        // 198 = 128|64|4|2: content, active state and gradient all feed the gradient background
        // call, so they share this block.
        if ((dirtyFlags & 198L) != 0) {
            if ((dirtyFlags & 132L) != 0) {
                if (active) {
                    dirtyFlags |= 512L;
                    dirtyFlags3 = 8192L;
                }
                else {
                    dirtyFlags |= 256L;
                    dirtyFlags3 = 4096L;
                }
                dirtyFlags |= dirtyFlags3;
            }
            // A null item or tile leaves every text and image null and both gradient colors 0.
            if (contentItem != null) {
                tile = contentItem.getTile();
            }
            else {
                tile = null;
            }
            // 130 = 128|2: tile texts and images are read only when the item changed or on a full
            // rebind.
            if ((dirtyFlags & 130L) != 0) {
                if (tile != null) {
                    watchTagline = tile.getWatchTagline();
                    title = tile.getTitle();
                    showBrandImage = tile.getWhiteBrandLogo();
                    brand = tile.getBrandDisplayTitle();
                    progress = tile.getProgress();
                    badge = tile.getBadge();
                    brandLogo = tile.getImage();
                    show = tile.getSecondaryTitle();
                }
                if (showBrandImage != null) {
                    imageUrl = showBrandImage.getImageUrl();
                }
            }
            GradientColor contentColor = null;
            GradientColor brandColor = null;
            if (tile != null) {
                contentColor = tile.getBrandDarkPrimary();
                brandColor = tile.getBrandLightPrimary();
            }
            if (contentColor != null) {
                darkColor = contentColor.getColor();
            }

            if (brandColor != null) {
                lightColor = brandColor.getColor();
            }

            // 132 = 128|4. Example: active gives divider alpha 0.5 and container alpha 1.0;
            // inactive gives 0.35 and 0.7.
            if ((dirtyFlags & 132L) != 0) {
                primaryAlpha = active ? 0.5f : 0.35f;
                secondaryAlpha = active ? 1.0f : 0.7f;
            }
        }

        // 176 = 128|32|16, the two flag bits plus full rebind; bit 2048 records a true
        // mIsHighlighted for the tagline test below.
        long dirtyFlags2 = dirtyFlags & 176L;
        if (dirtyFlags2 != 0 && dirtyFlags2 != 0) {
            if (highlighted) {
                dirtyFlags |= 2048L;
            }
            else {
                dirtyFlags |= 1024L;
            }
        }

        // 160 = 128|32, the mIsExpanded bit plus full rebind.
        boolean expandedChanged = (dirtyFlags & 160L) != 0L;
        long dirtyFlags1 = dirtyFlags & 176L;
        // The secondary title shows only while highlighted and not expanded.
        boolean showTagline = dirtyFlags1 != 0L && (highlighted && (dirtyFlags & 2048) != 0 && !expanded);

        if ((dirtyFlags & 130L) != 0L) {
            TextViewBindingAdapter.setText(this.titleView, badge);
            ImageBindingAdapters.bindBffImage(this.logoView, brandLogo, ImageDimension.SMALL_MEDIUM);
            // Values pushed into the included progressBinding here are rendered when
            // executeBindingsOn runs at the end of this pass.
            this.progressBinding.setBrand(brand);
            this.progressBinding.setLogoUrl(imageUrl);
            ImageBindingAdapter.bindSmallLogoImageUrl(this.backgroundView, imageUrl);
            this.searchBar.setAlpha(progress);
            TextViewBindingAdapter.setText(this.primaryText, show);
            TextViewBindingAdapter.setText(this.tertiaryText, title);
            TextViewBindingAdapter.setText(this.footerText, watchTagline);
            // The brand name also serves as the background image's content description, behind an
            // API 4 check.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.backgroundView.setContentDescription(brand);
            }
        }

        if (expandedChanged) {
            ViewBindingAdapterKt.setVisible(this.subtitleView, expanded);
            ViewBindingAdapterKt.setVisible(this.secondaryText, expanded);
        }

        // View alpha requires API 11, so older builds skip it.
        if ((dirtyFlags & 132L) != 0L && ViewDataBinding.getBuildSdkInt() >= 11) {
            this.dividerView.setAlpha(primaryAlpha);
            this.container.setAlpha(secondaryAlpha);
        }

        // 144 = 128|16: these three views follow mIsHighlighted.
        if ((dirtyFlags & 144L) != 0L) {
            ViewBindingAdapterKt.setVisible(this.dividerView, highlighted);
            ViewBindingAdapterKt.setVisible(this.backgroundView, highlighted);
            ViewBindingAdapterKt.setVisible(this.footerText, highlighted);
        }

        // Bit 128 only: the listener, the brand-logo flag and searchBar visibility are constants,
        // set on the first pass and after invalidateAll.
        if ((dirtyFlags & 128L) != 0L) {
            this.container.setOnClickListener(this.clickListener);
            this.progressBinding.setShouldShowBrandLogo(Boolean.TRUE);
            this.searchBar.setVisible(true);
        }

        if ((dirtyFlags & 198L) != 0L) {
            // Receives the active flag and both brand colors; with no tile both colors are 0.
            GradientBackgroundTransitionBindingAdapter.bindGradientBackground(this.container, gradient, active, lightColor, darkColor);
        }

        if (dirtyFlags1 != 0L) {
            ViewBindingAdapterKt.setVisible(this.primaryText, showTagline);
        }

        // Included bindings are flushed last so they apply the values this pass just set within
        // the same pass.
        ViewDataBinding.executeBindingsOn(this.searchBar);
        ViewDataBinding.executeBindingsOn(this.progressBinding);
    }

    @Override
    public void setGradientEvent(@Nullable GradientBackgroundEvent gradientBackgroundEvent) {
        this.mGradientEvent = gradientBackgroundEvent;
        synchronized (this) {
            this.dirtyFlags |= 64L;
        }
        notifyPropertyChanged(111);
        super.requestRebind();
    }

    @Override
    public void setHighlighted(boolean highlighted) {
        this.mIsExpanded = highlighted;
        synchronized (this) {
            this.dirtyFlags |= 32L;
        }
        notifyPropertyChanged(157);
        super.requestRebind();
    }

    @Override
    public void setExpanded(boolean expanded) {
        this.mIsHighlighted = expanded;
        synchronized (this) {
            this.dirtyFlags |= 16L;
        }
        notifyPropertyChanged(170);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending means this binding or either included binding has changes not yet applied.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.searchBar.hasPendingBindings()) {
            return true;
        }
        if (this.progressBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setContentItem(@Nullable OnAirNowItem onAirNowItem) {
        this.mContentItem = onAirNowItem;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(178);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs because bit 128 is in every mask; the included bindings are
            // invalidated too so they redraw in full.
            this.dirtyFlags = 128L;
        }
        this.searchBar.invalidateAll();
        this.progressBinding.invalidateAll();
        requestRebind();
    }

    public void setLarge(boolean large) {
        this.mIsActive = large;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        // 156 is the id setVariable maps to this setter.
        notifyPropertyChanged(156);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, an AlphaVisibilityBinding, is observed; any other local field id is
        // ignored.
        if (localFieldId != 0) {
            return false;
        }
        return onStateChanged((AlphaVisibilityBinding) object, fieldId);
    }

    private boolean onStateChanged(AlphaVisibilityBinding alphaVisibilityBinding, int fieldId) {
        // Only a whole-object change (field id 0) is handled. It sets bit 1, which no mask in
        // executeBindings tests, and returning true makes ViewDataBinding request a rebind.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Included bindings get the same owner so their observers follow this binding's lifecycle.
        this.searchBar.setLifecycleOwner(lifecycleOwner);
        this.progressBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (178 == variableId) {
            setContentItem((OnAirNowItem) variable);
        } else if (156 == variableId) {
            // Boolean variables must be non-null, because unboxing null throws
            // NullPointerException.
            setLarge((Boolean) variable);
        } else if (92 == variableId) {
            setContentResource((EventHandler) variable);
        } else if (170 == variableId) {
            setExpanded((Boolean) variable);
        } else if (157 == variableId) {
            setHighlighted((Boolean) variable);
        } else {
            if (111 != variableId) {
                return false;
            }
            setGradientEvent((GradientBackgroundEvent) variable);
        }
        return true;
    }

    private SelvaRoTileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 2, 8, 10, 4, 1, 7, 11, 6, 9, 5 and 3 fill HeroBindingBase's views in its parameter
        // order; slot 0 is the container and slot 12 the progress binding.
        super(bindingComponent, root, 1, (TextView) bindings[2], (TextView) bindings[8],
              (FrameLayout) bindings[10], (View) bindings[4], (ImageView) bindings[1], (ImageView) bindings[7],
              (AlphaVisibilityBinding) bindings[11], (TextView) bindings[6], (TextView) bindings[9],
              (TextView) bindings[5], (TextView) bindings[3]);
        // Overwritten at once by invalidateAll at the end of the constructor, which leaves only
        // bit 128.
        this.dirtyFlags = -1L;
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.frameContainer.setTag(null);
        this.dividerView.setTag(null);
        this.logoView.setTag(null);
        this.container = (ConstraintLayout) bindings[0];
        this.container.setTag(null);
        this.progressBinding = (BrandTileLogoBinding) bindings[12];
        // Links the included binding so its rebind requests are routed through this one.
        setContainedBinding(this.progressBinding);
        this.backgroundView.setTag(null);
        setContainedBinding(this.searchBar);
        this.primaryText.setTag(null);
        this.secondaryText.setTag(null);
        this.tertiaryText.setTag(null);
        this.footerText.setTag(null);
        setRootTag(root);
        // Created before invalidateAll so the first pass (bit 128) can attach it to the container;
        // onItemClick ignores the view index, so the 1 passed here has no effect there.
        this.clickListener = new ItemClickListener(this, 1);
        invalidateAll();
    }
}
