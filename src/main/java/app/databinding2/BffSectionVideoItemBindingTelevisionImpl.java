/*
 * Binds one video tile card to its views: an item and a set of state flags drive texts, colours,
 * visibility, a poster image, a gradient background and five included child bindings. Each public
 * setter stores its value in an inherited field, ORs one bit into mDirtyFlags under the instance
 * lock, announces a property id and requests a rebind. executeBindings later takes and clears the
 * flags in one locked step, derives values only for the groups whose bits are set, writes them to
 * the views and then runs the child bindings. Bit 0x2000, set by invalidateAll, is part of each
 * mask that guards a view write, so a full invalidation refreshes everything. Clicks on cardLayout
 * go through onItemClick, which forwards the current item to the stored event handler.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import app.images.ImageDimension;
import app.animation.ImageBindingAdapters;
import app.binding5.BrandTileLogoBinding;
import events.EventHandler;
import app.listeners2.ItemClickListener;
import gardatix.coordinator.Coordinator;
import app.analytics.video.VideoPreviewAnalytics;

import com.cylara.commonui.components.customview.OptimizedImageView;
import com.cylara.commonui.components.ui.main.helper.GradientBackgroundEvent;
import com.cylara.commonui.components.ui.main.helper.GradientBackgroundTransitionBindingAdapter;
import com.cylara.commonui.components.ui.main.helper.ViewBindingAdapterKt;
import com.cylara.data.model.api.bff.BffImage;
import com.cylara.data.model.api.bff.GradientColor;
import com.cylara.data.model.api.bff.VideoItem;
import com.cylara.data.model.api.bff.VideoTile;
import com.nbcu.tve.bravotv.androidtv.R;

/**
 * Fills the views declared by BffSectionVideoItemBinding and serves as the click callback for
 * cardLayout through ItemClickListener; its mutable state is mDirtyFlags plus the inherited
 * variable fields.
 */
