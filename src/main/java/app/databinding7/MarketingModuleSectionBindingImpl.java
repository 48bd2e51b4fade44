/*
 * Binds a MarketingModule item to a marketing section layout and drives an included action-buttons
 * binding. setItem stores the item and raises dirty bit 0x2, invalidateAll raises 0x4, and a
 * change reported by the included binding raises 0x1. executeBindings snapshots and clears those
 * bits, reads the item's fields once when 0x2 or 0x4 is set, derives text and visibility values,
 * pushes them to the views and the included binding, and always lets the included binding run its
 * own pending work last. This binding and the included one share the lifecycle owner and the
 * pending-bindings check.
 */
package app.databinding7;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.lifecycle.LifecycleOwner;

import app.resources3.BR;
import app.res4.LayoutResources;
import app.res4.ResourceIds;
import app.res4.StringResourceIds;
import com.cylara.commonui.components.ui.main.helper.ViewBindingAdapterKt;
import marketing.CtaButtonState;
import marketing.MarketingModule;

public class MarketingModuleSectionBindingImpl extends MarketingSectionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seventeen binding slots; the LinearLayout in slot 1 hosts the included action-buttons
        // layout, whose binding lands in slot 9.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(1, 
            new String[] {"adapter_section_marketing_module_cta_tv_section"},
            new int[] {9},
            new int[] {LayoutResources.adapter_section_marketing_module_cta_tv_section});
        // Views that have ids but no expressions are mapped to slots 10 through 16 so the
        // constructor can hand them to the base class.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.mainLayout, 10);
        sViewsWithIds.put(ResourceIds.playerVideoView, 11);
        sViewsWithIds.put(ResourceIds.mainImageView, 12);
        sViewsWithIds.put(ResourceIds.logoImageView, 13);
        sViewsWithIds.put(ResourceIds.sponsorLogoImageView, 14);
        sViewsWithIds.put(ResourceIds.playlistIconView, 15);
        sViewsWithIds.put(com.nbcu.tve.bravotv.androidtv.R.id.sponsorLogoFallbackTextView, 16);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView7;

    public MarketingModuleSectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private MarketingModuleSectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 reserves observer slot 0 for the included actionButtons
        // binding, which onFieldChange routes to onDataChanged.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[4]
            , (app.databinding7.ActionButtonsBinding) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.FrameLayout) bindings[10]
            , (com.cylara.app.feature.marketing.tv.ui.MarketingModuleSectionLayout) bindings[0]
            , (com.brilelix.uicvideoplayer.ui.ExoPlayerVideoView) bindings[11]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[16]
            );
        // Each view that carries a binding expression has its layout-time tag cleared once it has
        // been captured.
        this.titleView.setTag(null);
        // Registers the included binding so its changes reach this binding through local field 0.
        setContainedBinding(this.actionButtons);
        this.subtitleView.setTag(null);
        this.detailView.setTag(null);
        this.sectionLayout.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[1];
        this.mboundView0.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.buttonRow.setTag(null);
        this.durationView.setTag(null);
        this.captionView.setTag(null);
        setRootTag(root);
        // Starts with a full invalidation so the first pass applies the null-item defaults even
        // before setItem is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 discards other bits; 0x4 falls inside the 0x6 mask, so every
                // item-derived view is rewritten on the next pass.
                mDirtyFlags = 0x4L;
        }
        // The included binding is invalidated too, since these flags cover only this binding's own
        // views.
        actionButtons.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, because executeBindings
        // flushes it.
        if (actionButtons.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((marketing.MarketingModule) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable marketing.MarketingModule Item) {
        this.item = Item;
        synchronized(this) {
            // ORing in 0x2 keeps an already queued invalidation or child change.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the included binding on the same lifecycle owner as this one.
        actionButtons.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onDataChanged((app.databinding7.ActionButtonsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onDataChanged(app.databinding7.ActionButtonsBinding DataChanged, int fieldId) {
        // Only a whole-object change, BR._all, marks bit 0x1; other property ids return false. Bit
        // 0x1 lies outside the 0x6 mask, so such a change skips this binding's view updates and
        // only reaches executeBindingsOn at the end.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags under the lock means a setter running during the pass sets
        // fresh bits and schedules another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults stand when item is null: null strings, zero colors, a playlist count of 0 and
        // not locked.
        java.lang.String itemBadge = null;
        java.lang.String itemLogoAltText = null;
        java.lang.String itemBackgroundImageUrl = null;
        int itemBadgeColor = 0;
        java.lang.String itemDescription = null;
        int itemDescriptionColor = 0;
        int itemPrimaryCtaPlaylistCount = 0;
        boolean itemPrimaryCtaPlaylistCountInt0 = false;
        int itemBadgeLength = 0;
        java.lang.CharSequence durationViewCharSequence = null;
        boolean itemIsLocked = false;
        MarketingModule item = this.item;
        boolean itemPrimaryCtaIsLive = false;
        CtaButtonState itemPrimaryCta = null;

        if ((dirtyFlags & 0x6L) != 0) {

                if (item != null) {
                    // read item.badge
                    itemBadge = item.getBadge();
                    // read item.logoAltText
                    itemLogoAltText = item.getLogoAltText();
                    // read item.descriptionColor
                    itemDescriptionColor = item.getDescriptionColor();
                    // read item.backgroundImageUrl
                    itemBackgroundImageUrl = item.getBackgroundImageUrl();
                    // read item.badgeColor
                    itemBadgeColor = item.getBadgeColor();
                    // read item.isLocked
                    itemIsLocked = item.isLocked();
                    // read item.primaryCta
                    itemPrimaryCta = item.getPrimaryCta();
                    // read item.description
                    itemDescription = item.getDescription();
                }


                // A null primaryCta leaves the playlist count at 0 and isLive false.
                if (itemPrimaryCta != null) {
                    // read item.primaryCta.playlistCount
                    itemPrimaryCtaPlaylistCount = itemPrimaryCta.getPlaylistCount();
                    // read item.primaryCta.isLive
                    itemPrimaryCtaIsLive = itemPrimaryCta.isLive();
                }
            if((dirtyFlags & 0x6L) != 0) {
                // Bit 0x10 is set only for a live CTA, and it alone lets the badge length be
                // computed below; otherwise 0x8 is set and the badge check stays false.
                if(itemPrimaryCtaIsLive) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read @string/marketing_module_playlist_title
                durationViewCharSequence = durationView.getResources().getString(StringResourceIds.marketing_module_playlist_title
                , Integer.valueOf(itemPrimaryCtaPlaylistCount));
                // read item.primaryCta.playlistCount > 0
                itemPrimaryCtaPlaylistCountInt0 = (itemPrimaryCtaPlaylistCount) > (0);
        }

        boolean itemBadgeLengthInt0 = false;

        // Example: a live CTA with badge "NEW" gives length 3, so the check is true; a null or
        // empty badge gives length 0 and false.
        if ((dirtyFlags & 0x10L) != 0) {

                if (itemBadge != null) {
                    // read item.badge.length()
                    itemBadgeLength = itemBadge.length();
                }


                // read item.badge.length() > 0
                itemBadgeLengthInt0 = (itemBadgeLength) > (0);
        }
        boolean itemPrimaryCtaIsLiveItemBadgeLengthInt0 = false;
        if ((dirtyFlags & 0x6L) != 0) {

                // The title view's visible flag is true only for a live CTA with a non-empty
                // badge; a non-live CTA forces false whatever the badge holds.
                itemPrimaryCtaIsLiveItemBadgeLengthInt0 = itemPrimaryCtaIsLive ? itemBadgeLengthInt0 : false;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // api target 21
            if (getBuildSdkInt() >= 21) {

                this.titleView.setBackgroundTintList(Converters.convertColorToColorStateList(itemBadgeColor));
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, itemBadge);
            ViewBindingAdapterKt.setVisible(this.titleView, itemPrimaryCtaIsLiveItemBadgeLengthInt0);
            // The included binding receives the same item and binds its own views from it.
            this.actionButtons.setItem(item);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, itemDescription);
            this.subtitleView.setTextColor(itemDescriptionColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailView, itemLogoAltText);
            // The slot-7 image's visible flag follows item.isLocked; a null item passes false.
            ViewBindingAdapterKt.setVisible(this.mboundView7, itemIsLocked);
            // The button row is visible only when the CTA playlist count is above zero; a null CTA
            // hides it.
            ViewBindingAdapterKt.setVisible(this.buttonRow, itemPrimaryCtaPlaylistCountInt0);
            // The playlist title string is formatted with the count even for a null item, giving
            // the text for a count of 0.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.durationView, durationViewCharSequence);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.captionView, itemBackgroundImageUrl);
        }
        // Runs the included binding's pending bindings on every pass, including passes triggered
        // only by bit 0x1.
        executeBindingsOn(actionButtons);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): actionButtons
        flag 1 (0x2L): item
        flag 2 (0x4L): null
        flag 3 (0x8L): item.primaryCta.isLive ? item.badge.length() > 0 : false
        flag 4 (0x10L): item.primaryCta.isLive ? item.badge.length() > 0 : false
    flag mapping end*/
}
