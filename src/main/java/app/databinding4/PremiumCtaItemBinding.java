/*
 * Fills a premium card from one TalriTorItem in the same way as the item bindings around it, but
 * with 15 mapped slots. The view found by the ctaBtn id goes to ItemDataBindingBase's button slot.
 * The button executeBindings writes is the tagged AppCompatButton at slot 4, kept here as
 * mboundView4. Dirty bits in mDirtyFlags, guarded by synchronized(this), link setItem and
 * invalidateAll to the next executeBindings.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;

import app.resources3.BR;
import app.ids2.IdResources;
import com.cylara.commonui.bindinghelpers.VisibilityConverter;

/**
 * Binds one TalriTorItem to a premium card layout; unlike the player item layouts, this one
 * owns the button as its own bound view at index 4.
 */
public class PremiumCtaItemBinding extends ItemDataBindingBase  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-matched views fill slots 5 to 14, with the ctaBtn id at 14; the tagged slots 0 to 4 are
     * the ones bound to item data.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(IdResources.endBorderView, 5);
        sViewsWithIds.put(IdResources.mainLayout, 6);
        sViewsWithIds.put(IdResources.mainImageView, 7);
        sViewsWithIds.put(IdResources.previewContainer, 8);
        sViewsWithIds.put(IdResources.playerVideoView, 9);
        sViewsWithIds.put(IdResources.popOutImageView, 10);
        sViewsWithIds.put(IdResources.mainImageScrimView, 11);
        sViewsWithIds.put(IdResources.metadataLayout, 12);
        sViewsWithIds.put(IdResources.logoImageView, 13);
        sViewsWithIds.put(IdResources.ctaBtn, 14);
    }
    /**
     * All bits set at first, so hasPendingBindings is true until the first executeBindings clears
     * the flags; 0x1 is the item bit and 0x2 the full-rebind bit.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ImageView mboundView2;
    /**
     * The button that receives CTA text, visibility and tint; the view in the base class's button
     * slot is not written by this class.
     */
    @NonNull
    private final AppCompatButton mboundView4;

    public PremiumCtaItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots, 0 through 14, one more than the player item layouts because of the extra
        // ctaBtn id mapping.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private PremiumCtaItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 14 fills the base's first view parameter, where the player item bindings pass slot
        // 4, so base-class code reaching that view gets the id-matched one, not mboundView4.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[14]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[13]
            , (android.view.View) bindings[11]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[12]
            , (com.brilelix.uicvideoplayer.ui.ExoPlayerVideoView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (com.cylara.app.feature.premium.mobile.ui.MobilePremiumItemLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[8]
            );
        this.descriptionView.setTag(null);
        this.logoAltTextView.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        // The direct AppCompatButton cast means slot 4 must hold that type or construction throws
        // ClassCastException.
        this.mboundView4 = (androidx.appcompat.widget.AppCompatButton) bindings[4];
        this.mboundView4.setTag(null);
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces pending bits with 0x2; the 0x3 mask in executeBindings still takes it
                // as a full rebind.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            // A non-TalriTorItem value throws ClassCastException here; null is accepted and clears
            // the card.
            setItem((app.talritor.TalriTorItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable app.talritor.TalriTorItem Item) {
        this.item = Item;
        synchronized(this) {
            // Example: flags 0x2 after construction become 0x3; executeBindings takes 0x3, resets
            // to 0 and binds every view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (count 0 in the base call), so this never asks for a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Swapping the flags to 0 inside the lock means a concurrent setItem after this point sets
        // a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.talritor.TalriTorItem Item = this.item;
        boolean itemCtaVisible = false;
        java.lang.String itemCtaText1 = null;
        int itemDescriptionColor1 = 0;
        app.talritor.CtaButton itemCta4 = null;
        int itemCtaColor1 = 0;
        java.lang.String itemLogoAltText1 = null;
        boolean itemLocked1 = false;
        java.lang.String itemDescription1 = null;
        java.lang.String itemAriaLabel1 = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null item leaves description and alt text null, colors 0 (transparent), and
                // both visibility inputs false.
                if (Item != null) {
                    // read item.descriptionColor
                    itemDescriptionColor1 = Item.getDescriptionColor();
                    // read item.description
                    itemDescription1 = Item.getDescription();
                    // read item.cta
                    itemCta4 = Item.getCta();
                    // read item.logoAltText
                    itemLogoAltText1 = Item.getLogoAltText();
                    // read item.locked
                    itemLocked1 = Item.getLocked();
                    // read item.ariaLabel
                    itemAriaLabel1 = Item.getAriaLabel();
                }


                // Without a CTA the button gets null text, a 0 tint and visibility from false.
                if (itemCta4 != null) {
                    // read item.cta.visible
                    itemCtaVisible = itemCta4.isVisible();
                    // read item.cta.color
                    itemCtaColor1 = itemCta4.getColor();
                    // read item.cta.text
                    itemCtaText1 = itemCta4.getText();
                }


        }
        if ((dirtyFlags & 0x3L) != 0) {

                this.descriptionView.setTextColor(itemDescriptionColor1);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionView, itemDescription1);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.logoAltTextView, itemLogoAltText1);
            this.mboundView2.setVisibility(VisibilityConverter.toVisibility(itemLocked1));
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, itemCtaText1);
            this.mboundView4.setVisibility(VisibilityConverter.toVisibility(itemCtaVisible));
            // The tint needs API 21; older builds skip it and keep the button's own background.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.mboundView4.setBackgroundTintList(Converters.convertColorToColorStateList(itemCtaColor1));
            }
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.root.setContentDescription(itemAriaLabel1);
            }
        }
    }

    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