public class BffSectionVideoItemBindingTelevisionImpl extends BffSectionVideoItemBinding implements ItemClickListener.OnItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEWS_MAP;

    static {
        // Slot layout for mapBindings, 27 entries in all: slots 0, 2, 3 and 5 host included
        // layouts whose bindings land in slots 22 to 26. For example, the root (slot 0) contains
        // the video preview at 22 and the brand logo at 26.
        INCLUDES = new ViewDataBinding.IncludedLayouts(27);
        INCLUDES.setIncludes(0, new String[]{"video_preview_view", "brand_tile_logo_view"}, new int[]{22, 26}, new int[]{R.layout.video_preview_view, R.layout.brand_tile_logo_view});
        INCLUDES.setIncludes(2, new String[]{"bff_view_video_tile_overlay"}, new int[]{23}, new int[]{R.layout.bff_view_video_tile_overlay});
        INCLUDES.setIncludes(3, new String[]{"bff_brand_in_package_dim_overlay"}, new int[]{24}, new int[]{R.layout.bff_brand_in_package_dim_overlay});
        INCLUDES.setIncludes(5, new String[]{"bff_video_lock_view"}, new int[]{25}, new int[]{R.layout.bff_video_lock_view});
        // A null map tells mapBindings there are no extra views to locate by id.
        VIEWS_MAP = null;
    }

    /**
     * One bit per input: 0x4 isFocused, 0x8 isEnabled, 0x10 marketingInfo, 0x20 alpha, 0x40 items,
     * 0x80 backgroundEvent, 0x100 seriesTile, 0x200 posterImage, 0x400 ratingInfo, 0x800
     * isSelected, 0x1000 isTablet and 0x2000 full refresh. Bits 0x1 and 0x2 come from the two
     * observed child bindings. Higher bits are only ever set on the local copy inside
     * executeBindings. Always read and written under synchronized(this).
     */
    private long mDirtyFlags;
    @NonNull
    private final FrameLayout mboundView2;
    @Nullable
    private final BffViewVideoTileOverlayBinding mboundView23;
    @Nullable
    private final BffBrandInPackageDimOverlayBinding mboundView24;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final FrameLayout mboundView5;
    @Nullable
    private final ToggleStateBindingBase mboundView25;
    /**
     * Built once in the constructor with callback id 1 and reused on every pass; it routes
     * cardLayout clicks to onItemClick.
     */
    @Nullable
    private final View.OnClickListener mCallback1;

    /**
     * Public entry point: mapBindings walks root and returns the 27-slot array described by
     * INCLUDES, which the private constructor then unpacks.
     */
    public BffSectionVideoItemBindingTelevisionImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 27, INCLUDES, VIEWS_MAP));
    }

    private BffSectionVideoItemBindingTelevisionImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of locally observed fields, matching the two cases in onFieldChange.
        // The remaining arguments hand the mapped slots to the superclass fields in its declared
        // order.
        super(bindingComponent, root, 2
                , (ConstraintLayout) bindings[3]
                , (BrandTileLogoBinding) bindings[26]
                , (TextView) bindings[12]
                , (View) bindings[14]
                , (View) bindings[15]
                , (TextView) bindings[13]
                , (TextView) bindings[7]
                , (TextView) bindings[8]
                , (TextView) bindings[9]
                , (OptimizedImageView) bindings[1]
                , (TextView) bindings[16]
                , (TextView) bindings[17]
                , (TextView) bindings[21]
                , (TextView) bindings[18]
                , (TextView) bindings[20]
                , (View) bindings[19]
                , (TextView) bindings[10]
                , (TextView) bindings[11]
                , (TextView) bindings[6]
                , (ConstraintLayout) bindings[0]
                , (VideoPlayerBinding) bindings[22]
        );
        // All bits are set while wiring up; invalidateAll at the end replaces this value with the
        // single full-refresh bit.
        this.mDirtyFlags = -1L;
        // The tags were only needed by mapBindings to resolve slots; clearing them leaves the
        // views without those markers.
        this.rootLayout.setTag(null);
        // Included layouts are registered as contained bindings, so this binding can drive them
        // and see their changes.
        setContainedBinding(brandTileLogoBinding);
        this.primaryLabel.setTag(null);
        this.dividerView.setTag(null);
        this.overlayView.setTag(null);
        this.secondaryLabel.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.titleLabel.setTag(null);
        this.imageView.setTag(null);
        this.clipInfoText.setTag(null);
        this.clipInfoLabel.setTag(null);
        this.movieInfoText.setTag(null);
        this.mboundView2 = (FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView23 = (BffViewVideoTileOverlayBinding) bindings[23];
        setContainedBinding(this.mboundView23);
        this.mboundView24 = (BffBrandInPackageDimOverlayBinding) bindings[24];
        setContainedBinding(this.mboundView24);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (FrameLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView25 = (ToggleStateBindingBase) bindings[25];
        setContainedBinding(this.mboundView25);
        this.headlineText.setTag(null);
        this.ratingText.setTag(null);
        this.indicatorView.setTag(null);
        this.subtitleLabel.setTag(null);
        this.captionText.setTag(null);
        this.secondaryTitleText.setTag(null);
        this.cardLayout.setTag(null);
        setContainedBinding(videoPlayerBinding);
        // Links root to this binding so the binding can be found from the view later.
        setRootTag(root);
        // listeners
        mCallback1 = new ItemClickListener(this, 1);
        // Schedules the first full pass; until it runs, no view shows item data.
        invalidateAll();
    }

    /**
     * Bit 0x2 records a change to the brand logo child as a whole (fieldId 0). Any other field id
     * is ignored and reports no change.
     */
    private boolean onChangeBrandLogoView(BrandTileLogoBinding brandLogoView, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same rule as the brand logo handler, but it marks bit 0x1 for the video preview child.
     */
    private boolean onChangeVideoPreview(VideoPlayerBinding videoPreview, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reads items and seriesTile into locals first, so a setter on another thread cannot null the
     * handler between the check and the call. With no handler the click does nothing; a null
     * seriesTile is still passed on.
     */
    @Override
    public final void onItemClick(int tileIndex, View view) {
        // localize variables for thread safety
        EventHandler<VideoItem> items = this.items;
        VideoItem seriesTile = this.seriesTile;
        boolean itemsJavaLangObjectNull = (items != null);

        if (itemsJavaLangObjectNull) {
            items.onEvent(seriesTile);
        }
    }

    /**
     * Runs in fixed phases. It takes and clears the flags, derives focus colours, the disabled
     * flag, item fields and visibility booleans, writes each group whose mask matches, and finally
     * flushes the five child bindings. Derived branches OR extra bits only into the local
     * dirtyFlags copy, never into mDirtyFlags.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and reset happen in one locked step. A setter that fires during the pass sets a
        // fresh bit and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // Retrieve the binding variables
        boolean isFocused = this.isFocused;
        // Each variable is read once into a local, so the whole pass works from one consistent set
        // of values even if a setter runs meanwhile.
        boolean areButtonsEnabled = this.isEnabled;
        VideoPreviewAnalytics marketingInfo = this.marketingInfo;
        float alpha = this.alpha;
        GradientBackgroundEvent backgroundEvent = this.backgroundEvent;
        VideoItem seriesTile = this.seriesTile;
        BffImage posterImage = this.posterImage;
        Coordinator ratingInfo = this.ratingInfo;
        boolean isSelected = this.isSelected;
        boolean isTablet = this.isTablet;

        // Defaults for groups that are not dirty. These values are written to views only inside
        // the matching mask blocks, so the zeros never reach a view.
        int primaryLabelColor = 0;
        int secondaryLabelColor = 0;
        int titleTextColor = 0;
        int subtitleTextColor = 0;
        int titleLabelColor = 0;
        int clipInfoTextColor = 0;
        int clipInfoLabelColor = 0;
        int movieInfoTextColor = 0;
        int headlineTextColor = 0;
        int ratingTextColor = 0;
        int subtitleLabelColor = 0;
        int captionTextColor = 0;
        int secondaryTitleTextColor = 0;
        float imageAlpha = 0.0f;
        // The outer mask 0x2184 (full refresh, item, gradient event, focus) is wider than the
        // colours need; the colours themselves are derived only when focus or a full refresh is
        // dirty (0x2004).
        if ((dirtyFlags & 0x2184L) != 0) {
            // The bits ORed here mark which side of each focus choice was taken; they stay in this
            // local copy.
            if ((dirtyFlags & 0x2004L) != 0) {
                if (isFocused) {
                    dirtyFlags |= 0x8000L;
                    dirtyFlags |= 0x80000L;
                    dirtyFlags |= 0x200000L;
                    dirtyFlags |= 0x800000L;
                    dirtyFlags |= 0x2000000L;
                    dirtyFlags |= 0x8000000L;
                    dirtyFlags |= 0x200000000L;
                    dirtyFlags |= 0x2000000000L;
                    dirtyFlags |= 0x8000000000L;
                    dirtyFlags |= 0x20000000000L;
                    dirtyFlags |= 0x200000000000L;
                    dirtyFlags |= 0x800000000000L;
                    dirtyFlags |= 0x8000000000000L;
                    dirtyFlags |= 0x20000000000000L;
                } else {
                    dirtyFlags |= 0x4000L;
                    dirtyFlags |= 0x40000L;
                    dirtyFlags |= 0x100000L;
                    dirtyFlags |= 0x400000L;
                    dirtyFlags |= 0x1000000L;
                    dirtyFlags |= 0x4000000L;
                    dirtyFlags |= 0x100000000L;
                    dirtyFlags |= 0x1000000000L;
                    dirtyFlags |= 0x4000000000L;
                    dirtyFlags |= 0x10000000000L;
                    dirtyFlags |= 0x100000000000L;
                    dirtyFlags |= 0x400000000000L;
                    dirtyFlags |= 0x4000000000000L;
                    dirtyFlags |= 0x10000000000000L;
                }
            }
            if ((dirtyFlags & 0x2004L) != 0) {
                // focused text is white, unfocused text is dimmed white
                secondaryLabelColor = isFocused ? ViewDataBinding.getColorFromResource(secondaryLabel, com.cylara.cpc.core.R.color.white) : ViewDataBinding.getColorFromResource(secondaryLabel, R.color.white70);
                clipInfoTextColor = isFocused ? ViewDataBinding.getColorFromResource(clipInfoText, com.cylara.cpc.core.R.color.white) : ViewDataBinding.getColorFromResource(clipInfoText, R.color.white70);
                secondaryTitleTextColor = isFocused ? ViewDataBinding.getColorFromResource(secondaryTitleText, com.cylara.cpc.core.R.color.white) : ViewDataBinding.getColorFromResource(secondaryTitleText, R.color.white70);
                movieInfoTextColor = isFocused ? ViewDataBinding.getColorFromResource(movieInfoText, com.cylara.cpc.core.R.color.white) : ViewDataBinding.getColorFromResource(movieInfoText, R.color.white70);
                subtitleLabelColor = isFocused ? ViewDataBinding.getColorFromResource(subtitleLabel, com.cylara.cpc.core.R.color.white) : ViewDataBinding.getColorFromResource(subtitleLabel, R.color.white70);
                clipInfoLabelColor = isFocused ? ViewDataBinding.getColorFromResource(clipInfoLabel, com.cylara.cpc.core.R.color.white) : ViewDataBinding.getColorFromResource(clipInfoLabel, R.color.white70);
                subtitleTextColor = isFocused ? ViewDataBinding.getColorFromResource(subtitleText, com.cylara.cpc.core.R.color.white) : ViewDataBinding.getColorFromResource(subtitleText, R.color.white70);
                primaryLabelColor = isFocused ? ViewDataBinding.getColorFromResource(primaryLabel, com.cylara.cpc.core.R.color.white) : ViewDataBinding.getColorFromResource(primaryLabel, R.color.white70);
                ratingTextColor = isFocused ? ViewDataBinding.getColorFromResource(ratingText, com.cylara.cpc.core.R.color.white) : ViewDataBinding.getColorFromResource(ratingText, R.color.white70);
                titleLabelColor = isFocused ? ViewDataBinding.getColorFromResource(titleLabel, com.cylara.cpc.core.R.color.white) : ViewDataBinding.getColorFromResource(titleLabel, R.color.white70);
                titleTextColor = isFocused ? ViewDataBinding.getColorFromResource(titleText, com.cylara.cpc.core.R.color.white) : ViewDataBinding.getColorFromResource(titleText, R.color.white70);
                // The poster image drops to 70% opacity when the card loses focus: isFocused false
                // gives 0.7f, true gives 1.0f.
                imageAlpha = isFocused ? 1.0f : 0.7f;
                captionTextColor = isFocused ? ViewDataBinding.getColorFromResource(captionText, com.cylara.cpc.core.R.color.white) : ViewDataBinding.getColorFromResource(captionText, R.color.white70);
                headlineTextColor = isFocused ? ViewDataBinding.getColorFromResource(headlineText, com.cylara.cpc.core.R.color.white) : ViewDataBinding.getColorFromResource(headlineText, R.color.white70);
            }
        }

        // isDisabled is the negation of isEnabled. It is derived only under mask 0x2108 and stays
        // false otherwise, which matches its uses, all of them under that same mask.
        boolean isDisabled = false;
        if ((dirtyFlags & 0x2108L) != 0) {
            isDisabled = !areButtonsEnabled;
            if ((dirtyFlags & 0x2108L) != 0) {
                if (isDisabled) {
                    // Bit 0x20000 set here is what later gates the movie check for the secondary
                    // title.
                    dirtyFlags |= 0x20000L;
                } else {
                    dirtyFlags |= 0x10000L;
                }
            }
        }

        VideoTile itemVideoTile = null;
        String itemAriaLabel = null;
        String itemSecondaryTitle = null;
        String itemBrand = null;
        String itemShowDetailEpisodeInfoLine = null;
        String itemWhiteBrandLogo = null;
        String itemClipInfoLine = null;
        String itemTitle = null;
        String itemMovieDetailInfoLine = null;
        String itemRating = null;
        String seriesTileLabelBadge = null;
        boolean itemLocked = false;
        boolean itemShouldShowBrandLogo = false;
        boolean itemIsMovie = false;
        boolean itemIsClip = false;
        boolean itemIsNotClip = false;
        boolean badgeTileIsClip = false;
        boolean badgeTileIsNotClip = false;
        boolean seriesTileLabelBadgeNull = false;
        int gradientEndColor = 0;
        int gradientStartColor = 0;
        // Item fields are unpacked when the item, focus, gradient event, enabled state or a full
        // refresh changed. A null seriesTile or null video tile leaves every string null and every
        // flag false.
        if ((dirtyFlags & 0x218cL) != 0) {
            itemVideoTile = seriesTile != null ? seriesTile.getVideoTile() : null;
            // Texts and flags are read only under 0x2100 (item or full refresh), the same mask
            // that later writes them to the views.
            if ((dirtyFlags & 0x2100L) != 0 && itemVideoTile != null) {
                itemAriaLabel = itemVideoTile.getAriaLabel();
                itemSecondaryTitle = itemVideoTile.getSecondaryTitle();
                itemBrand = itemVideoTile.getBrand();
                itemShowDetailEpisodeInfoLine = itemVideoTile.getShowDetailEpisodeInfoLine();
                itemWhiteBrandLogo = itemVideoTile.getWhiteBrandLogo();
                itemClipInfoLine = itemVideoTile.getClipInfoLine();
                itemTitle = itemVideoTile.getTitle();
                itemLocked = itemVideoTile.isLocked();
                itemShouldShowBrandLogo = itemVideoTile.shouldShowBrandLogo();
                itemIsMovie = itemVideoTile.isMovie();
                itemMovieDetailInfoLine = itemVideoTile.getMovieDetailInfoLine();
                itemRating = itemVideoTile.getRating();
            }
            if ((dirtyFlags & 0x2108L) != 0) {
                // A null tile counts as not a clip, so an empty card falls into the non-clip
                // branch of the visibility rules.
                itemIsClip = itemVideoTile != null && itemVideoTile.isClip();
                if ((dirtyFlags & 0x2108L) != 0) {
                    if (itemIsClip) {
                        dirtyFlags |= 0x20000000L;
                        dirtyFlags |= 0x2000000000000L;
                    } else {
                        dirtyFlags |= 0x10000000L;
                        dirtyFlags |= 0x1000000000000L;
                    }
                }
                itemIsNotClip = !itemIsClip;
                if ((dirtyFlags & 0x2108L) != 0) {
                    if (itemIsNotClip) {
                        dirtyFlags |= 0x80000000000L;
                    } else {
                        dirtyFlags |= 0x40000000000L;
                    }
                }
            }
            // A missing gradient start or end yields colour 0 for that stop.
            if ((dirtyFlags & 0x2184L) != 0) {
                GradientColor gradientEnd = itemVideoTile != null ? itemVideoTile.getGradientEnd() : null;
                GradientColor gradientStart = itemVideoTile != null ? itemVideoTile.getGradientStart() : null;
                gradientEndColor = gradientEnd != null ? gradientEnd.getColor() : 0;
                gradientStartColor = gradientStart != null ? gradientStart.getColor() : 0;
            }
            if ((dirtyFlags & 0x2108L) != 0) {
                // badgeVideoTile is read from seriesTile exactly as itemVideoTile is, so
                // badgeTileIsClip always equals itemIsClip.
                VideoTile badgeVideoTile = seriesTile != null ? seriesTile.getVideoTile() : null;
                badgeTileIsClip = badgeVideoTile != null && badgeVideoTile.isClip();
                if ((dirtyFlags & 0x2108L) != 0) {
                    if (badgeTileIsClip) {
                        dirtyFlags |= 0x80000000L;
                        dirtyFlags |= 0x80000000000000L;
                    } else {
                        dirtyFlags |= 0x40000000L;
                        dirtyFlags |= 0x40000000000000L;
                    }
                }
                badgeTileIsNotClip = !badgeTileIsClip;
                if ((dirtyFlags & 0x2108L) != 0) {
                    if (badgeTileIsNotClip) {
                        dirtyFlags |= 0x800000000L;
                    } else {
                        dirtyFlags |= 0x400000000L;
                    }
                }
                if ((dirtyFlags & 0x2100L) != 0) {
                    seriesTileLabelBadge = badgeVideoTile != null ? badgeVideoTile.getLabelBadge() : null;
                    // True when a badge string exists. It drives the badge view's visibility, so
                    // an item without a badge hides that view.
                    seriesTileLabelBadgeNull = seriesTileLabelBadge != null;
                }
            }
        }

        // Read only when the image or a full refresh is dirty; a null posterImage binds a null
        // URL.
        String posterImageUrl = (dirtyFlags & 0x2200L) != 0 && posterImage != null ? posterImage.getImageUrl() : null;
        // rootLayout is shown only when isTablet is false. The value is derived when setDimmed or
        // a full refresh has marked 0x1000.
        boolean isNotTablet = (dirtyFlags & 0x3000L) != 0 ? !isTablet : false;

        boolean showClipWhenDisabled = false;
        boolean showClipWhenEnabled = false;
        boolean showClipTitleWhenEnabled = false;
        boolean showEpisodeWhenEnabled = false;
        boolean showClipInfoWhenDisabled = false;
        boolean showEpisodeWhenDisabled = false;
        // Visibility rules, with clip taken from the video tile and enabled taken from isEnabled.
        // Clip and enabled shows overlayView, secondaryLabel, titleText and clipInfoLabel. Clip
        // and disabled shows primaryLabel, dividerView, captionText and clipInfoText. Non-clip and
        // enabled shows subtitleText and titleLabel. Non-clip and disabled shows subtitleLabel. In
        // any disabled state, secondaryTitleText is also shown when the item is not a movie.
        if ((dirtyFlags & 0x2108L) != 0) {
            showClipTitleWhenEnabled = itemIsClip ? areButtonsEnabled : false;
            showEpisodeWhenDisabled = badgeTileIsNotClip ? isDisabled : false;
            showEpisodeWhenEnabled = itemIsNotClip ? areButtonsEnabled : false;
            showClipWhenEnabled = badgeTileIsClip ? areButtonsEnabled : false;
            showClipInfoWhenDisabled = itemIsClip ? isDisabled : false;
            showClipWhenDisabled = badgeTileIsClip ? isDisabled : false;
        }

        boolean itemIsNotMovie = false;
        // itemIsMovie is re-read here because the earlier read happens only when the item or a
        // full refresh is dirty. When only the enabled state changed and the card is disabled,
        // this is the sole source of the movie flag.
        if ((dirtyFlags & 0x20000L) != 0) {
            if (itemVideoTile != null) {
                itemIsMovie = itemVideoTile.isMovie();
            }
            itemIsNotMovie = !itemIsMovie;
        }
        // Example: a disabled card whose tile is a movie gives itemIsNotMovie false, so
        // secondaryTitleText stays hidden; an enabled card hides it regardless.
        boolean showSecondaryTitle = (dirtyFlags & 0x2108L) != 0 ? (isDisabled ? itemIsNotMovie : false) : false;

        if ((dirtyFlags & 0x3000L) != 0) {
            ViewBindingAdapterKt.setVisible(rootLayout, isNotTablet);
        }
        // Focus drives more than colours: it also sets the brand logo's locked state, the lock
        // view's enabled state and whether the video preview autoplays.
        if ((dirtyFlags & 0x2004L) != 0) {
            brandTileLogoBinding.setLocked(isFocused);
            primaryLabel.setTextColor(primaryLabelColor);
            secondaryLabel.setTextColor(secondaryLabelColor);
            titleText.setTextColor(titleTextColor);
            subtitleText.setTextColor(subtitleTextColor);
            titleLabel.setTextColor(titleLabelColor);
            clipInfoText.setTextColor(clipInfoTextColor);
            clipInfoLabel.setTextColor(clipInfoLabelColor);
            movieInfoText.setTextColor(movieInfoTextColor);
            mboundView25.setEnabled(isFocused);
            headlineText.setTextColor(headlineTextColor);
            ratingText.setTextColor(ratingTextColor);
            subtitleLabel.setTextColor(subtitleLabelColor);
            captionText.setTextColor(captionTextColor);
            secondaryTitleText.setTextColor(secondaryTitleTextColor);
            videoPlayerBinding.setAutoPlay(isFocused);
            // View.setAlpha exists only from API 11, hence the guard.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                imageView.setAlpha(imageAlpha);
            }
        }
        // Item fields go to the views as one block. movieInfoText, headlineText, ratingText and
        // indicatorView are visible only for movies, so a non-movie or null tile hides all four.
        if ((dirtyFlags & 0x2100L) != 0) {
            brandTileLogoBinding.setShouldShowBrandLogo(itemShouldShowBrandLogo);
            brandTileLogoBinding.setBrand(itemBrand);
            brandTileLogoBinding.setLogoUrl(itemWhiteBrandLogo);
            TextViewBindingAdapter.setText(titleText, itemTitle);
            TextViewBindingAdapter.setText(subtitleText, itemShowDetailEpisodeInfoLine);
            TextViewBindingAdapter.setText(titleLabel, itemTitle);
            TextViewBindingAdapter.setText(clipInfoText, itemClipInfoLine);
            TextViewBindingAdapter.setText(clipInfoLabel, itemClipInfoLine);
            TextViewBindingAdapter.setText(movieInfoText, itemMovieDetailInfoLine);
            ViewBindingAdapterKt.setVisible(movieInfoText, itemIsMovie);
            mboundView23.setItem(seriesTile);
            // Badge text and badge visibility move together; null text also hides the view.
            TextViewBindingAdapter.setText(mboundView4, seriesTileLabelBadge);
            ViewBindingAdapterKt.setVisible(mboundView4, seriesTileLabelBadgeNull);
            mboundView25.setSelected(itemLocked);
            TextViewBindingAdapter.setText(headlineText, itemTitle);
            ViewBindingAdapterKt.setVisible(headlineText, itemIsMovie);
            TextViewBindingAdapter.setText(ratingText, itemRating);
            ViewBindingAdapterKt.setVisible(ratingText, itemIsMovie);
            ViewBindingAdapterKt.setVisible(indicatorView, itemIsMovie);
            TextViewBindingAdapter.setText(subtitleLabel, itemShowDetailEpisodeInfoLine);
            TextViewBindingAdapter.setText(captionText, itemTitle);
            TextViewBindingAdapter.setText(secondaryTitleText, itemSecondaryTitle);
            videoPlayerBinding.setItem(seriesTile);
            // The tile's aria label becomes cardLayout's accessibility description.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                cardLayout.setContentDescription(itemAriaLabel);
            }
        }
        // One shared alpha fades all thirteen views below together, while imageView keeps its own
        // focus-based alpha.
        if ((dirtyFlags & 0x2020L) != 0 && ViewDataBinding.getBuildSdkInt() >= 11) {
            primaryLabel.setAlpha(alpha);
            secondaryLabel.setAlpha(alpha);
            titleText.setAlpha(alpha);
            subtitleText.setAlpha(alpha);
            titleLabel.setAlpha(alpha);
            clipInfoText.setAlpha(alpha);
            clipInfoLabel.setAlpha(alpha);
            movieInfoText.setAlpha(alpha);
            headlineText.setAlpha(alpha);
            ratingText.setAlpha(alpha);
            subtitleLabel.setAlpha(alpha);
            captionText.setAlpha(alpha);
            secondaryTitleText.setAlpha(alpha);
        }
        if ((dirtyFlags & 0x2108L) != 0) {
            ViewBindingAdapterKt.setVisible(primaryLabel, showClipWhenDisabled);
            ViewBindingAdapterKt.setVisible(dividerView, showClipWhenDisabled);
            ViewBindingAdapterKt.setVisible(overlayView, showClipWhenEnabled);
            ViewBindingAdapterKt.setVisible(secondaryLabel, showClipWhenEnabled);
            ViewBindingAdapterKt.setVisible(titleText, showClipTitleWhenEnabled);
            ViewBindingAdapterKt.setVisible(subtitleText, showEpisodeWhenEnabled);
            ViewBindingAdapterKt.setVisible(titleLabel, showEpisodeWhenEnabled);
            ViewBindingAdapterKt.setVisible(clipInfoText, showClipInfoWhenDisabled);
            ViewBindingAdapterKt.setVisible(clipInfoLabel, showClipTitleWhenEnabled);
            ViewBindingAdapterKt.setVisible(subtitleLabel, showEpisodeWhenDisabled);
            ViewBindingAdapterKt.setVisible(captionText, showClipWhenDisabled);
            ViewBindingAdapterKt.setVisible(secondaryTitleText, showSecondaryTitle);
        }
        // The poster URL is loaded at medium size; a null URL is still passed through when the
        // image is cleared.
        if ((dirtyFlags & 0x2200L) != 0) {
            ImageBindingAdapters.bindOptimizedImage(imageView, posterImageUrl, ImageDimension.MEDIUM);
        }
        // The listener is attached only on a full refresh because mCallback1 never changes after
        // construction.
        if ((dirtyFlags & 0x2000L) != 0) {
            cardLayout.setOnClickListener(mCallback1);
        }
        // The gradient transition needs the event, the focus state and both stop colours, so it
        // reruns when the item, the gradient event, focus or a full refresh is dirty.
        if ((dirtyFlags & 0x2184L) != 0) {
            GradientBackgroundTransitionBindingAdapter.bindGradientBackground(cardLayout, backgroundEvent, isFocused, gradientStartColor, gradientEndColor);
        }
        // Each remaining video preview input has its own bit. For example, changing only
        // isSelected through setCompact touches setHasAds alone.
        if ((dirtyFlags & 0x2010L) != 0) {
            videoPlayerBinding.setAdMetadata(marketingInfo);
        }
        if ((dirtyFlags & 0x2400L) != 0) {
            videoPlayerBinding.setMediaInfo(ratingInfo);
        }
        if ((dirtyFlags & 0x2800L) != 0) {
            videoPlayerBinding.setHasAds(isSelected);
        }

        // Children run last, so the values pushed onto them during this pass are applied now
        // rather than on a later pass of their own.
        ViewDataBinding.executeBindingsOn(videoPlayerBinding);
        ViewDataBinding.executeBindingsOn(mboundView23);
        ViewDataBinding.executeBindingsOn(mboundView24);
        ViewDataBinding.executeBindingsOn(mboundView25);
        ViewDataBinding.executeBindingsOn(brandTileLogoBinding);
    }

    /**
     * Setters share one pattern: store the value, OR its bit under the lock, announce its property
     * id, then ask for a rebind. No view write tests 0x40, because onItemClick reads items at
     * click time.
     */
    public void setItemCallback(@Nullable EventHandler<VideoItem> itemCallback) {
        this.items = itemCallback;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(92);
        super.requestRebind();
    }

    /**
     * Bit 0x80 makes only the gradient background rebind.
     */
    public void setGradientEvent(@Nullable GradientBackgroundEvent gradientEvent) {
        this.backgroundEvent = gradientEvent;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(111);
        super.requestRebind();
    }

    /**
     * Returns true if this binding or any of its five child bindings still has unapplied changes.
     * The checks run in a fixed order and stop at the first hit.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (videoPlayerBinding.hasPendingBindings()) {
            return true;
        }
        if (mboundView23.hasPendingBindings()) {
            return true;
        }
        if (mboundView24.hasPendingBindings()) {
            return true;
        }
        if (mboundView25.hasPendingBindings()) {
            return true;
        }
        if (brandTileLogoBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Bit 0x200 reloads only the poster image.
     */
    public void setImageInfo(@Nullable BffImage imageInfo) {
        this.posterImage = imageInfo;
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(131);
        super.requestRebind();
    }

    /**
     * Assigns rather than ORs, so any pending bits are replaced by 0x2000, which each view-writing
     * mask includes. The children are invalidated too, then one rebind is requested.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2000L;
        }
        videoPlayerBinding.invalidateAll();
        mboundView23.invalidateAll();
        mboundView24.invalidateAll();
        mboundView25.invalidateAll();
        brandTileLogoBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Stores into isTablet; a true value hides rootLayout on the next pass.
     */
    public void setDimmed(boolean dimmed) {
        this.isTablet = dimmed;
        synchronized (this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(144);
        super.requestRebind();
    }

    /**
     * Stores into isFocused, which drives the text colours, image alpha, autoplay, lock states and
     * gradient.
     */
    public void setHighlighted(boolean highlighted) {
        this.isFocused = highlighted;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(156);
        super.requestRebind();
    }

    /**
     * Stores into isEnabled; a false value switches the card to the disabled visibility set.
     */
    public void setSelectedState(boolean selectedState) {
        this.isEnabled = selectedState;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(169);
        super.requestRebind();
    }

    /**
     * Applied to the text views only when the build SDK is 11 or higher.
     */
    public void setContentAlpha(float contentAlpha) {
        this.alpha = contentAlpha;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(326);
        super.requestRebind();
    }

    /**
     * Bit 0x100 reaches most blocks: texts, visibility, gradient colours and the child item
     * bindings.
     */
    public void setItem(@Nullable VideoItem item) {
        this.seriesTile = item;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(350);
        super.requestRebind();
    }

    /**
     * Local field 0 is the video preview binding and 1 is the brand logo binding; any other id
     * reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeVideoPreview((VideoPlayerBinding) object, fieldId);
            case 1:
                return onChangeBrandLogoView((BrandTileLogoBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Stores into marketingInfo, which is passed to the video preview as ad metadata.
     */
    public void setCardStyle(@Nullable VideoPreviewAnalytics marketingInfo) {
        this.marketingInfo = marketingInfo;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(358);
        super.requestRebind();
    }

    /**
     * Stores into ratingInfo, which is passed to the video preview as media info.
     */
    public void setProgressState(@Nullable Coordinator ratingInfo) {
        this.ratingInfo = ratingInfo;
        synchronized (this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(360);
        super.requestRebind();
    }

    /**
     * Stores into isSelected, which is passed to the video preview through setHasAds.
     */
    public void setCompact(boolean compact) {
        this.isSelected = compact;
        synchronized (this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(361);
        super.requestRebind();
    }

    /**
     * The owner is forwarded to every child binding, so all six bindings share one lifecycle
     * owner.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        videoPlayerBinding.setLifecycleOwner(lifecycleOwner);
        mboundView23.setLifecycleOwner(lifecycleOwner);
        mboundView24.setLifecycleOwner(lifecycleOwner);
        mboundView25.setLifecycleOwner(lifecycleOwner);
        brandTileLogoBinding.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Maps each property id to its setter and returns false for unknown ids. The Boolean and Float
     * ids unbox their argument, so a null value for them throws NullPointerException. A value of
     * the wrong type throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (156 == variableId) {
            setHighlighted((Boolean) variable);
        } else if (169 == variableId) {
            setSelectedState((Boolean) variable);
        } else if (358 == variableId) {
            setCardStyle((VideoPreviewAnalytics) variable);
        } else if (326 == variableId) {
            setContentAlpha((Float) variable);
        } else if (92 == variableId) {
            setItemCallback((EventHandler) variable);
        } else if (111 == variableId) {
            setGradientEvent((GradientBackgroundEvent) variable);
        } else if (350 == variableId) {
            setItem((VideoItem) variable);
        } else if (131 == variableId) {
            setImageInfo((BffImage) variable);
        } else if (360 == variableId) {
            setProgressState((Coordinator) variable);
        } else if (361 == variableId) {
            setCompact((Boolean) variable);
        } else if (144 == variableId) {
            setDimmed((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
