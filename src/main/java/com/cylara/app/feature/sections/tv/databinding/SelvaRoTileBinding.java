/*
 * Binds a live-guide tile layout to one on-air-now item and four display inputs. Each setter
 * stores its value and ORs a bit into mDirtyFlags under the instance lock, then asks for a rebind.
 * executeBindings takes and clears those bits in one locked step, derives text, images, brand
 * colours, alphas and visibilities, and writes only the view groups whose masks match. The footer
 * and logo sub-bindings are registered as contained bindings, so lifecycle, invalidation and
 * pending-work checks reach them, and their own bindings run at the end of every pass.
 */
package com.cylara.app.feature.sections.tv.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.resources3.BR;
import com.cylara.commonui.bindinghelpers.VisibilityConverter;
import com.cylara.commonui.components.base.bindingadapter.ImageBindingAdapters;
import com.cylara.commonui.components.loader.ImageSize;
import com.cylara.commonui.components.ui.main.helper.GradientBackgroundEvent;
import com.cylara.commonui.components.ui.main.helper.GradientBackgroundTransitionBindingAdapter;
import com.cylara.data.model.api.bff.BffColor;
import com.cylara.data.model.api.bff.BffImage;
import com.cylara.data.model.api.bff.OnAirNowItem;
import com.cylara.data.model.api.bff.OnAirNowTile;

/**
 * Binds one live-guide tile: five variables (cardData, highlighted, gardatixEnabled, focused,
 * gradientEvent) plus two included layouts, the progress footer and the brand logo. Every setter
 * sets a dirty bit and requests a rebind; executeBindings later pushes only the views whose bits
 * are set.
 */
