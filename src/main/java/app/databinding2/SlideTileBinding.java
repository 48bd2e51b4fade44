/*
 * Binds one slide tile's data to its views in a data-binding layout. Each setter stores a value,
 * sets a bit in mDirtyFlags, notifies observers and requests a rebind; executeBindings later reads
 * a snapshot of those bits and updates only the views whose inputs changed. setVariable routes
 * generic variable ids to the setters, and the bit 32768 set by invalidateAll makes every block
 * run. The slide's SlideTile supplies the texts, progress, badge, brand logo and gradient colors,
 * while selection drives the text colors, auto-play and end padding. Three included bindings share
 * this binding's lifecycle owner, pending-state checks, invalidation and execution, and root
 * clicks go to an ItemClickListener built with this binding as its callback.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import app.animation.ImageBindingAdapters;
import app.analytics.video.VideoPreviewAnalytics;
import app.binding5.BrandTileLogoBinding;
import carousel.CarouselState2;
import gardatix.coordinator.Coordinator;
import events.EventHandler;
import events.ItemData;
import app.images.ImageDimension;
import app.listeners2.ItemClickListener;
import com.cylara.commonui.components.customview.OptimizedImageView;
import com.cylara.commonui.components.ui.brands.inject.LeadDimensionCalculator;
import com.cylara.commonui.components.ui.main.helper.GradientBackgroundEvent;
import com.cylara.commonui.components.ui.main.helper.GradientBackgroundTransitionBindingAdapter;
import com.cylara.commonui.components.ui.main.helper.ViewBindingAdapterKt;
import com.cylara.data.model.api.bff.BffImage;
import com.cylara.data.model.api.bff.CtaItem;
import com.cylara.data.model.api.bff.CtaLink;
import com.cylara.data.model.api.bff.GradientColor;
import com.cylara.data.model.api.bff.SlideItem;
import com.cylara.data.model.api.bff.SlideTile;
import com.nbcu.tve.bravotv.androidtv.R;

public class SlideTileBinding extends SlideBinding implements ItemClickListener.OnItemClickCallback {
    /**
     * Filled once in the static block and passed to mapBindings so included layouts land at fixed
     * slots in the bindings array.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * Maps a view id with no binding expression to its slot; here only the clip badge rectangle,
     * at slot 14.
     */
    private static final SparseIntArray VIEW_IDS;
    @NonNull
    private final ConstraintLayout rootLayout3;
    @Nullable
    private final BrandTileLogoBinding brandTileLogo;
    @Nullable
    private final BrandDimOverlayBinding dimOverlay;
    @NonNull
    private final TextView labelBadge;
    @Nullable
    private final View.OnClickListener clickCallback;

    /**
     * One bit per changed input: 1 included player, 2 tile data, 4 preview data, 16 selection, 32
     * playing, 64 slide listener, 128 slide item, 256 metadata space, 512 title hidden, 1024
     * playback state, 2048 alpha, 4096 click handler, 8192 gradient event, and 32768 for a full
     * rebind; always read and written under this object's lock.
     */
    private long mDirtyFlags;

    static {
        // Lays out 15 slots: the video preview is included under view 0 at slot 11, the dim
        // overlay under view 2 at slot 12, and the brand logo under view 10 at slot 13.
        INCLUDES = new ViewDataBinding.IncludedLayouts(15);
        INCLUDES.setIncludes(0, new String[]{"video_preview_view"}, new int[]{11}, new int[]{R.layout.video_preview_view});
        INCLUDES.setIncludes(2, new String[]{"bff_brand_in_package_dim_overlay"}, new int[]{12}, new int[]{R.layout.bff_brand_in_package_dim_overlay});
        INCLUDES.setIncludes(10, new String[]{"brand_tile_logo_view"}, new int[]{13}, new int[]{R.layout.brand_tile_logo_view});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.clip_badge_rectangle, 14);
    }

    public SlideTileBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and returns a 15-element array indexed by the slots declared in
        // the static block, which the private constructor then casts into fields.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, INCLUDES, VIEW_IDS));
    }

    /**
     * Only field id 0 of the observed player binding sets bit 1 and reports the change as handled;
     * any other id returns false.
     */
    private boolean onChangeIncludedBinding(VideoPlayerBinding includedBinding, int field) {
        if (field == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onItemClick(int id, View view) {
        ItemData<SlideItem> selected = this.mSelectedSlide;
        EventHandler<SlideItem> listener = this.mSlideList;
        boolean hasHandler = listener != null;
        if (hasHandler) {
            listener.onItemClick(selected);
        }
    }

    @Override
    protected void executeBindings() {
        long trigger;
        synchronized (this) {
            trigger = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        BffImage imageData = this.mSlideStyle;
        Coordinator coordinator = this.mActionHandler;
        boolean selected = this.mHighlighted;
        boolean shouldAutoPlay = this.mVisible;
        SlideItem slideItem = this.mSlideItem;
        boolean metadataSpace = this.mEnabled;
        boolean enabled = this.mActive;
        VideoPreviewAnalytics itemListener = this.mItemListener;
        float heroImageAlpha = this.mScrollProgress;
        GradientBackgroundEvent gradientEvent = this.mGradientEvent;
        // Stays null unless a tile is present and returns an end color.
        GradientColor gradientEnd = null;

        String url;
        // 32770 is tile data (2) or a full rebind; a null image gives a null URL.
        if ((trigger & 32770L) != 0L && imageData != null) {
            url = imageData.getImageUrl();
        } else {
            url = null;
        }

        boolean showEndPadding = false;
        int tileGradientColor;
        int tileStartFinal;
        String brand;
        String title;
        int titleColor;
        int progressValue;
        boolean hasBadge;
        boolean trackProgress;
        int descriptionColor;
        int subtitleColor;
        String badge;
        String secondaryTitle;
        boolean showBrandLogo;
        boolean showTitle;
        String description;
        String actionLabel;
        String logo;
        int actionColor;

        // Each bit of trigger marks a changed variable; the blocks below only rebind what depends on it
        if ((trigger & 41104L) != 0L) {
            if ((trigger & 32784L) != 0L) {
                if (selected) {
                    trigger = trigger | 524288L | 8388608L | 33554432L | 536870912L;
                } else {
                    trigger = trigger | 262144L | 4194304L | 16777216L | 268435456L;
                }
            }

            if ((trigger & 32784L) != 0L) {
                // Selected text uses the core white color and unselected text uses white70; all
                // four texts always switch together.
                if (selected) {
                    actionColor = ViewDataBinding.getColorFromResource(this.actionText, com.cylara.cpc.core.R.color.white);
                } else {
                    actionColor = ViewDataBinding.getColorFromResource(this.actionText, R.color.white70);
                }
                if (selected) {
                    titleColor = ViewDataBinding.getColorFromResource(this.titleText, com.cylara.cpc.core.R.color.white);
                } else {
                    titleColor = ViewDataBinding.getColorFromResource(this.titleText, R.color.white70);
                }
                if (selected) {
                    subtitleColor = ViewDataBinding.getColorFromResource(this.subtitleText, com.cylara.cpc.core.R.color.white);
                } else {
                    subtitleColor = ViewDataBinding.getColorFromResource(this.subtitleText, R.color.white70);
                }
                if (selected) {
                    descriptionColor = ViewDataBinding.getColorFromResource(this.descriptionText, com.cylara.cpc.core.R.color.white);
                } else {
                    descriptionColor = ViewDataBinding.getColorFromResource(this.descriptionText, R.color.white70);
                }
            } else {
                titleColor = 0;
                descriptionColor = 0;
                subtitleColor = 0;
                actionColor = 0;
            }

            // 32896 is slide item (128) or a full rebind.
            long slideDirty = trigger & 32896L;
            if (slideDirty != 0L) {
                SlideTile progressTile;
                if (slideItem != null) {
                    progressTile = slideItem.getSlideTile();
                } else {
                    progressTile = null;
                }
                float percentViewed;
                if (progressTile != null) {
                    percentViewed = progressTile.getPercentViewed();
                } else {
                    percentViewed = 0.0F;
                }
                trackProgress = percentViewed > 0.0F;
                // percentViewed is multiplied by 100 and truncated, so 0.456 gives 45; 0 sets the
                // progress to 0 and also hides the bar, since trackProgress is false.
                progressValue = (int) (percentViewed * 100.0F);
            } else {
                progressValue = 0;
                trackProgress = false;
            }

            // The tile is read outside the slide check because the gradient colors below are also
            // needed when only the selection or the gradient event changed.
            SlideTile tile;
            if (slideItem != null) {
                tile = slideItem.getSlideTile();
            } else {
                tile = null;
            }

            if (slideDirty != 0L) {
                CtaItem cta;
                if (tile != null) {
                    cta = tile.getCta();
                    logo = tile.getWhiteBrandLogo();
                    brand = tile.getBrand();
                    badge = tile.getLabelBadge();
                    showBrandLogo = tile.shouldShowBrandLogo();
                    secondaryTitle = tile.getSecondaryTitle();
                    description = tile.getVideoTitle();
                    showTitle = tile.shouldShowTitle();
                    title = tile.getTitle();
                } else {
                    cta = null;
                    logo = null;
                    brand = null;
                    badge = null;
                    secondaryTitle = null;
                    description = null;
                    title = null;
                    showBrandLogo = false;
                    showTitle = false;
                }

                CtaLink link;
                if (cta != null) {
                    link = cta.getCtaLink();
                } else {
                    link = null;
                }

                // The badge view is shown only when the SlideTile returns a non-null badge.
                hasBadge = badge != null;
                // The action label comes from the CTA link text; a missing tile, CTA or link gives
                // null.
                actionLabel = link != null ? link.getText() : null;
            } else {
                actionLabel = null;
                logo = null;
                brand = null;
                badge = null;
                secondaryTitle = null;
                description = null;
                title = null;
                showBrandLogo = false;
                showTitle = false;
                hasBadge = false;
            }

            GradientColor gradientStart;
            if (tile != null) {
                gradientEnd = tile.getGradientEnd();
                gradientStart = tile.getGradientStart();
            } else {
                gradientStart = null;
            }
            // A missing gradient color falls back to 0, and that 0 is still passed to the gradient
            // adapter.
            if (gradientEnd != null) {
                tileGradientColor = gradientEnd.getColor();
            } else {
                tileGradientColor = 0;
            }
            if (gradientStart != null) {
                tileStartFinal = gradientStart.getColor();
            } else {
                tileStartFinal = 0;
            }
        } else {
            title = null;
            logo = null;
            secondaryTitle = null;
            badge = null;
            actionLabel = null;
            description = null;
            hasBadge = false;
            progressValue = 0;
            trackProgress = false;
            showTitle = false;
            actionColor = 0;
            descriptionColor = 0;
            subtitleColor = 0;
            titleColor = 0;
            showBrandLogo = false;
            tileGradientColor = 0;
            tileStartFinal = 0;
            brand = null;
        }

        // 33040 is metadata space (256), selection (16) or a full rebind; the start padding needs
        // only 256 or 32768, which is 33024.
        long paddingDirty = trigger & 33040L;
        float metadataPadding;
        if (paddingDirty != 0L) {
            if (paddingDirty != 0L) {
                trigger |= metadataSpace ? 2097152L : 1048576L;
            }
            if ((trigger & 33024L) != 0L) {
                trigger |= metadataSpace ? 134217728L : 67108864L;
            }
            if ((trigger & 33024L) != 0L) {
                // The start padding picks the space or no-space dimension from the root's
                // resources, as the pixel value that getDimension returns.
                metadataPadding = this.rootLayout3.getResources()
                        .getDimension(metadataSpace ? R.dimen.brand_landing_metadata_space
                        : R.dimen.brand_landing_metadata_no_space);
            } else {
                metadataPadding = 0.0F;
            }
        } else {
            metadataPadding = 0.0F;
        }

        // true only when title hidden is false; while that input is clean it stays false but is
        // not applied.
        boolean docked = (trigger & 33280L) != 0L ? !enabled : false;

        if ((trigger & 2097152L) != 0L && (trigger & 32784L) != 0L) {
            if (selected) {
                trigger = trigger | 524288L | 8388608L | 33554432L | 536870912L;
            } else {
                trigger = trigger | 262144L | 4194304L | 16777216L | 268435456L;
            }
        }

        long endPaddingDirty = trigger & 33040L;
        float endPadding;
        if (endPaddingDirty != 0L) {
            // End padding is wide only when metadata space and selection are both true; for
            // example, space true and unselected gives the no-space dimension.
            if (metadataSpace) {
                showEndPadding = selected;
            }
            if (endPaddingDirty != 0L) {
                trigger |= showEndPadding ? 131072L : 65536L;
            }
            if (showEndPadding) {
                endPadding = this.rootLayout3.getResources().getDimension(R.dimen.brand_landing_metadata_end_padding);
            } else {
                endPadding = this.rootLayout3.getResources().getDimension(R.dimen.brand_landing_metadata_no_space);
            }
        } else {
            endPadding = 0.0F;
        }

        if ((trigger & 33280L) != 0L) {
            ViewBindingAdapterKt.setVisible(this.rootLayout, docked);
        }

        // A slide item change rebinds every view derived from the SlideTile and hands the item to
        // the included player binding.
        if ((trigger & 32896L) != 0L) {
            ViewBindingAdapterKt.setVisible(this.overlayView, showTitle);
            this.brandTileLogo.setShouldShowBrandLogo(showBrandLogo);
            this.brandTileLogo.setBrand(brand);
            this.brandTileLogo.setLogoUrl(logo);
            TextViewBindingAdapter.setText(this.labelBadge, badge);
            ViewBindingAdapterKt.setVisible(this.labelBadge, hasBadge);
            this.contentInclude.setItem(slideItem);
            this.progressBar.setProgress(progressValue);
            ViewBindingAdapterKt.setVisible(this.progressBar, trackProgress);
            TextViewBindingAdapter.setText(this.titleText, title);
            ViewBindingAdapterKt.setVisible(this.titleText, showTitle);
            TextViewBindingAdapter.setText(this.subtitleText, secondaryTitle);
            TextViewBindingAdapter.setText(this.descriptionText, description);
            TextViewBindingAdapter.setText(this.actionText, actionLabel);
        }

        if ((trigger & 32770L) != 0L) {
            // Loads the slide image at the large dimension; a null URL is still passed to the
            // adapter.
            ImageBindingAdapters.bindOptimizedImage(this.slideImage, url, ImageDimension.LARGE);
        }

        if ((trigger & 33024L) != 0L) {
            ViewBindingAdapter.setPaddingStart(this.rootLayout3, metadataPadding);
        }

        if ((trigger & 33040L) != 0L) {
            ViewBindingAdapter.setPaddingEnd(this.rootLayout3, endPadding);
        }

        if ((trigger & 32768L) != 0L) {
            // Only a full rebind attaches the listener, because clickCallback does not change
            // after construction.
            this.rootLayout3.setOnClickListener(this.clickCallback);
        }

        if ((trigger & 41104L) != 0L) {
            // Receives the event, the selection and both colors in one call whenever any of
            // selection, slide item, gradient event or a full rebind is dirty.
            GradientBackgroundTransitionBindingAdapter.bindGradientBackground(
                    this.rootLayout3, gradientEvent, selected, tileStartFinal, tileGradientColor);
        }

        if ((trigger & 32784L) != 0L) {
            // Selection also focuses the included player's preview.
            this.contentInclude.setAutoPlay(selected);
            this.titleText.setTextColor(titleColor);
            this.subtitleText.setTextColor(subtitleColor);
            this.descriptionText.setTextColor(descriptionColor);
            this.actionText.setTextColor(actionColor);
        }

        if ((trigger & 32772L) != 0L) {
            // The included player receives the coordinator, the playing flag and the playback
            // analytics through setMediaInfo, setHasAds and setAdMetadata, each guarded by its own
            // bit.
            this.contentInclude.setMediaInfo(coordinator);
        }

        if ((trigger & 32800L) != 0L) {
            this.contentInclude.setHasAds(shouldAutoPlay);
        }

        if ((trigger & 33792L) != 0L) {
            this.contentInclude.setAdMetadata(itemListener);
        }

        // View.setAlpha needs API 11, which is why the build check is there; the value from
        // setAlpha only fades the action text.
        if ((trigger & 34816L) != 0L && ViewDataBinding.getBuildSdkInt() >= 11) {
            this.actionText.setAlpha(heroImageAlpha);
        }

        // Runs on every pass, whatever the bits are, after this binding's values are pushed, so
        // the included bindings also apply their own pending changes in this pass.
        ViewDataBinding.executeBindingsOn(this.contentInclude);
        ViewDataBinding.executeBindingsOn(this.dimOverlay);
        ViewDataBinding.executeBindingsOn(this.brandTileLogo);
    }

    /**
     * The setters below share one pattern: store the field, set the bit under the lock, notify
     * observers and request a rebind, so several calls before the next pass end up in one
     * executeBindings run.
     */
    public void setTileData(@Nullable BffImage slideStyle) {
        this.mSlideStyle = slideStyle;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(131);
        super.requestRebind();
    }

    public void setPreviewData(@Nullable Coordinator actionHandler) {
        this.mActionHandler = actionHandler;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(360);
        super.requestRebind();
    }

    /**
     * Only stores the value: no bit is set and executeBindings does not read it, so it never
     * starts a rebind.
     */
    public void setEventHandler(@Nullable CarouselState2 analyticsHandler) {
        this.mAnalyticsHandler = analyticsHandler;
    }

    /**
     * Selection sets bit 16, which drives the text colors, auto-play, end padding and gradient.
     */
    public void setIsSelected(boolean isSelected) {
        this.mHighlighted = isSelected;
        synchronized (this) {
            this.mDirtyFlags |= 16L;
        }
        notifyPropertyChanged(156);
        super.requestRebind();
    }

    public void setIsPlaying(boolean isPlaying) {
        this.mVisible = isPlaying;
        synchronized (this) {
            this.mDirtyFlags |= 32L;
        }
        notifyPropertyChanged(361);
        super.requestRebind();
    }

    public void setSlideItemListener(@Nullable ItemData<SlideItem> selectedSlide) {
        this.mSelectedSlide = selectedSlide;
        synchronized (this) {
            this.mDirtyFlags |= 64L;
        }
        notifyPropertyChanged(179);
        super.requestRebind();
    }

    public void setSlideItem(@Nullable SlideItem slideItem) {
        this.mSlideItem = slideItem;
        synchronized (this) {
            this.mDirtyFlags |= 128L;
        }
        notifyPropertyChanged(303);
        super.requestRebind();
    }

    public void setHasMetadataSpace(boolean hasMetadataSpace) {
        this.mEnabled = hasMetadataSpace;
        synchronized (this) {
            this.mDirtyFlags |= 256L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    public void setClickHandler(@Nullable EventHandler<SlideItem> clickHandler) {
        this.mSlideList = clickHandler;
        synchronized (this) {
            this.mDirtyFlags |= 4096L;
        }
        notifyPropertyChanged(92);
        super.requestRebind();
    }

    /**
     * Stored in mActive; true hides rootLayout on the next pass.
     */
    public void setTitleHidden(boolean titleHidden) {
        this.mActive = titleHidden;
        synchronized (this) {
            this.mDirtyFlags |= 512L;
        }
        notifyPropertyChanged(144);
        super.requestRebind();
    }

    /**
     * Stored as mScrollProgress and applied only as the action text's alpha.
     */
    public void setAlpha(float alpha) {
        this.mScrollProgress = alpha;
        synchronized (this) {
            this.mDirtyFlags |= 2048L;
        }
        notifyPropertyChanged(326);
        super.requestRebind();
    }

    public void setPlaybackState(@Nullable VideoPreviewAnalytics playbackState) {
        this.mItemListener = playbackState;
        synchronized (this) {
            this.mDirtyFlags |= 1024L;
        }
        notifyPropertyChanged(358);
        super.requestRebind();
    }

    public void setGradientEvent(@Nullable GradientBackgroundEvent gradientEvent) {
        this.mGradientEvent = gradientEvent;
        synchronized (this) {
            this.mDirtyFlags |= 8192L;
        }
        notifyPropertyChanged(111);
        super.requestRebind();
    }

    /**
     * Like setEventHandler, this only stores the value, with no bit or rebind.
     */
    public void setLeadDimensionCalculator(@Nullable LeadDimensionCalculator leadDimensionCalculator) {
        this.mDimensionCalculator = leadDimensionCalculator;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) return true;
        }

        if (this.contentInclude.hasPendingBindings()) return true;
        if (this.dimOverlay.hasPendingBindings()) return true;
        if (this.brandTileLogo.hasPendingBindings()) return true;

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = (long) 32768;
        }

        this.contentInclude.invalidateAll();
        this.dimOverlay.invalidateAll();
        this.brandTileLogo.invalidateAll();
        this.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.contentInclude.setLifecycleOwner(lifecycleOwner);
        this.dimOverlay.setLifecycleOwner(lifecycleOwner);
        this.brandTileLogo.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return this.onChangeIncludedBinding((VideoPlayerBinding) object, fieldId);
            }
        }

        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        if (131 != variableId) {
            if (360 != variableId) {
                if (362 != variableId) {
                    if (156 != variableId) {
                        if (361 != variableId) {
                            if (179 != variableId) {
                                if (303 != variableId) {
                                    if (23 != variableId) {
                                        if (144 != variableId) {
                                            if (358 != variableId) {
                                                if (326 != variableId) {
                                                    if (92 != variableId) {
                                                        if(111 != variableId) {
                                                            if(30 != variableId) {
                                                                return false;
                                                            } else {
                                                                this.setLeadDimensionCalculator((LeadDimensionCalculator) value);
                                                            }
                                                        } else {
                                                            this.setGradientEvent((GradientBackgroundEvent) value);
                                                        }
                                                    } else {
                                                        this.setClickHandler((EventHandler) value);
                                                    }
                                                } else {
                                                    this.setAlpha((Float) value);
                                                }
                                            } else {
                                                this.setPlaybackState((VideoPreviewAnalytics) value);
                                            }
                                        } else {
                                            this.setTitleHidden((Boolean) value);
                                        }
                                    } else {
                                        this.setHasMetadataSpace((Boolean) value);
                                    }
                                } else {
                                    this.setSlideItem((SlideItem) value);
                                }
                            } else {
                                this.setSlideItemListener((ItemData) value);
                            }
                        } else {
                            this.setIsPlaying((Boolean) value);
                        }
                    } else {
                        this.setIsSelected((Boolean) value);
                    }
                } else {
                    this.setEventHandler((CarouselState2) value);
                }
            } else {
                this.setPreviewData((Coordinator) value);
            }
        } else {
            this.setTileData((BffImage) value);
        }

        return true;
    }

    private SlideTileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 to 3, 5 to 11 and 14 go to the superclass views, with slot 11 being the included
        // player binding and slot 14 the clip badge rectangle.
        super(bindingComponent, root, 1, (ConstraintLayout) bindings[2], (FrameLayout) bindings[10], (View) bindings[14], (View) bindings[6], (OptimizedImageView) bindings[1], (VideoPlayerBinding) bindings[11], (ProgressBar) bindings[3], (TextView) bindings[7], (TextView) bindings[9], (TextView) bindings[8], (TextView) bindings[5]);
        // All bits are set first; invalidateAll then narrows them to 32768, so the first pass
        // binds everything.
        this.mDirtyFlags = -1L;

        // Clearing the tags removes the markers that mapBindings used to find these views.
        this.rootLayout.setTag(null);
        this.frameContainer.setTag(null);
        this.overlayView.setTag(null);
        this.slideImage.setTag(null);

        this.rootLayout3 = (ConstraintLayout) bindings[0];
        this.rootLayout3.setTag(null);

        this.brandTileLogo = (BrandTileLogoBinding) bindings[13];
        this.setContainedBinding(this.brandTileLogo);

        this.dimOverlay = (BrandDimOverlayBinding) bindings[12];
        this.setContainedBinding(this.dimOverlay);

        this.labelBadge = (TextView) bindings[4];
        this.labelBadge.setTag(null);

        this.setContainedBinding(this.contentInclude);

        this.progressBar.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.descriptionText.setTag(null);
        this.actionText.setTag(null);

        // Tags root with this binding so the binding can be looked up from the view.
        this.setRootTag(root);

        // This binding is passed in as the callback, with 1 as the listener id.
        this.clickCallback = new ItemClickListener(this, 1);

        this.invalidateAll();
    }

}
