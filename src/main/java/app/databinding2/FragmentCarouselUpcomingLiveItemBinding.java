/*
 * Binds an upcoming-live carousel tile to its views and to two included bindings, a video preview
 * and a progress badge. Each setter records a bit in dirtyFlags under the instance lock and
 * requests a rebind. executeBindings later takes and clears those bits, then updates only the
 * views whose masks overlap them. invalidateAll sets the 0x100 bit, which every mask in
 * executeBindings includes, so it forces a full pass. Clicks on the thumbnail reach onItemClick,
 * which passes the current item list to the tile listener.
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
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import app.analytics.video.VideoPreviewAnalytics;
import app.binding4.ViewBindings;
import com.cylara.commonui.components.ui.authentication.adapter.ButtonBindingAdapter;
import com.cylara.commonui.components.ui.home.bindings.HomeSydaRoBindingAdapter;
import com.cylara.commonui.components.ui.main.helper.ViewBindingAdapterKt;
import com.cylara.data.model.api.bff.BffImage;
import com.cylara.data.model.api.bff.GradientColor;
import com.cylara.data.model.api.bff.items.UpcomingLiveSlideItem;
import com.cylara.data.model.api.bff.items.UpcomingLiveSlideTile;
import com.nbcu.tve.bravotv.androidtv.R;
import app.ui.components.AlphaVisibilityBinding;
import gardatix.coordinator.Coordinator;
import events.EventHandler;
import events.ItemData;
import app.animation.ImageBindingAdapters;
import app.images.ImageDimension;
import app.listeners2.ItemClickListener;
import app.image.ImageBindingAdapter;

/**
 * Data binding for the carousel tile item layout with its video preview and live progress views.
 */
public class FragmentCarouselUpcomingLiveItemBinding extends ContentCardBinding implements ItemClickListener.OnItemClickCallback {

    /**
     * Sized for the 24 binding slots that mapBindings fills in the constructor.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS = new ViewDataBinding.IncludedLayouts(24);
    @Nullable
    private static final SparseIntArray VIEW_ID_MAP;

    static {
        // View slot 2 hosts the video preview layout, bound into slot 18, and view slot 5 hosts
        // the progress layout, bound into slot 19.
        INCLUDED_LAYOUTS.setIncludes(2, new String[]{"video_preview_view"}, new int[]{18}, new int[]{R.layout.video_preview_view});
        INCLUDED_LAYOUTS.setIncludes(5, new String[]{"live_guide_on_now_progress"}, new int[]{19}, new int[]{R.layout.live_guide_on_now_progress});
        // Maps views that have no binding expression to slots 20 to 23, so mapBindings can still
        // find them by id.
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.gradientView, 20);
        VIEW_ID_MAP.put(R.id.sponsor_content, 21);
        VIEW_ID_MAP.put(R.id.left_skrim, 22);
        VIEW_ID_MAP.put(R.id.detailsContainer, 23);
    }

    /**
     * Bits: 0x1 badge field change, 0x2 progress state, 0x4 item, 0x8 loading, 0x10 item list,
     * 0x20 playback state, 0x40 focused, 0x80 tile listener, 0x100 full invalidation. Bits 0x200
     * to 0x40000 are set only inside executeBindings to record which branch of a derived condition
     * applies. Starting at -1 marks every bit dirty before the first bind.
     */
    private long dirtyFlags = -1L;

    /**
     * The CTA text.
     */
    @NonNull
    private final TextView ctaView;

    /**
     * The preview container.
     */
    @NonNull
    private final FrameLayout previewContainer;

    /**
     * The included video preview binding.
     */
    @Nullable
    private final VideoPlayerBinding videoPreviewBinding;

    /**
     * The click event handler.
     */
    @Nullable
    private final View.OnClickListener clickListener;

    public FragmentCarouselUpcomingLiveItemBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // mapBindings walks the root view and returns an array of 24 slots, indexed as the layout
        // and VIEW_ID_MAP define.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24, INCLUDED_LAYOUTS, VIEW_ID_MAP));
    }

    private FragmentCarouselUpcomingLiveItemBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Each slot index must match the layout, or the casts fail. The count of 1 pairs with
        // onFieldChange, which accepts only local field id 0.
        super(bindingComponent, root, 1, (ImageView) bindings[17], (FrameLayout) bindings[16], (ConstraintLayout) bindings[0], (ConstraintLayout) bindings[5], (FrameLayout) bindings[14], (TextView) bindings[13], (ConstraintLayout) bindings[23], (View) bindings[20], (TextView) bindings[6], (ImageView) bindings[1], (View) bindings[22], (TextView) bindings[11], (AlphaVisibilityBinding) bindings[19], (TextView) bindings[12], (ConstraintLayout) bindings[21], (ImageView) bindings[7], (TextView) bindings[8], (TextView) bindings[10], (ConstraintLayout) bindings[9], (View) bindings[4], (View) bindings[3]);
        // Clears each mapped view's tag after mapping so the binding markers no longer occupy it.
        this.backgroundImage.setTag(null);
        this.contentFrame.setTag(null);
        this.cardLayout.setTag(null);
        this.infoLayout.setTag(null);
        this.overlayFrame.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.thumbnailImage.setTag(null);
        this.durationView.setTag(null);
        this.ctaView = (TextView) bindings[15];
        this.ctaView.setTag(null);
        this.previewContainer = (FrameLayout) bindings[2];
        this.previewContainer.setTag(null);
        this.videoPreviewBinding = (VideoPlayerBinding) bindings[18];
        // Registers both child bindings with this binding so they take part in its lifecycle.
        this.setContainedBinding(this.videoPreviewBinding);
        this.setContainedBinding(this.badgeBinding);
        this.ratingView.setTag(null);
        this.iconImage.setTag(null);
        this.ageView.setTag(null);
        this.labelView.setTag(null);
        this.actionLayout.setTag(null);
        this.topDivider.setTag(null);
        this.bottomDivider.setTag(null);
        this.setRootTag(root);
        // Listener id 1 routes thumbnail clicks back to onItemClick on this binding.
        this.clickListener = new ItemClickListener(this, 1);
        // Schedules the first full bind with every child binding invalidated too.
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads dirtyFlags under the same lock the setters write it with. Then it asks each child,
        // because pending work in either child also counts.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (videoPreviewBinding.hasPendingBindings()) {
            return true;
        }
        if (badgeBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 256 is 0x100. Every mask in executeBindings contains this bit, so the next pass
            // rebinds everything.
            dirtyFlags = 256;
        }
        videoPreviewBinding.invalidateAll();
        badgeBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Each variable id selects one typed setter. An unknown id returns false so the caller
        // knows this binding does not hold that variable. A value of the wrong type throws
        // ClassCastException.
        if (360 == variableId) {
            setProgressState((Coordinator) variable);
        } else if (344 == variableId) {
            setItem((UpcomingLiveSlideItem) variable);
        } else if (361 == variableId) {
            setLoading((Boolean) variable);
        } else if (179 == variableId) {
            setItemList((ItemData) variable);
        } else if (358 == variableId) {
            setPlaybackState((VideoPreviewAnalytics) variable);
        } else if (168 == variableId) {
            setFocused((Boolean) variable);
        } else if (92 == variableId) {
            setTileListener((EventHandler) variable);
        } else {
            return false;
        }
        return true;
    }

    /**
     * The handler for the tile click.
     *
     * @param itemsLiveData The tile click event handler.
     */
    public void setTileListener(@Nullable final EventHandler<UpcomingLiveSlideItem> itemsLiveData) {
        // Each setter follows the same order: store the value, set its dirty bit under the lock,
        // notify observers, then request a rebind. Here 128 is 0x80, which no mask in
        // executeBindings tests, because the listener is read only when a click occurs.
        this.itemsLiveData = itemsLiveData;
        synchronized (this) {
            dirtyFlags |= 128L;
        }
        notifyPropertyChanged(92);
        super.requestRebind();
    }

    public void setPlaybackState(@Nullable final VideoPreviewAnalytics actionState) {
        // 32 is 0x20. Only the 0x120 mask picks it up, so a pass triggered by this setter alone
        // reruns only setAdMetadata.
        this.actionState = actionState;
        synchronized (this) {
            dirtyFlags |= 32L;
        }
        notifyPropertyChanged(358);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to both children so their observed data follows this binding's
        // lifecycle.
        videoPreviewBinding.setLifecycleOwner(lifecycleOwner);
        badgeBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Only local field 0, the badge binding, is observed. Any other id reports no change.
        return localFieldId == 0 && onTileChanged((AlphaVisibilityBinding) object, fieldId);
    }

    private boolean onTileChanged(final AlphaVisibilityBinding adBinding, final int fieldId) {
        // Field id 0 means the whole observable changed. It sets bit 0x1 and returns true so a
        // rebind follows.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setItemList(@Nullable final ItemData<UpcomingLiveSlideItem> itemListState) {
        // 16 is 0x10, which no mask tests. The stored list is used only when onItemClick runs.
        this.itemListState = itemListState;
        synchronized (this) {
            dirtyFlags |= 16L;
        }
        notifyPropertyChanged(179);
        super.requestRebind();
    }

    @Override
    public void setItem(@Nullable final UpcomingLiveSlideItem item) {
        this.item = item;
        synchronized (this) {
            // 4 is 0x4, which falls under the 0x104 mask, so all tile-derived views and the
            // preview item rebind.
            dirtyFlags |= 4L;
        }
        notifyPropertyChanged(344);
        super.requestRebind();
    }

    @Override
    public void setProgressState(@Nullable final Coordinator progressState) {
        this.progressState = progressState;
        synchronized (this) {
            // 2 is 0x2. Only the 0x102 mask matches, so only the preview's media info is
            // refreshed.
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(360);
        super.requestRebind();
    }

    @Override
    public void setLoading(final boolean loading) {
        this.loading = loading;
        synchronized (this) {
            // 8 is 0x8. It matches both 0x148, which drives the fades, and 0x108, which drives
            // setHasAds.
            dirtyFlags |= 8L;
        }
        notifyPropertyChanged(361);
        super.requestRebind();
    }

    @Override
    public void setFocused(boolean focused) {
        this.focused = focused;
        synchronized (this) {
            // 64 is 0x40. It matches 0x148 for the fades and 0x140 for autoplay.
            dirtyFlags |= 64L;
        }
        notifyPropertyChanged(168);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirty;
        synchronized (this) {
            // Taking and clearing the bits together means a setter that runs during this pass
            // marks a fresh bit for the next pass instead of being lost.
            dirty = dirtyFlags;
            dirtyFlags = 0L;
        }
        // Copies the fields into locals so the whole pass works from one consistent set of values.
        final Coordinator progressState = this.progressState;
        final UpcomingLiveSlideItem item = this.item;
        final boolean loading = this.loading;
        final VideoPreviewAnalytics actionState = this.actionState;
        final boolean focused = this.focused;
        final long itemDirty = dirty & 0x104L;
        UpcomingLiveSlideTile tile;
        BffImage icon;
        boolean noSponsorLogo;
        boolean hasCtaColor;
        int liveBadgeVisibility;
        String tuneInText;
        String brandLogoUrl;
        String secondaryTitle;
        boolean showSponsoredAlterText;
        String title;
        boolean live;
        String liveBadge;
        BffImage thumbnail;
        int secondaryTitleVisibility;
        String sponsorLogoAltText;
        String description;
        String brandDisplayTitle;
        float lengthFactor;
        String ctaText;
        boolean showSponsoredLogo;
        boolean hasTitle;
        boolean hasBrandLogo;
        // The tile is read only when the item or a full invalidation is dirty. Otherwise every
        // derived value stays at its default and the 0x104 block is skipped.
        if (itemDirty != 0L) {
            if (item != null) {
                tile = item.getTile();
            } else {
                // A null item gives a null tile, so the texts and images are cleared and the flags
                // fall back to false.
                tile = null;
            }
            BffImage brandLogo;
            GradientColor ctaColor;
            boolean showLiveBadge;
            if (tile != null) {
                icon = tile.getSponsorLogo();
                tuneInText = tile.getTuneInText();
                secondaryTitle = tile.getSecondaryTitle();
                showSponsoredAlterText = tile.showSponsoredAlterText();
                title = tile.getTitle();
                live = tile.isLive();
                liveBadge = tile.getLiveBadge();
                thumbnail = tile.getImage();
                brandLogo = tile.getWhiteBrandLogo();
                sponsorLogoAltText = tile.getSponsorLogoAltText();
                showLiveBadge = tile.isLive();
                ctaColor = tile.getCtaColor();
                description = tile.getDescription();
                brandDisplayTitle = tile.getBrandDisplayTitle();
                lengthFactor = tile.getProgress();
                ctaText = tile.getCtaText();
                showSponsoredLogo = tile.showSponsoredLogo();
            } else {
                icon = null;
                tuneInText = null;
                secondaryTitle = null;
                title = null;
                liveBadge = null;
                thumbnail = null;
                brandLogo = null;
                sponsorLogoAltText = null;
                ctaColor = null;
                description = null;
                brandDisplayTitle = null;
                ctaText = null;
                showLiveBadge = false;
                showSponsoredAlterText = false;
                live = false;
                lengthFactor = 0.0F;
                showSponsoredLogo = false;
            }
            // Each null check sets one bit of a pair. For example, a tile with no sponsor logo
            // sets 0x40000, and later code reads that bit back.
            noSponsorLogo = icon == null;
            final boolean hasSecondaryTitle = secondaryTitle != null;
            hasTitle = title != null;
            hasBrandLogo = brandLogo != null;
            hasCtaColor = ctaColor != null;
            if (itemDirty != 0L) {
                if (noSponsorLogo) {
                    dirty |= 0x40000L;
                } else {
                    dirty |= 0x20000L;
                }
            }
            if ((dirty & 0x104L) != 0L) {
                dirty |= hasSecondaryTitle ? 0x4000L : 0x2000L;
            }
            if ((dirty & 0x104L) != 0L) {
                dirty |= showLiveBadge ? 0x10000L : 0x8000L;
            }
            if ((dirty & 0x104L) != 0L) {
                if (hasCtaColor) {
                    dirty |= 0x1000L;
                } else {
                    dirty |= 0x800L;
                }
            }
            brandLogoUrl = brandLogo != null ? brandLogo.getImageUrl() : null;
            // 0 is VISIBLE, 4 INVISIBLE and 8 GONE. A hidden live badge keeps its space, while a
            // missing secondary title collapses.
            liveBadgeVisibility = showLiveBadge ? 0 : 4;
            secondaryTitleVisibility = hasSecondaryTitle ? 0 : 8;
        } else {
            tuneInText = null;
            tile = null;
            icon = null;
            brandLogoUrl = null;
            secondaryTitle = null;
            title = null;
            liveBadge = null;
            thumbnail = null;
            sponsorLogoAltText = null;
            description = null;
            brandDisplayTitle = null;
            ctaText = null;
            liveBadgeVisibility = 0;
            hasCtaColor = false;
            noSponsorLogo = false;
            lengthFactor = 0.0F;
            showSponsoredAlterText = false;
            live = false;
            secondaryTitleVisibility = 0;
            showSponsoredLogo = false;
            hasTitle = false;
            hasBrandLogo = false;
        }
        // The preview shows only when loading and focused are both true. For example, loading true
        // and focused false gives false, so the fades below hide the preview.
        final boolean previewVisible = (dirty & 0x148L) != 0L ? loading & focused : false;
        int ctaColorValue;
        // Bit 0x1000 is set only when the tile has a CTA colour, so its packed colour is used.
        // Otherwise the value stays 0 until the fallback below.
        if ((dirty & 0x1000L) != 0L) {
            GradientColor ctaColor;
            if (tile != null) {
                ctaColor = tile.getCtaColor();
            } else {
                ctaColor = null;
            }
            if (ctaColor != null) {
                ctaColorValue = ctaColor.getColor();
            } else {
                ctaColorValue = 0;
            }
        } else {
            ctaColorValue = 0;
        }
        // The action layout is only shown when the tile has neither a sponsor logo nor a sponsor name.
        boolean noSponsor = (dirty & 0x40000L) != 0L && (tile != null ? tile.getSponsorName() : null) == null;
        final long tileDirty = dirty & 0x104L;
        int actionLayoutVisibility;
        if (tileDirty != 0L) {
            if (!hasCtaColor) {
                // With no CTA colour on the tile, the tint falls back to a colour resource.
                ctaColorValue = ViewDataBinding.getColorFromResource(overlayFrame, R.color.bonanza_dynamic_lead_carousel_button_fallback);
            }
            // A tile with a sponsor logo never shows the action layout.
            if (!noSponsorLogo) {
                noSponsor = false;
            }
            if (tileDirty != 0L) {
                dirty |= noSponsor ? 0x400L : 0x200L;
            }
            // For example, no logo and no sponsor name gives VISIBLE (0). A logo or a name gives
            // INVISIBLE (4), which keeps the layout's space.
            if (!noSponsor) {
                actionLayoutVisibility = 4;
            } else {
                actionLayoutVisibility = 0;
            }
        } else {
            ctaColorValue = 0;
            actionLayoutVisibility = 0;
        }
        if ((dirty & 0x104L) != 0L) {
            // Content description needs SDK 4 or later. The brand display title describes the
            // brand logo.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                backgroundImage.setContentDescription(brandDisplayTitle);
            }
            ImageBindingAdapter.bindSmallLogoImageUrl(backgroundImage, brandLogoUrl);
            ViewBindingAdapterKt.setVisible(contentFrame, hasBrandLogo);
            // The tint is applied through the adapter here and again through setBackgroundTintList
            // below on SDK 21 or later.
            ButtonBindingAdapter.setCompatBackgroundTint(overlayFrame, ctaColorValue);
            TextViewBindingAdapter.setText(titleView, description);
            TextViewBindingAdapter.setText(subtitleView, title);
            ViewBindingAdapterKt.setVisible(subtitleView, hasTitle);
            ImageBindingAdapters.bindBffImage(thumbnailImage, thumbnail, ImageDimension.MEDIUM);
            TextViewBindingAdapter.setText(durationView, liveBadge);
            durationView.setVisibility(liveBadgeVisibility);
            TextViewBindingAdapter.setText(ctaView, ctaText);
            videoPreviewBinding.setItem(item);
            // Tile progress is passed to the badge as its alpha, and the badge is visible only for
            // live tiles.
            badgeBinding.setAlpha(lengthFactor);
            badgeBinding.setVisible(live);
            TextViewBindingAdapter.setText(ratingView, secondaryTitle);
            ratingView.setVisibility(secondaryTitleVisibility);
            HomeSydaRoBindingAdapter.setVisible(iconImage, showSponsoredLogo);
            ImageBindingAdapters.bindSponsorImage(iconImage, icon, ImageDimension.SMALL_MEDIUM);
            TextViewBindingAdapter.setText(ageView, sponsorLogoAltText);
            HomeSydaRoBindingAdapter.setVisible(ageView, showSponsoredAlterText);
            TextViewBindingAdapter.setText(labelView, tuneInText);
            actionLayout.setVisibility(actionLayoutVisibility);
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                overlayFrame.setBackgroundTintList(Converters.convertColorToColorStateList(ctaColorValue));
            }
        }

        // Bit 0x100 comes only from invalidateAll. The click listener and the live and muted
        // preview flags are therefore set once per full invalidation, not on each item change.
        if ((dirty & 0x100L) != 0L) {
            thumbnailImage.setOnClickListener(clickListener);
            videoPreviewBinding.setLive(true);
            videoPreviewBinding.setMuted(true);
        }
        if ((dirty & 0x148L) != 0L) {
            // All three views fade together, using the delay from the integer resource, so the
            // preview and its dividers appear and disappear as one.
            ViewBindings.fadeInOrOut(previewContainer, previewVisible, previewContainer.getResources().getInteger(R.integer.video_preview_delay_duration_ms), 0);
            ViewBindings.fadeInOrOut(topDivider, previewVisible, topDivider.getResources().getInteger(R.integer.video_preview_delay_duration_ms), 0);
            ViewBindings.fadeInOrOut(bottomDivider, previewVisible, bottomDivider.getResources().getInteger(R.integer.video_preview_delay_duration_ms), 0);
        }

        if ((dirty & 0x140L) != 0L) {
            videoPreviewBinding.setAutoPlay(focused);
        }
        if ((dirty & 0x102L) != 0L) {
            videoPreviewBinding.setMediaInfo(progressState);
        }
        if ((dirty & 0x108L) != 0L) {
            videoPreviewBinding.setHasAds(loading);
        }
        if ((dirty & 0x120L) != 0L) {
            videoPreviewBinding.setAdMetadata(actionState);
        }
        // Runs the children's pending bindings within this pass, after the values above have been
        // pushed into them.
        ViewDataBinding.executeBindingsOn(videoPreviewBinding);
        ViewDataBinding.executeBindingsOn(badgeBinding);
    }

    @Override
    public final void onItemClick(final int position, final View preview) {
        // The position and view are not used. Nothing happens until a tile listener is set, and a
        // null item list is forwarded as is.
        final ItemData<UpcomingLiveSlideItem> listState = itemListState;
        final EventHandler<UpcomingLiveSlideItem> liveData = itemsLiveData;
        if (liveData != null) {
            liveData.onItemClick(listState);
        }
    }
}