public class SelvaRoTileBinding extends TileCardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 13 is the size of the slot array that mapBindings fills; slots 11 and 12 hold the two
        // included layouts.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        // Slot 0, the root container, hosts the progress footer layout, whose binding lands in
        // slot 11.
        sIncludes.setIncludes(0, 
            new String[] {"live_guide_on_air_now_progress"},
            new int[] {11},
            new int[] {com.cylara.app.feature.sections.tv.R.layout.live_guide_on_air_now_progress});
        // Slot 10, the FrameLayout, hosts the brand logo layout, whose binding lands in slot 12.
        sIncludes.setIncludes(10, 
            new String[] {"brand_tile_logo"},
            new int[] {12},
            new int[] {com.cylara.app.feature.sections.tv.R.layout.brand_tile_logo});
        sViewsWithIds = null;
    }

    // Dirty bits: 0x1 footer, 0x2 cardData, 0x4 highlighted, 0x8 gardatixEnabled, 0x10 focused, 0x20 gradientEvent, 0x40 all
    private long mDirtyFlags = -1L;
    /**
     * Assigned once from slot 12 in the private constructor and then registered as a contained
     * binding.
     */
    @Nullable
    private final BrandLogoBinding brandLogo;

    /**
     * mapBindings walks the root's view tree into the 13-slot array, using sIncludes to bind the
     * two included layouts, and the private constructor casts those slots.
     */
    public SelvaRoTileBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    /**
     * Only a whole-object notice (BR._all) from the footer sets bit 0x1 and returns true, which
     * tells the framework to schedule a rebind; any other field id is ignored and returns false.
     */
    private boolean onChangeIncludedFooter(PercentBindingBase footer, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags in one locked step means a setter that runs during this
        // pass sets fresh bits for a later pass, and those bits are not lost.
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Snapshot the variables so every view written in this pass sees the same values.
        OnAirNowItem cardData = this.cardData;
        boolean highlighted = this.highlighted;
        boolean gardatixEnabled = this.gardatixEnabled;
        boolean focused = this.focused;
        GradientBackgroundEvent gradientEvent = this.gradientEvent;
        boolean labelTextVisible = false;
        BffColor brandDarkPrimary = null;
        int brandLightColor;
        String watchTagline;
        String title;
        float dividerAlpha;
        int brandDarkColor;
        float progress;
        String badgeLabel;
        BffImage image;
        String secondaryTitle;
        float containerAlpha;
        String brandDisplayTitle;
        String logoUrl;
        // 0x66 means cardData, highlighted, gradientEvent or all. For example, after
        // setHighlighted alone dirtyFlags is 0x4, 0x4 & 0x66 is 0x4, and this block runs.
        if ((dirtyFlags & 0x66L) != 0L) {
            // Records which highlighted branch was taken, in bits above 0x40: 0x100 and 0x1000
            // when highlighted, 0x80 and 0x800 otherwise. For example, invalidateAll's 0x40 with
            // highlighted true becomes 0x1140.
            if ((dirtyFlags & 0x44L) != 0L) {
                long highlightFlags;
                long alphaFlags;
                if (highlighted) {
                    highlightFlags = dirtyFlags | 0x100L;
                    alphaFlags = 4096L;
                } else {
                    highlightFlags = dirtyFlags | 0x80L;
                    alphaFlags = 2048L;
                }
                dirtyFlags = highlightFlags | alphaFlags;
            }
            OnAirNowTile tile;
            // A null cardData gives a null tile, and every value derived from the tile falls back
            // to null, 0 or 0.0.
            if (cardData != null) {
                tile = cardData.getTile();
            } else {
                tile = null;
            }
            // Text, images, logo and progress are read only when cardData or all is dirty (0x42).
            // The writes below use the same mask, so the null fallbacks in the else branch are
            // never pushed to views.
            if ((dirtyFlags & 0x42L) != 0L) {
                BffImage whiteBrandLogo;
                if (tile != null) {
                    watchTagline = tile.getWatchTagline();
                    title = tile.getTitle();
                    whiteBrandLogo = tile.getWhiteBrandLogo();
                    brandDisplayTitle = tile.getBrandDisplayTitle();
                    progress = tile.getProgress();
                    badgeLabel = tile.getBadge();
                    image = tile.getImage();
                    secondaryTitle = tile.getSecondaryTitle();
                } else {
                    watchTagline = null;
                    title = null;
                    whiteBrandLogo = null;
                    brandDisplayTitle = null;
                    badgeLabel = null;
                    image = null;
                    secondaryTitle = null;
                    progress = 0.0F;
                }
                // When the tile has no white brand logo, logoUrl is null, and both the logo layout
                // and the badge image receive null.
                if (whiteBrandLogo != null) {
                    logoUrl = whiteBrandLogo.getImageUrl();
                } else {
                    logoUrl = null;
                }
            } else {
                watchTagline = null;
                title = null;
                logoUrl = null;
                brandDisplayTitle = null;
                badgeLabel = null;
                image = null;
                secondaryTitle = null;
                progress = 0.0F;
            }
            // Brand colours are read whenever this block runs, not only on a cardData change,
            // because bindGradientBackground below needs them on every highlight or gradient
            // change. A missing colour gives 0.
            BffColor brandLightPrimary;
            if (tile != null) {
                brandDarkPrimary = tile.getBrandDarkPrimary();
                brandLightPrimary = tile.getBrandLightPrimary();
            } else {
                brandLightPrimary = null;
            }
            if (brandDarkPrimary != null) {
                brandDarkColor = brandDarkPrimary.getColor();
            } else {
                brandDarkColor = 0;
            }
            brandLightColor = brandLightPrimary != null ? brandLightPrimary.getColor() : 0;
            // Highlighted tiles get a fully opaque container and a 0.5 divider; others get 0.7 and
            // 0.35. The 0.0 fallbacks are not applied, because the alpha writes use the same 0x44
            // mask.
            if ((dirtyFlags & 0x44L) != 0L) {
                dividerAlpha = highlighted ? 0.5F : 0.35F;
                containerAlpha = highlighted ? 1.0F : 0.7F;
            } else {
                dividerAlpha = 0.0F;
                containerAlpha = 0.0F;
            }
        } else {
            badgeLabel = null;
            image = null;
            brandDisplayTitle = null;
            logoUrl = null;
            secondaryTitle = null;
            title = null;
            watchTagline = null;
            brandLightColor = 0;
            dividerAlpha = 0.0F;
            containerAlpha = 0.0F;
            brandDarkColor = 0;
            progress = 0.0F;
        }
        // 0x58 is gardatixEnabled, focused or all. It records which gardatixEnabled branch applies,
        // and that branch decides the label visibility below.
        long gardatixFlags = dirtyFlags & 0x58L;
        if (gardatixFlags != 0L && gardatixFlags != 0L) {
            if (gardatixEnabled) {
                dirtyFlags |= 0x400L;
            } else {
                dirtyFlags |= 0x200L;
            }
        }
        // Focused or all.
        long focusedFlags = dirtyFlags & 0x50L;
        // True only when gardatixEnabled is set and the tile is not focused. With gardatixEnabled
        // false the 0x400 bit is never added, so the result stays false.
        boolean notFocused = (dirtyFlags & 0x400L) != 0L ? !focused : false;
        long labelFlags = dirtyFlags & 0x58L;
        // When gardatixEnabled is false, labelTextVisible keeps its default of false, so the label
        // is hidden whether or not the tile is focused.
        if (labelFlags != 0L && gardatixEnabled) {
            labelTextVisible = notFocused;
        }
        // Alphas are applied only when highlighted or all is dirty, and only on SDK 11 or later,
        // the level where View.setAlpha exists.
        if ((dirtyFlags & 0x44L) != 0L && ViewDataBinding.getBuildSdkInt() >= 11) {
            this.tileContainer.setAlpha(containerAlpha);
            this.divider.setAlpha(dividerAlpha);
        }
        if ((dirtyFlags & 0x66L) != 0L) {
            // The gradient depends on gradientEvent, the highlight state and both brand colours,
            // so it reruns when any of cardData, highlighted or gradientEvent changes.
            GradientBackgroundTransitionBindingAdapter.bindGradientBackground(this.tileContainer, gradientEvent, highlighted, brandLightColor, brandDarkColor);
        }
        // One cardData change refreshes all text, images, logo and progress together. The same
        // logoUrl feeds both the included logo layout and the small badge image, and
        // brandDisplayTitle describes both.
        if ((0x42L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.badgeText, badgeLabel);
            ImageBindingAdapters.setBffImage(this.thumbnail, image, ImageSize.SMALL_MEDIUM);
            this.brandLogo.setContentDescription(brandDisplayTitle);
            this.brandLogo.setLogoUrl(logoUrl);
            ImageBindingAdapters.setLogoImageSmall(this.badge, logoUrl);
            this.includedFooter.setPercent(progress);
            TextViewBindingAdapter.setText(this.labelText, secondaryTitle);
            TextViewBindingAdapter.setText(this.titleText, title);
            TextViewBindingAdapter.setText(this.metaText, watchTagline);
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.badge.setContentDescription(brandDisplayTitle);
            }
        }
        // Subtitle and duration show only while the tile is focused.
        if (focusedFlags != 0L) {
            this.subtitleText.setVisibility(VisibilityConverter.toVisibility(focused));
            this.durationText.setVisibility(VisibilityConverter.toVisibility(focused));
        }
        // 0x48 means gardatixEnabled or all. Divider, badge and meta text follow gardatixEnabled
        // directly and do not depend on focus.
        if ((0x48L & dirtyFlags) != 0L) {
            this.divider.setVisibility(VisibilityConverter.toVisibility(gardatixEnabled));
            this.badge.setVisibility(VisibilityConverter.toVisibility(gardatixEnabled));
            this.metaText.setVisibility(VisibilityConverter.toVisibility(gardatixEnabled));
        }
        // Only a full invalidation (0x40) makes the logo visible; none of the setters reaches this
        // line.
        if ((dirtyFlags & 0x40L) != 0L) {
            this.brandLogo.setVisible(Boolean.TRUE);
        }
        // The 0x58 mask lets a focus change alone update the label. For example, with
        // gardatixEnabled true and focused false the label shows. setFocused(true) then gives
        // dirtyFlags 0x10, the 0x400 bit is added, notFocused is false, and the label hides.
        if (labelFlags != 0L) {
            this.labelText.setVisibility(VisibilityConverter.toVisibility(labelTextVisible));
        }
        // The included layouts flush their own pending bindings after this tile has pushed values
        // into them, so those values show in the same pass.
        executeBindingsOn(includedFooter);
        executeBindingsOn(brandLogo);
    }

    /**
     * Like every setter here, it stores the value before setting the dirty bit, so a pass that
     * sees the bit also sees the value. There is no equality check, so setting the same value
     * again still triggers a rebind.
     */
    @Override
    public void setGradientEvent(@Nullable com.cylara.commonui.components.ui.main.helper.GradientBackgroundEvent GradientEvent) {
        this.gradientEvent = GradientEvent;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.gradientEvent);
        super.requestRebind();
    }

    @Override
    public void setHighlighted(boolean Highlighted) {
        this.highlighted = Highlighted;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.highlighted);
        super.requestRebind();
    }

    @Override
    public void setFocused(boolean Focused) {
        this.focused = Focused;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.focused);
        super.requestRebind();
    }

    /**
     * Construction ends in invalidateAll, which leaves 0x40, so this returns true until the first
     * pass. Pending work in either included layout also counts.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedFooter.hasPendingBindings()) {
            return true;
        }
        if (brandLogo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setGardatixEnabled(boolean GardatixEnabled) {
        this.gardatixEnabled = GardatixEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.gardatixEnabled);
        super.requestRebind();
    }

    /**
     * Assigns rather than ORs 0x40, because every mask in executeBindings contains that bit, so
     * one flag makes each view group rewrite.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        includedFooter.invalidateAll();
        brandLogo.invalidateAll();
        requestRebind();
    }

    @Override
    public void setCardData(@Nullable com.cylara.data.model.api.bff.OnAirNowItem CardData) {
        this.cardData = CardData;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.cardData);
        super.requestRebind();
    }

    /**
     * Local field 0 is the footer, the only observed field, since the superclass constructor
     * receives a count of 1.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeIncludedFooter((PercentBindingBase) object, fieldId);
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both included layouts get the same owner as this tile.
        includedFooter.setLifecycleOwner(lifecycleOwner);
        brandLogo.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Dispatches by BR id. An id this layout does not declare returns false and changes nothing.
     * The three boolean variables are unboxed from Boolean, so they need a non-null value.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.cardData == variableId) {
            setCardData((com.cylara.data.model.api.bff.OnAirNowItem) variable);
        }
        else if (BR.highlighted == variableId) {
            setHighlighted((java.lang.Boolean) variable);
        }
        else if (BR.gardatixEnabled == variableId) {
            setGardatixEnabled((java.lang.Boolean) variable);
        }
        else if (BR.focused == variableId) {
            setFocused((java.lang.Boolean) variable);
        }
        else if (BR.gradientEvent == variableId) {
            setGradientEvent((com.cylara.commonui.components.ui.main.helper.GradientBackgroundEvent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    private SelvaRoTileBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast in the superclass's parameter order, not in slot order. Slot 11 is the
        // footer binding.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.FrameLayout) bindings[10]
            , (android.view.View) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (PercentBindingBase) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        // Clearing the tags removes the markers that mapBindings used to find these views.
        this.tileContainer.setTag(null);
        this.badgeText.setTag(null);
        this.subtitleText.setTag(null);
        this.imageContainer.setTag(null);
        this.divider.setTag(null);
        this.thumbnail.setTag(null);
        this.brandLogo = (BrandLogoBinding) bindings[12];
        setContainedBinding(this.brandLogo);
        this.badge.setTag(null);
        // Registering the footer as a contained binding ties it to this binding, as was done for
        // the logo above.
        setContainedBinding(this.includedFooter);
        this.labelText.setTag(null);
        this.durationText.setTag(null);
        this.titleText.setTag(null);
        this.metaText.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first pass fills every view and sets the logo visible.
        invalidateAll();
    }
}
