/*
 * Binds one lead-carousel slide to its views by reading a SlideItem's tile and a destination type,
 * then pushing text, images, colors, visibility and progress into the view fields of
 * HomeSlideBinding. The setters for the slide item and the destination type set bits in
 * mDirtyFlags and request a rebind. executeBindings then snapshots and clears those bits and
 * refreshes only the view groups whose bits are set. A full invalidation (bit 0x400) refreshes
 * everything and also starts the fade-in of two containers. The included locked-badge layout is
 * held as a nested binding that is invalidated, given the lifecycle owner and executed along with
 * this one.
 */
package app.binding5;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import app.animation.ImageBindingAdapters;
import carousel.CarouselState2;
import app.images.ImageDimension;
import events.EventHandler;
import events.ItemData;
import app.resources3.BR;
import app.resources3.ColorIds;
import app.resources3.DimenIds;
import app.resources3.ResourceIds;
import app.resources3.ResourceIds2;
import app.analytics.video.VideoPreviewAnalytics;
import gardatix.coordinator.Coordinator;

import com.cylara.cloudpathwrapper.CloudPathManager;
import com.cylara.commonui.components.ui.authentication.adapter.ButtonBindingAdapter;
import com.cylara.commonui.components.ui.home.adapter.SydaRoContainer;
import com.cylara.commonui.components.ui.home.bindings.HomeSydaRoBindingAdapter;
import com.cylara.commonui.components.ui.home.bindings.HomeSydaRoImageBindingAdapter;
import com.cylara.commonui.components.ui.main.helper.ViewBindingAdapterKt;
import com.cylara.data.model.api.bff.BffImage;
import com.cylara.data.model.api.bff.CtaItem;
import com.cylara.data.model.api.bff.CtaLink;
import com.cylara.data.model.api.bff.Item;
import com.cylara.data.model.api.bff.SlideItem;
import com.cylara.data.model.api.bff.SlideTile;

public class DynamicLeadCarouselItemBindingSw600dpImpl extends HomeSlideBinding  {

