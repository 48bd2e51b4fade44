/*
 * Binds a ReplayItem to a video tile. Each setter stores its value, marks a bit in dirtyFlags
 * under the instance lock and asks for a rebind. executeBindings later snapshots and clears those
 * bits and refreshes only the views whose bits are set. Tile content goes to the titles, the
 * badges, the thumbnail and the included brand logo, preview and lock bindings, while dimmed,
 * selected, watchProgress and actionModel are forwarded to those includes. Clicks on rootLayout
 * reach onItemClick, which hands the current tile to tileState. The constructor's invalidateAll
 * sets 0x100, so the first pass refreshes everything.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import app.analytics.video.VideoPreviewAnalytics;
import app.animation.ImageBindingAdapters;
import app.binding5.BrandTileLogoBinding;
import app.images.ImageDimension;
import app.listeners2.ItemClickListener;
import com.cylara.commonui.components.ui.main.helper.ViewBindingAdapterKt;
import com.cylara.data.model.api.bff.BffImage;
import com.nbcu.tve.bravotv.androidtv.R;
import events.EventHandler;
import replay.ReplayItem;
import replay.ReplayTile;
import gardatix.coordinator.Coordinator;

public class VideoTileBindingImpl extends BffSectionReplayItemBinding implements ItemClickListener.OnItemClickCallback {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray includedViewIds;
    /**
     * Eventhandler für Klicks auf die Kachel.
     */
    @Nullable
    private final android.view.View.OnClickListener eventConsumer;
    // views
    @NonNull
    private final TextView watchedBadgeView;
    @NonNull
    private final TextView labelBadgeView;
    @NonNull
    private final FrameLayout overlayFrame;
    @Nullable
    private final ToggleStateBindingBase lockView;
    /**
     * Bit set of pending changes: 1 preview, 2 brand logo, 4 tile, 8 watchProgress, 0x10 dimmed,
     * 0x20 selected, 0x40 tileState, 0x80 actionModel, 0x100 full refresh. The constructor's
     * invalidateAll replaces the starting -1 with 0x100.
     */
    private long dirtyFlags = -1L;

    static {
        // Slot 0, the root, includes the preview and brand logo layouts at slots 8 and 9. Slot 7,
        // the overlay frame, includes the lock view at slot 10, which gives eleven slots numbered
        // 0 to 10.
        includedLayouts = new ViewDataBinding.IncludedLayouts(11);
        includedLayouts.setIncludes(0, new String[]{"video_preview_view", "brand_tile_logo_view"}, new int[]{8, 9},
                new int[]{R.layout.video_preview_view, R.layout.brand_tile_logo_view});
        includedLayouts.setIncludes(7, new String[]{"bff_video_lock_view"}, new int[]{10},
                new int[]{R.layout.bff_video_lock_view});
        includedViewIds = null;
    }

    /**
     * Creates an instance.
     */
    public VideoTileBindingImpl(@Nullable DataBindingComponent _bindingComponent, @NonNull View _root) {
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 11, includedLayouts, includedViewIds));
    }

    private VideoTileBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
        // Passes 2 as the local field count, matching the two cases in onFieldChange. It takes the
        // base-class views from fixed slots: 0 root, 1 thumbnail, 4 title, 5 secondary, 6
        // tertiary, 8 preview, 9 brand logo.
        super(_bindingComponent, _root, 2, (BrandTileLogoBinding) _bindings[9],
                (com.cylara.commonui.components.customview.OptimizedImageView) _bindings[1], (android.widget.TextView) _bindings[5], (android.widget.TextView)
                _bindings[6], (android.widget.TextView) _bindings[4], (androidx.constraintlayout.widget.ConstraintLayout) _bindings[0], (VideoPlayerBinding)
                _bindings[8]);
        // Registers the brand logo include with this binding. lockView and videoPreviewBinding are
        // registered the same way below.
        setContainedBinding(brandLogoBinding);
        thumbnail.setTag(null);
        watchedBadgeView = (android.widget.TextView) _bindings[2];
        watchedBadgeView.setTag(null);
        labelBadgeView = (android.widget.TextView) _bindings[3];
        labelBadgeView.setTag(null);
        overlayFrame = (android.widget.FrameLayout) _bindings[7];
        overlayFrame.setTag(null);
        lockView = (ToggleStateBindingBase) _bindings[10];
        setContainedBinding(lockView);
        secondaryTitleView.setTag(null);
        tertiaryTitleView.setTag(null);
        titleView.setTag(null);
        rootLayout.setTag(null);
        setContainedBinding(videoPreviewBinding);
        setRootTag(_root);
        // listeners
        eventConsumer = new ItemClickListener(this, 1);
        // Sets the full-refresh bit and cascades to the three includes, so the first
        // executeBindings fills every view.
        invalidateAll();
    }

    /**
     * Every setter follows the same steps. It writes the field, then ORs its bit into dirtyFlags
     * under the lock so a concurrent executeBindings snapshot cannot lose it, then notifies
     * observers of the property id and schedules a rebind. Dimmed uses bit 0x10, which the 0x110
     * mask picks up.
     */
    @Override
    public void setDimmed(boolean dimmed) {
        this.dimmed = dimmed;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(156);
        super.requestRebind();
    }

    @Override
    public void setActionModel(@Nullable VideoPreviewAnalytics actionModel) {
        this.actionModel = actionModel;
        synchronized (this) {
            dirtyFlags |= 0x80;
        }
        notifyPropertyChanged(358);
        super.requestRebind();
    }

    @Override
    public void setTile(@Nullable ReplayItem tile) {
        this.tile = tile;
        synchronized (this) {
            dirtyFlags |= 4;
        }
        notifyPropertyChanged(178);
        super.requestRebind();
    }

    @Override
    public void setWatchProgress(@Nullable Coordinator watchProgress) {
        this.watchProgress = watchProgress;
        synchronized (this) {
            dirtyFlags |= 8;
        }
        notifyPropertyChanged(360);
        super.requestRebind();
    }

    /**
     * Bit 0x20 reaches only the 0x120 block. For example, setSelected(true) on its own leaves
     * dirtyFlags at 0x20, and the next pass only calls videoPreviewBinding.setHasAds(true).
     */
    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
        synchronized (this) {
            dirtyFlags |= 0x20;
        }
        notifyPropertyChanged(361);
        super.requestRebind();
    }

    /**
     * Bit 0x40 matches no mask in executeBindings. Instead, the handler is read from the field
     * when a click arrives.
     */
    @Override
    public void setTileState(@Nullable EventHandler<ReplayItem> tileState) {
        this.tileState = tileState;
        synchronized (this) {
            dirtyFlags |= 0x40;
        }
        notifyPropertyChanged(92);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        videoPreviewBinding.setLifecycleOwner(lifecycleOwner);
        brandLogoBinding.setLifecycleOwner(lifecycleOwner);
        lockView.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Routes a variable id to its typed setter and returns false for any other id. The value is
     * cast to that setter's type, so an object of the wrong type throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        if (178 == variableId) {
            setTile((ReplayItem) value);
        } else if (360 == variableId) {
            setWatchProgress((Coordinator) value);
        } else if (156 == variableId) {
            setDimmed((boolean) value);
        } else if (361 == variableId) {
            setSelected((boolean) value);
        } else if (92 == variableId) {
            setTileState((EventHandler<ReplayItem>) value);
        } else if (358 == variableId) {
            setActionModel((VideoPreviewAnalytics) value);
        } else {
            return false;
        }
        return true;
    }

    /**
     * localFieldId 0 is the preview binding and 1 is the brand logo. Returning true tells
     * ViewDataBinding that the change needs a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onPreviewChanged((VideoPlayerBinding) object, fieldId);
            case 1:
                return onBrandLogoChanged((BrandTileLogoBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (videoPreviewBinding.hasPendingBindings()) {
            return true;
        }
        if (brandLogoBinding.hasPendingBindings()) {
            return true;
        }
        if (lockView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Replaces the flags with 0x100 instead of ORing into them, so any earlier individual bits are
     * dropped. Nothing is lost, because 0x100 is part of every mask in executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x100;
        }
        videoPreviewBinding.invalidateAll();
        brandLogoBinding.invalidateAll();
        lockView.invalidateAll();
        requestRebind();
    }

    /**
     * Ignores index and view, and reads tile and tileState when the click happens. A click after
     * setTile but before the rebind therefore already sees the new tile. When the handler is null
     * the click does nothing, and a null tile is passed on as null.
     */
    @Override
    public final void onItemClick(int index, android.view.View view) {
        final ReplayItem tile = this.tile;
        final EventHandler<ReplayItem> handler = tileState;
        final boolean validStateHandler = handler != null;
        if (validStateHandler) {
            handler.onEvent(tile);
        }
    }

    /**
     * Only fieldId 0 counts: it sets bit 2 and returns true. Any other id is ignored and returns
     * false. onPreviewChanged follows the same rule with bit 1.
     */
    private boolean onBrandLogoChanged(BrandTileLogoBinding changedBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onPreviewChanged(VideoPlayerBinding changedBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and zeroes the flags in one locked step. A setter that runs during this pass
        // therefore sets its bit for the next pass rather than having it cleared.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // variables
        final ReplayItem boundModel = tile;
        final Coordinator progressCoordinator = watchProgress;
        final boolean isDimmed = dimmed;
        final boolean isSelected = selected;
        final VideoPreviewAnalytics actionState = actionModel;

        final boolean isLocked;
        final boolean hasWatchedBadge;
        final boolean hasLabelBadge;
        final String thumbnailUrl;
        final String labelText;
        final String brandTitle;
        final String brandImage;
        final String titleText;
        final String secondaryText;
        final String tertiaryText;
        final String contentAriaLabel;

        final float overlayAlpha;
        // Tile-derived values are computed only when bit 4 (setTile) or 0x100 is set. Otherwise
        // they stay null or false, which never reaches a view, because the block that applies them
        // checks the same mask.
        if ((dirtyFlags & 0x104L) == 0L) {
            thumbnailUrl = null;
            labelText = null;
            brandTitle = null;
            brandImage = null;
            titleText = null;
            secondaryText = null;
            tertiaryText = null;
            contentAriaLabel = null;
            isLocked = false;
            hasWatchedBadge = false;
            hasLabelBadge = false;
        } else {
            ReplayTile tileContent;
            BffImage brand;
            BffImage image;

            if (boundModel != null) {
                tileContent = boundModel.getTile();
            } else {
                tileContent = null;
            }

            Boolean isLockedValue;

            if (tileContent != null) {
                isLockedValue = tileContent.getLocked();
                titleText = tileContent.getTitle();
                brand = tileContent.getWhiteBrandLogo();
                brandTitle = tileContent.getBrandDisplayTitle();
                contentAriaLabel = tileContent.getAriaLabel();
                hasWatchedBadge = tileContent.isInWatchedState();
                labelText = tileContent.getLabelBadge();
                tertiaryText = tileContent.getTertiaryTitle();
                image = tileContent.getImage();
                secondaryText = tileContent.getSecondaryTitle();
            } else {
                secondaryText = null;
                isLockedValue = null;
                titleText = null;
                brand = null;
                brandTitle = null;
                contentAriaLabel = null;
                labelText = null;
                tertiaryText = null;
                image = null;
                hasWatchedBadge = false;
            }
            // safeUnbox turns a null Boolean into false, so a tile without a locked value passes
            // false to lockView.setEnabled.
            isLocked = safeUnbox(isLockedValue);
            // The label badge becomes visible exactly when a label text exists. Both URLs stay
            // null when their BffImage is absent.
            hasLabelBadge = labelText != null;
            brandImage = brand != null ? brand.getImageUrl() : null;
            thumbnailUrl = image != null ? image.getImageUrl() : null;
        }

        // alpha
        if ((dirtyFlags & 0x110L) != 0L) {
            if ((dirtyFlags & 0x110L) != 0L) {
                dirtyFlags |= isDimmed ? 0x400L : 0x200L;
            }
            // setDimmed(true) gives alpha 1.0 and setDimmed(false) gives 0.7. The 0.0 default is
            // never applied, because the alpha is used only under this same mask.
            overlayAlpha = isDimmed ? 1.0f : 0.7f;
        } else {
            overlayAlpha = 0.0f;
        }

        if ((dirtyFlags & 0x110L) != 0) {
            brandLogoBinding.setLocked(isDimmed);
            videoPreviewBinding.setAutoPlay(isDimmed);

            if (getBuildSdkInt() >= 11) {
                thumbnail.setAlpha(overlayAlpha);
            }
        }

        // listeners
        if ((dirtyFlags & 0x100) != 0) {
            // Runs only on a full refresh. The brand logo is told to show, and the click listener
            // is attached once rather than on every tile change.
            this.brandLogoBinding.setShouldShowBrandLogo(true);
            rootLayout.setOnClickListener(eventConsumer);
        }

        if ((dirtyFlags & 0x104L) != 0) {
            brandLogoBinding.setBrand(brandTitle);
            brandLogoBinding.setLogoUrl(brandImage);
            ImageBindingAdapters.bindOptimizedImage(thumbnail, thumbnailUrl, ImageDimension.MEDIUM);

            ViewBindingAdapterKt.setVisible(watchedBadgeView, hasWatchedBadge);
            TextViewBindingAdapter.setText(labelBadgeView, labelText);
            ViewBindingAdapterKt.setVisible(labelBadgeView, hasLabelBadge);
            lockView.setEnabled(isLocked);

            TextViewBindingAdapter.setText(secondaryTitleView, secondaryText);
            TextViewBindingAdapter.setText(tertiaryTitleView, tertiaryText);
            TextViewBindingAdapter.setText(titleView, titleText);

            videoPreviewBinding.setItem(boundModel);

            if (getBuildSdkInt() >= 4) {
                rootLayout.setContentDescription(contentAriaLabel);
            }
        }

        // Each of the remaining blocks runs on its own bit or on a full refresh: 0x80 sends
        // actionModel to ad metadata, 0x08 sends watchProgress to media info, and 0x20 sends
        // selected to setHasAds.
        if ((dirtyFlags & 0x180) != 0) {
            videoPreviewBinding.setAdMetadata(actionState);
        }

        if ((dirtyFlags & 0x108L) != 0) {
            videoPreviewBinding.setMediaInfo(progressCoordinator);
        }

        if ((dirtyFlags & 0x120) != 0) {
            videoPreviewBinding.setHasAds(isSelected);
        }

        // Flushes the includes last, after their inputs were set above, so they bind the values
        // just passed to them.
        executeBindingsOn(videoPreviewBinding);
        executeBindingsOn(brandLogoBinding);
        executeBindingsOn(lockView);
    }

}
