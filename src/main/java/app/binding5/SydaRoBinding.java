/*
 * Binds one upcoming-live slide in a lead carousel: the item's tile supplies titles, description,
 * live badge, CTA text and color, brand and sponsor logos, tune-in text, and a progress value
 * passed to an included progress binding. Setters for the item, paging state and event handler set
 * bits in dirtyFlags and request a rebind. executeBindings takes the bits under lock, adds local
 * bits for the CTA color and tune-in branches, and binds only what the bits select. A
 * ClickListener on the lead layout leads to handleClick, which passes the paging state to the
 * event handler.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import app.analytics.video.VideoPreviewAnalytics;
import app.animation.ImageBindingAdapters;
import app.clicks.ClickListener;
import gardatix.coordinator.Coordinator;
import events.EventHandler;
import events.ItemData;
import app.images.ImageDimension;
import app.resources3.BR;
import app.resources3.ColorIds;
import app.resources3.ResourceIds;
import app.resources3.ResourceIds2;
import app.ui.components.AlphaVisibilityBinding;

import com.cylara.commonui.components.ui.authentication.adapter.ButtonBindingAdapter;
import com.cylara.commonui.components.ui.home.adapter.SydaRoContainer;
import com.cylara.commonui.components.ui.home.bindings.HomeSydaRoBindingAdapter;
import com.cylara.commonui.components.ui.home.bindings.HomeSydaRoImageBindingAdapter;
import com.cylara.commonui.components.ui.main.helper.ViewBindingAdapterKt;
import com.cylara.data.model.api.bff.items.UpcomingLiveSlideItem;
import com.cylara.data.model.api.bff.items.UpcomingLiveSlideTile;

import databinding.DynamicLeadCarouselUpcomingItemBinding;

public class SydaRoBinding extends DynamicLeadCarouselUpcomingItemBinding implements ClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;

    @Nullable
    private static final SparseIntArray viewIds;

    static {
        // There are 17 binding slots; the view in slot 1 contains the live_guide_on_now_progress
        // include, whose binding is placed in slot 13.
        includedLayouts = new ViewDataBinding.IncludedLayouts(17);

        includedLayouts.setIncludes(1, new String[]{"live_guide_on_now_progress"}, new int[]{13}, new int[]{ResourceIds2.live_guide_on_now_progress});

        viewIds = new SparseIntArray();

        // These three views are looked up by resource ID into slots 14 to 16.
        viewIds.put(ResourceIds.brand_logo_carousel_holder, 14);
        viewIds.put(ResourceIds.sponsor_content, 15);
        viewIds.put(ResourceIds.guideline, 16);
    }

    // views
    @NonNull
    private final TextView ctaButton;

    /**
     * Attached to the lead layout only on a full invalidation.
     */
    @Nullable
    private final View.OnClickListener clickListener;

    /**
     * Bits set here: 0x1 included binding changed, 0x8 paging handler, 0x10 item, 0x80 event
     * handler, 0x200 full invalidation. executeBindings also adds 0x400 or 0x800 for fallback or
     * tile CTA color, and 0x1000 or 0x2000 for hidden or shown tune-in data, to its local copy
     * only.
     */
    private long dirtyFlags = -1L;

    public SydaRoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, includedLayouts, viewIds));
    }

    /**
     * Only a notice for all properties (BR._all) of the included binding sets bit 0x1 and returns
     * true. Bit 0x1 lies outside every mask in executeBindings, so it only makes
     * hasPendingBindings report work.
     */
    private boolean onStateChanged(AlphaVisibilityBinding sender, int fieldId) {
        boolean wasModified = false;

        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            wasModified = true;
        }

        return wasModified;
    }

    /**
     * Reads both values at click time: with a handler present it receives the paging state, which
     * may be null; without one the click is dropped.
     */
    @Override
    public final void handleClick(int sourceId, View callbackArg_0) {
        ItemData<UpcomingLiveSlideItem> loader = this.pagingState;
        EventHandler<UpcomingLiveSlideItem> loadMoreState = this.loadMoreState;

        boolean callbackAction = loadMoreState != null;

        if (callbackAction) {
            loadMoreState.onItemClick(loader);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Maps eight BR ids to setters and returns false for any other id. The enabled, selected,
        // loading, view model and handler setters only store their value.
        boolean variableSet = true;

        if (BR.handler == variableId) {
            setHandler((Coordinator) variable);
        }
        else if (BR.enabled == variableId) {
            setEnabled((boolean) variable);
        }
        else if (BR.pagingHandler == variableId) {
            setPagingHandler((ItemData<UpcomingLiveSlideItem>) variable);
        }
        else if (BR.item == variableId) {
            setItem((UpcomingLiveSlideItem) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((VideoPreviewAnalytics) variable);
        }
        else if (BR.selected == variableId) {
            setSelected((boolean) variable);
        }
        else if (BR.eventHandler == variableId) {
            setLoadMoreHandler((EventHandler<UpcomingLiveSlideItem>) variable);
        }
        else if (BR.loading == variableId) {
            setLoading((boolean) variable);
        }
        else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setPagingHandler(@Nullable ItemData<UpcomingLiveSlideItem> pagingHandler) {
        this.pagingState = pagingHandler;

        synchronized(this) {
            dirtyFlags |= 0x8L;
        }

        notifyPropertyChanged(BR.pagingHandler);
        super.requestRebind();
    }

    @Override
    public void setItem(@Nullable UpcomingLiveSlideItem item) {
        this.item = item;

        synchronized(this) {
            dirtyFlags |= 0x10L;
        }

        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    public void setSelected(boolean selected) {
        this.isSelected = selected;
    }

    @Override
    public void setLoadMoreHandler(@Nullable EventHandler<UpcomingLiveSlideItem> loadMoreHandler) {
        this.loadMoreState = loadMoreHandler;

        synchronized(this) {
            dirtyFlags |= 0x80L;
        }

        notifyPropertyChanged(BR.eventHandler);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;

        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags  = 0;
        }

        UpcomingLiveSlideItem item = this.item;

        UpcomingLiveSlideTile itemTile = null;

        float itemTileProgress = 0.0f;

        String  itemTileLiveBadge = null;
        String  itemTileBrandDisplayTitle = null;
        String  itemTileDescription = null;
        String  itemTileTitle = null;
        String  itemTileWhiteBrandLogoImageUrl = null;
        String  itemTileCtaText = null;
        String  itemTileAriaLabel = null;
        String  itemTileSecondaryTitle = null;
        String  itemTileTuneInText = null;
        String  itemTileSponsorLogoAltText = null;
        com.cylara.data.model.api.bff.BffImage itemTileSponsorLogo = null;

        boolean itemTileShowTuneInData = false;
        boolean itemTileLive = false;
        boolean itemTileShowSponsoredAlterText = false;
        boolean itemTileShowSponsoredLogo = false;
        boolean hasCtaColor = false;

        // Mask 0x210 is item changed or full invalidation. After setItem the bits are 0x10 and
        // 0x10 & 0x210 is nonzero, so the tile is read; after only setPagingHandler they are 0x8
        // and nothing below binds.
        if ((dirtyFlags & 0x210) != 0) {
            // A null item or null tile leaves every value at its default: null texts and images,
            // false flags and a progress of 0.
            if (item != null) {
                itemTile = item.getTile();
            }

            com.cylara.data.model.api.bff.BffImage itemTileWhiteBrandLogo = null;
            com.cylara.data.model.api.bff.GradientColor itemTileCtaColor = null;

            if (itemTile != null) {
                itemTileLiveBadge = itemTile.getLiveBadge();
                itemTileBrandDisplayTitle = itemTile.getBrandDisplayTitle();
                itemTileDescription = itemTile.getDescription();
                itemTileTitle = itemTile.getTitle();
                itemTileWhiteBrandLogo = itemTile.getWhiteBrandLogo();
                itemTileCtaText = itemTile.getCtaText();
                itemTileAriaLabel = itemTile.getAriaLabel();
                itemTileShowSponsoredAlterText = itemTile.showSponsoredAlterText();
                itemTileShowSponsoredLogo = itemTile.showSponsoredLogo();
                itemTileSponsorLogoAltText = itemTile.getSponsorLogoAltText();
                itemTileSponsorLogo = itemTile.getSponsorLogo();
                itemTileSecondaryTitle = itemTile.getSecondaryTitle();
                itemTileProgress = itemTile.getProgress();
                itemTileCtaColor = itemTile.getCtaColor();
                itemTileLive = itemTile.isLive();
                itemTileTuneInText = itemTile.getTuneInText();
                itemTileShowTuneInData = itemTile.showTuneInData();
            }

            // Records the tune-in branch in the local bits: 0x2000 when tune-in data is shown,
            // else 0x1000.
            if ((dirtyFlags & 0x210) != 0) {
                if (itemTileShowTuneInData) {
                    dirtyFlags |= 0x2000L;
                }
                else {
                    dirtyFlags |= 0x1000L;
                }
            }

            if (itemTileWhiteBrandLogo != null) {
                itemTileWhiteBrandLogoImageUrl = itemTileWhiteBrandLogo.getImageUrl();
            }

            hasCtaColor = itemTileCtaColor != null;

            // The CTA branch is recorded the same way: 0x800 when the tile has a gradient color,
            // 0x400 when the resource fallback will be used.
            if ((dirtyFlags & 0x210) != 0) {
                if (hasCtaColor) {
                    dirtyFlags |= 0x800L;
                }
                else {
                    dirtyFlags |= 0x400L;
                }
            }
        }

        // the live badge is shown only for live tiles that show tune-in data
        boolean liveBadgeVisible = (dirtyFlags & 0x210) != 0 && itemTileShowTuneInData ? itemTileLive : false;

        int ctaColor = 0;

        // A tile with a gradient color sets 0x800, so ctaColor becomes that color's getColor value
        // and the fallback below is skipped; a tile without one leaves ctaColor at 0 here and the
        // fallback replaces it.
        if ((dirtyFlags & 0x800) != 0) {
            com.cylara.data.model.api.bff.GradientColor tileCtaColor = null;

            if (itemTile != null) {
                tileCtaColor = itemTile.getCtaColor();
            }

            if (tileCtaColor != null) {
                ctaColor = tileCtaColor.getColor();
            }
        }

        // With neither the item nor full invalidation pending, ctaColor is reset to 0, but the
        // binding block below uses the same mask and so does not apply it.
        if ((dirtyFlags & 0x210) != 0) {
            if (!hasCtaColor) {
                ctaColor = ViewDataBinding.getColorFromResource(this.ctaContainer, ColorIds.bonanza_dynamic_lead_carousel_button_fallback);
            }
        } else {
            ctaColor = 0;
        }

        if ((dirtyFlags & 0x210) != 0) {
            // The brand logo image gets the tile's brand display title as its content description,
            // and the content frame gets the aria label.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.backgroundImage.setContentDescription(itemTileBrandDisplayTitle);
                this.contentFrame.setContentDescription(itemTileAriaLabel);
            }

            ImageBindingAdapters.bindLogoImage(this.backgroundImage, itemTileWhiteBrandLogoImageUrl, ImageDimension.VERY_SMALL);
            ButtonBindingAdapter.setCompatBackgroundTint(this.ctaContainer, ctaColor);

            TextViewBindingAdapter.setText(this.descriptionView, itemTileDescription);
            TextViewBindingAdapter.setText(this.titleView, itemTileTitle);
            TextViewBindingAdapter.setText(this.liveBadgeView, itemTileLiveBadge);
            ViewBindingAdapterKt.setVisible(this.liveBadgeView, liveBadgeVisible);
            TextViewBindingAdapter.setText(this.ctaButton, itemTileCtaText);

            // The included progress binding takes the tile progress as its alpha and is visible
            // only for live tiles.
            this.toolbarBinding.setAlpha(itemTileProgress);

            this.toolbarBinding.setVisible(itemTileLive);

            TextViewBindingAdapter.setText(this.actionView, itemTileSecondaryTitle);

            // Sponsor logo and sponsor alt text each follow their own tile flag, and the tune-in
            // text follows showTuneInData.
            HomeSydaRoBindingAdapter.setVisible(this.logoImage, itemTileShowSponsoredLogo);
            ImageBindingAdapters.bindSponsorImage(this.logoImage, itemTileSponsorLogo, ImageDimension.SMALL);
            TextViewBindingAdapter.setText(this.timeView, itemTileSponsorLogoAltText);
            HomeSydaRoBindingAdapter.setVisible(this.timeView, itemTileShowSponsoredAlterText);
            TextViewBindingAdapter.setText(this.tuneInView, itemTileTuneInText);
            HomeSydaRoBindingAdapter.setVisible(this.tuneInView, itemTileShowTuneInData);

            // View.setBackgroundTintList exists only from API level 21, so older devices get only
            // the compat tint applied above.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.ctaContainer.setBackgroundTintList(Converters.convertColorToColorStateList(ctaColor));
            }
        }

        // Only full invalidation (0x200), as run from the constructor, starts the fade-ins and
        // attaches the click listener, since neither depends on the item.
        if ((dirtyFlags & 0x200) != 0) {
            HomeSydaRoImageBindingAdapter.bindFadeIn(this.ctaContainer, true);
            this.leadLayout.setOnClickListener(this.clickListener);
            HomeSydaRoImageBindingAdapter.bindFadeIn(this.rootLayout, true);
        }

        // Runs the included binding's pending work after its alpha and visibility were set above.
        ViewDataBinding.executeBindingsOn(toolbarBinding);
    }

    /**
     * Stores the value in isEmpty only, setting no bit and requesting no rebind; the view model,
     * loading and handler setters below behave the same way with their own fields.
     */
    public void setEnabled(boolean enabled) {
        this.isEmpty = enabled;
    }

    public void setViewModel(@Nullable VideoPreviewAnalytics viewModel) {
        this.footerModel = viewModel;
    }

    @Override
    public void setLoading(boolean loading) {
        this.isLoading = loading;
    }

    public void setHandler(@Nullable Coordinator handler) {
        this.headerModel = handler;
    }

    @Override
    public void invalidateAll() {
        // Assigns 0x200, which alone enables the fade-in block and, through mask 0x210, the full
        // item bind; the included binding is invalidated as well.
        synchronized(this) {
            dirtyFlags = 0x200L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while this binding or the included binding has unapplied changes, including bit 0x1
        // from onStateChanged.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is handled as the included AlphaVisibilityBinding; every other id reports
        // no change.
        switch (localFieldId) {
            case 0 :
                return onStateChanged((AlphaVisibilityBinding) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwards the owner to the included binding so both share one lifecycle.
        super.setLifecycleOwner(lifecycleOwner);

        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    private SydaRoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the local field count for the observed included binding. Slot 12, the CTA
        // text view, is kept in this class, while the other slots go to the base class.
        super(bindingComponent, root, 1
            , (ImageView) bindings[4]
            , (FrameLayout) bindings[14]
            , (ConstraintLayout) bindings[1]
            , (FrameLayout) bindings[11]
            , (TextView) bindings[10]
            , (SydaRoContainer) bindings[0]
            , (Guideline) bindings[16]
            , (ConstraintLayout) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[8]
            , (AlphaVisibilityBinding) bindings[13]
            , (TextView) bindings[9]
            , (ConstraintLayout) bindings[15]
            , (ImageView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
        );
        // Clears the binding tags mapBindings used; the three ID-mapped views in slots 14 to 16
        // are left as they are.
        this.backgroundImage.setTag(null);
        this.contentFrame.setTag(null);
        this.ctaContainer.setTag(null);
        this.descriptionView.setTag(null);
        this.leadLayout.setTag(null);
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        this.liveBadgeView.setTag(null);
        this.ctaButton = (TextView) bindings[12];
        this.ctaButton.setTag(null);
        setContainedBinding(this.toolbarBinding);
        this.actionView.setTag(null);
        this.logoImage.setTag(null);
        this.timeView.setTag(null);
        this.tuneInView.setTag(null);

        // Tags the root so the layout can be mapped back to this binding.
        setRootTag(root);

        // listeners
        this.clickListener = new ClickListener(this, 1);

        // Runs last, so the first pass binds with every field assigned.
        invalidateAll();
    }


}
