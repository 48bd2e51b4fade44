/*
 * Copies a TalriTorItem onto a card's description, logo alt text, lock icon, button and root
 * content description. Construction maps 14 views, passes them to ItemDataBindingBase and marks
 * everything dirty. setItem ORs in the item bit and requests a rebind. executeBindings swaps
 * mDirtyFlags to 0 under the lock, reads the item and its CTA, then writes the views. Every entry
 * point touches mDirtyFlags only inside synchronized(this).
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
 * Binds one TalriTorItem to the player card layout, where the button is a base-class view cast
 * to AppCompatButton.
 */
public class PlayerItemBinding extends ItemDataBindingBase  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Id-matched views fill slots 5 to 13; the views executeBindings writes fill tagged slots
        // 0 to 4, with 0 being the root.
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
    }
    /**
     * -1L sets all bits so the binding counts as pending from the start; invalidateAll then
     * narrows this to 0x2.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ImageView mboundView2;

    public PlayerItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the slot count, indices 0 through 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private PlayerItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base receives the button from slot 4 typed only as View; executeBindings casts it to
        // AppCompatButton, so that layout slot must hold one or binding throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[4]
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
        this.ctaBtn.setTag(null);
        this.descriptionView.setTag(null);
        this.logoAltTextView.setTag(null);
        // The lock icon at slot 2 has no base-class field, so this class keeps it itself.
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending bits with 0x2, which still triggers a full rebind because
                // executeBindings tests against 0x3.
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
        // Only BR.item is accepted; any other id leaves the binding unchanged and returns false.
        if (BR.item == variableId) {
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
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged informs callbacks registered on this binding before the rebind is
        // scheduled.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, since the base was given a field count of 0, so no change ever
        // needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.talritor.TalriTorItem Item = this.item;
        java.lang.String itemCtaText = null;
        int itemCtaColor = 0;
        app.talritor.CtaButton itemCta = null;
        boolean itemLocked = false;
        java.lang.String itemAriaLabel = null;
        boolean itemCtaVisible1 = false;
        int itemDescriptionColor1 = 0;
        java.lang.String itemLogoAltText1 = null;
        java.lang.String itemDescription1 = null;

        // Both bits lead to the same work. Example: flags 0x1 after setItem, or 0x2 after
        // invalidateAll, each give a nonzero result with 0x3, and every view is written.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null item leaves texts null, colors 0 (transparent) and the visibility flags
                // false, which clears the card.
                if (Item != null) {
                    // read item.descriptionColor
                    itemDescriptionColor1 = Item.getDescriptionColor();
                    // read item.description
                    itemDescription1 = Item.getDescription();
                    // read item.cta
                    itemCta = Item.getCta();
                    // read item.logoAltText
                    itemLogoAltText1 = Item.getLogoAltText();
                    // read item.locked
                    itemLocked = Item.getLocked();
                    // read item.ariaLabel
                    itemAriaLabel = Item.getAriaLabel();
                }


                // A null CTA keeps its text null, its tint 0 and its visibility input false.
                if (itemCta != null) {
                    // read item.cta.visible
                    itemCtaVisible1 = itemCta.isVisible();
                    // read item.cta.color
                    itemCtaColor = itemCta.getColor();
                    // read item.cta.text
                    itemCtaText = itemCta.getText();
                }


        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Tinting needs API 21; below that this step is skipped and the button's background
            // stays as it was.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                ((AppCompatButton) this.ctaBtn).setBackgroundTintList(Converters.convertColorToColorStateList(itemCtaColor));
            }
                androidx.databinding.adapters.TextViewBindingAdapter.setText((AppCompatButton) this.ctaBtn, itemCtaText);
            ((AppCompatButton) this.ctaBtn).setVisibility(VisibilityConverter.toVisibility(itemCtaVisible1));
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionView, itemDescription1);

                this.descriptionView.setTextColor(itemDescriptionColor1);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.logoAltTextView, itemLogoAltText1);
            this.mboundView2.setVisibility(VisibilityConverter.toVisibility(itemLocked));
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.root.setContentDescription(itemAriaLabel);
            }
        }
    }

    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