    /**
     * Describes the one included layout: the locked-badge layout sits inside the view at binding
     * slot 8, and its binding is stored at slot 18.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Maps views that have an id but no binding expression to slots in the bindings array so
     * mapBindings can find them; the sponsor content view goes to slot 19.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    // views
    @NonNull
    private final TextView ctaText;
    @Nullable
    private final ToggleImageBinding lockedBadgeBinding;

    /**
     * Bit set of pending changes: 0x4 is the destination type, 0x200 the slide item and 0x400 a
     * full invalidation, and executeBindings ORs further derived bits into its local copy. It
     * starts at -1 (all bits) until the constructor's invalidateAll replaces it with 0x400.
     */
    private long mDirtyFlags = -1L;
    static {
        // 20 is the size of the bindings array and matches the count passed to mapBindings in the
        // public constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(8, new String[] {"dynamic_lead_carousel_locked_badge"},
                new int[] {18},
                new int[] {ResourceIds2.dynamic_lead_carousel_locked_badge});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.sponsor_content, 19);
    }

    /**
     * Stores the destination type and marks bit 0x4 so the next executeBindings recomputes the
     * visibility of the title, info and duration views, then notifies BR.S observers and schedules
     * a rebind.
     */
    @Override
    public void setTileInfo(@Nullable CtaLink.DestinationType TileInfo) {
        this.tileInfo = TileInfo;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.S);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a setter that runs during binding
        // sets fresh bits for the next pass instead of having them wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        CtaLink.DestinationType tuneInType = this.tileInfo;
        SlideTile tile = null;
        String tuneInString = null;
        String videoTitleString = null;
        String titleString = null;
        String brandString = null;
        String ctaTextString = null;
        String contentDescString = null;
        String descriptionString = null;
        String whiteBrandLogoString = null;
        SlideItem item = this.slideItem;
        float progressFloat = 0f;
        String sponsorLogoText = null;
        boolean isLocked = false;
        boolean isNotVideo = false;
        boolean isVideo = false;
        String subtitleString = null;
        boolean showRatings = false;
        boolean showCaptions = false;
        boolean showTune = false;
        boolean showBrandLogo = false;
        boolean shouldShowProgress = false;
        boolean showLockedBadge = false;
        CtaLink.DestinationType videoTypeEnum = null;
        boolean showSponsoredLogo = false;
        boolean hasCtaColor = false;
        int badgeVisibility = 0;
        int titleVisibility = 0;
        Integer colorInt = null;

        // visibilities depending on the destination type
        int videoTypeVal = 0;
        int noVideoTypeVal = 0;

        boolean notLoggedIn = false;

        // Mask 0x404 means the destination type changed or everything was invalidated. A null
        // destination type counts as not VIDEO, so the title text shows and the info and duration
        // texts are hidden.
        if ((dirtyFlags & 0x404L) != 0) {
            videoTypeEnum = CtaLink.DestinationType.VIDEO;

            isVideo = tuneInType == videoTypeEnum;
            isNotVideo = tuneInType != videoTypeEnum;

            if ((dirtyFlags & 0x404L) != 0) {
                if (isVideo) {
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
            }
            if ((dirtyFlags & 0x404L) != 0) {
                if (isNotVideo) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }

            // Example: with VIDEO, videoTypeVal is VISIBLE and noVideoTypeVal is GONE; with any
            // other type, including null, the two values are swapped.
            videoTypeVal = isVideo ? View.VISIBLE : View.GONE;
            noVideoTypeVal = isNotVideo ? View.VISIBLE : View.GONE;
        }

        CtaItem cta = null;
        CtaLink ctaLink = null;
        SlideTile tileBDetails = null;
        String captionString = null;
        BffImage titleLogo = null;
        BffImage sponsorImg = null;
        // Mask 0x600 means the slide item changed or everything was invalidated. Every
        // tile-derived value is read here and keeps its default (null, false or 0) when the item
        // or its tile is null.
        if ((dirtyFlags & 0x600L) != 0) {

            if (item != null) {
                // read SlideItem.slideTile
                tile = item.getSlideTile();
                tileBDetails = item.getSlideTile();
            }

            if (tile != null) {
                // read SlideItem.slideTile.percentViewed
                progressFloat = tile.getPercentViewed();
            }

            if (tileBDetails != null) {
                titleLogo = tileBDetails.getTitleLogo();
                showRatings = tileBDetails.showSponsoredAlterText();
                isLocked = tileBDetails.isLocked();
                brandString = tileBDetails.getBrand();
                tuneInString = tileBDetails.getTuneIn();
                videoTitleString = tileBDetails.getVideoTitle();
                showSponsoredLogo = tileBDetails.showSponsoredLogo();
                descriptionString = tileBDetails.getDescription();
                captionString = tileBDetails.getLabelBadge();
                titleString = tileBDetails.getTitle();
                cta = tileBDetails.getCta();
                whiteBrandLogoString = tileBDetails.getWhiteBrandLogo();
                subtitleString = tileBDetails.getSecondaryTitle();
                sponsorImg = tileBDetails.getSponsorLogo();
                contentDescString = tileBDetails.getAriaLabel();
                showTune = tileBDetails.showBadgingAndTune();
                showBrandLogo = tileBDetails.shouldShowBrandLogo();
                sponsorLogoText = tileBDetails.getSponsorLogoAltText();
                showCaptions = tileBDetails.displayLabelBadge();
            }

            // The locked branch sets bit 0x1000, and that bit alone makes the authentication check
            // below run.
            if ((dirtyFlags & 0x600L) != 0) {
                if (isLocked) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }

            // Progress is shown only for a strictly positive percentViewed, so a value of 0 or a
            // missing tile hides the bar.
            shouldShowProgress = progressFloat > 0;

            if ((dirtyFlags & 0x600L) != 0) {
                if (titleLogo != null) {
                    dirtyFlags |= 0x400000L;
                } else {
                    dirtyFlags |= 0x200000L;
                }
            }
            if ((dirtyFlags & 0x600L) != 0) {
                if (titleLogo == null) {
                    dirtyFlags |= 0x40000L;
                } else {
                    dirtyFlags |= 0x20000L;
                }
            }

            if (cta != null) {
                ctaLink = cta.getCtaLink();
            }

            // The title logo decides which of two views shows: with a logo, badgeImage is visible
            // and subtitleText is gone; without one, the reverse.
            badgeVisibility = titleLogo != null ? View.VISIBLE : View.GONE;
            titleVisibility = titleLogo == null ? View.VISIBLE : View.GONE;

            if (ctaLink != null) {
                colorInt = ctaLink.getCtaColor();
                ctaTextString = ctaLink.getText();
            }

            // A null CTA, a null link or a null link color each leave colorInt null, which selects
            // the fallback color below.
            hasCtaColor = colorInt != null;

            if ((dirtyFlags & 0x600L) != 0) {
                if (hasCtaColor) {
                    dirtyFlags |= 0x100000L;
                } else {
                    dirtyFlags |= 0x80000L;
                }
            }
        }

        // only asked when the tile is locked
        if ((dirtyFlags & 0x1000L) != 0) {
            // Queries the auth manager singleton. Without bit 0x1000 this is skipped and
            // notLoggedIn stays false.
            notLoggedIn = !CloudPathManager.getInstance().getAuthManager().isAuthenticated();
        }

        int colorSafeUnbox = 0;
        if ((dirtyFlags & 0x600L) != 0) {
            // Uses the link's color when present and otherwise reads the fallback color resource
            // through overlayContainer, so colorInt is non-null for the unbox and for the tint
            // below.
            colorInt = hasCtaColor ? colorInt.intValue() : getColorFromResource(overlayContainer, ColorIds.bonanza_dynamic_lead_carousel_button_fallback);

            colorSafeUnbox = safeUnbox(colorInt);
        }

        if ((dirtyFlags & 0x600L) != 0) {
            // Equivalent to isLocked && notLoggedIn. For example, a locked tile with a signed-in
            // user gives false, a locked tile with no signed-in user gives true, and an unlocked
            // tile gives false.
            showLockedBadge = isLocked ? notLoggedIn : isLocked;
        }

        if ((dirtyFlags & 0x600L) != 0) {
            // Content descriptions are set only when the build SDK is 4 or later.
            if (getBuildSdkInt() >= 4) {
                slideImage.setContentDescription(brandString);
                slideRoot.setContentDescription(contentDescString);
            }

            ImageBindingAdapters.bindLogoImage(slideImage, whiteBrandLogoString, ImageDimension.VERY_SMALL);
            ViewBindingAdapterKt.setVisible(slideContainer, showBrandLogo);
            ButtonBindingAdapter.setButtonColor(overlayContainer, colorSafeUnbox);
            TextViewBindingAdapter.setText(titleText, descriptionString);
            this.badgeImage.setVisibility(badgeVisibility);
            ImageView badgeImageView = this.badgeImage;

            // The headline width and height come from dimension resources, in pixels, and bound
            // the title logo image, which is fitted to the start.
            float headlineWidth = badgeImageView.getResources().getDimension(DimenIds.dynamic_lead_carousel_headline_width);

            float headlineHeight = this.badgeImage.getResources().getDimension(DimenIds.dynamic_lead_carousel_headline_height);

            ImageBindingAdapters.bindFitStartBffImage(badgeImageView, titleLogo, headlineWidth, headlineHeight, ImageDimension.SMALL);

            TextViewBindingAdapter.setText(subtitleText, titleString);
            subtitleText.setVisibility(titleVisibility);
            TextViewBindingAdapter.setText(this.captionText, captionString);
            ViewBindingAdapterKt.setVisible(this.captionText, showCaptions);
            HomeSydaRoBindingAdapter.bindVisibility(actionLayout, showTune);
            TextViewBindingAdapter.setText(ctaText, ctaTextString);
            this.lockedBadgeBinding.setChecked(showLockedBadge);
            // percentViewed is scaled by 100 and truncated toward zero, so 0.355 becomes (int)
            // 35.5 = 35.
            progressBar.setProgress((int) (100 * progressFloat));
            ViewBindingAdapterKt.setVisible(progressBar, shouldShowProgress);
            TextViewBindingAdapter.setText(durationText, subtitleString);
            HomeSydaRoBindingAdapter.bindVisibility(thumbnailImage, showSponsoredLogo);

            ImageBindingAdapters.bindSponsorImage(thumbnailImage, sponsorImg, ImageDimension.SMALL);

            TextViewBindingAdapter.setText(ratingText, sponsorLogoText);
            HomeSydaRoBindingAdapter.bindVisibility(ratingText, showRatings);
            TextViewBindingAdapter.setText(genreText, tuneInString);
            HomeSydaRoBindingAdapter.bindVisibility(genreText, showTune);
            TextViewBindingAdapter.setText(infoText, videoTitleString);
            // Background tint lists need API 21, so on older SDKs the button is colored only
            // through setButtonColor.
            if (getBuildSdkInt() >= 21) {
                overlayContainer.setBackgroundTintList(Converters.convertColorToColorStateList(colorInt));
            }
        }
        // Only a full invalidation reaches this block, so the fade-in runs on the first bind and
        // after invalidateAll, not on each new slide item.
        if ((dirtyFlags & 0x400L) != 0) {

            HomeSydaRoImageBindingAdapter.bindFadeIn(overlayContainer, true);
            HomeSydaRoImageBindingAdapter.bindFadeIn(contentLayout, true);
        }

        // Applies the visibilities from the destination-type block. These views get their text in
        // the slide-item block, so the two masks together decide what is shown.
        if ((dirtyFlags & 0x404L) != 0) {
            titleText.setVisibility(noVideoTypeVal);
            infoText.setVisibility(videoTypeVal);
            durationText.setVisibility(videoTypeVal);
        }

        // Runs the nested locked-badge binding after setChecked, so its views reflect the new
        // state in the same pass.
        executeBindingsOn(lockedBadgeBinding);
    }

    /**
     * mapBindings walks the root view and fills a 20-slot array using the includes and id tables,
     * then hands the array to the private constructor.
     */
    public DynamicLeadCarouselItemBindingSw600dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast takes the view at the slot the layout assigned, so a change to the layout's slot
     * order must be mirrored here. The 0 tells the base class that no observable fields are
     * tracked.
     */
    private DynamicLeadCarouselItemBindingSw600dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[17]
                , (FrameLayout) bindings[16]
                , (ConstraintLayout) bindings[1]
                , (FrameLayout) bindings[14]
                , (TextView) bindings[12]
                , (SydaRoContainer) bindings[0]
                , null
                , null
                , (ConstraintLayout) bindings[2]
                , (ImageView) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[9]
                , (ConstraintLayout) bindings[8]
                , (ProgressBar) bindings[13]
                , (TextView) bindings[11]
                , (ConstraintLayout) bindings[19]
                , (ImageView) bindings[5]
                , (TextView) bindings[6]
                , (TextView) bindings[7]
                , (TextView) bindings[10]
        );
        // Clearing each tag removes the layout's binding marker from the bound views.
        this.slideImage.setTag(null);
        this.slideContainer.setTag(null);
        this.slideRoot.setTag(null);
        this.overlayContainer.setTag(null);
        this.titleText.setTag(null);
        this.leadContainer.setTag(null);
        this.contentLayout.setTag(null);
        this.badgeImage.setTag(null);
        this.subtitleText.setTag(null);
        this.captionText.setTag(null);
        this.actionLayout.setTag(null);
        this.ctaText = (TextView) bindings[15];
        this.ctaText.setTag(null);
        // Slot 18 holds the included layout's binding, and setContainedBinding ties it to this
        // binding.
        this.lockedBadgeBinding = (ToggleImageBinding) bindings[18];
        setContainedBinding(this.lockedBadgeBinding);
        this.progressBar.setTag(null);
        this.durationText.setTag(null);
        this.thumbnailImage.setTag(null);
        this.ratingText.setTag(null);
        this.genreText.setTag(null);
        this.infoText.setTag(null);

        setRootTag(root);

        // Schedules the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: the single 0x400 bit makes every block in
                // executeBindings run, because each mask includes it.
                mDirtyFlags = 0x400L;
        }
        // The included badge binding is invalidated too, so it rebinds fully when
        // executeBindingsOn runs it.
        this.lockedBadgeBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding or the included badge binding still has dirty bits.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (lockedBadgeBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field-change callbacks never mark anything
        // dirty.
        return false;
    }

    // setSlideItems
    @Override
    public void setSlideItems(@Nullable ItemData<SlideItem> slideItem) {
        // Only stores the value; unlike setSlideItem and setTileInfo, it sets no dirty bit and
        // requests no rebind.
        this.slideItems = slideItem;
    }

    @Override
    public void setShowGuideline(boolean Focused) {
        this.isFocused = Focused;
    }

    // setViewModelListener
    public void setViewModelListener(@Nullable VideoPreviewAnalytics videoPreviewAnalytics) {
        this.viewState = videoPreviewAnalytics;
    }
    /**
     * Dispatches by BR variable id to the matching setter, casting the value to that setter's
     * type; an unknown id changes nothing and returns false. A value of the wrong type throws
     * ClassCastException, and a null passed for a primitive boolean setter throws
     * NullPointerException when unboxed.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.Z0 == variableId) {
            setSlideItems((ItemData<SlideItem>) variable);
        }
        else if (BR.H2 == variableId) {
            setViewModelListener((VideoPreviewAnalytics) variable);
        }
        else if (BR.S == variableId) {
            setTileInfo((CtaLink.DestinationType) variable);
        }
        else if (BR.P0 == variableId) {
            setShowPlaceholder((Boolean) variable);
        }
        else if (BR.a0 == variableId) {
            setItems((EventHandler<Item>) variable);
        }
        else if (BR.R1 == variableId) {
            setShowGuideline((Boolean) variable);
        }
        else if (BR.I2 == variableId) {
            setTrackingListener((Coordinator) variable);
        }
        else if (BR.K2 == variableId) {
            setAdapterListener((CarouselState2) variable);
        }
        else if (BR.J2 == variableId) {
            setEnabledState((Boolean) variable);
        }

        else if (BR.d2 == variableId) {
            setSlideItem((SlideItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    // setShowPlaceholder
    public void setShowPlaceholder(boolean showPlaceholder) {
        this.showGuideline = showPlaceholder;
    }

    // setTrackingListener
    public void setTrackingListener(@Nullable Coordinator trackingVid) {
        this.bffModel = trackingVid;
    }

    // setAdapterListener
    public void setAdapterListener(@Nullable CarouselState2 carouselStrings) {
        this.viewModelAccess = carouselStrings;
    }

    // setEnabledState
    public void setEnabledState(boolean enabled) {
        this.showBadge = enabled;
    }

    // setSlideItem
    @Override
    public void setSlideItem(@Nullable SlideItem slideTile) {
        // Marks bit 0x200 so the next executeBindings rereads every tile-derived value, then
        // notifies BR.d2 observers and schedules a rebind.
        this.slideItem = slideTile;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.d2);
        super.requestRebind();
    }

    // setItems
    public void setItems(@Nullable EventHandler<Item> listItems) {
        this.itemList = listItems;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwards the owner to the included badge binding so both bindings use the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.lockedBadgeBinding.setLifecycleOwner(lifecycleOwner);
    }
}
