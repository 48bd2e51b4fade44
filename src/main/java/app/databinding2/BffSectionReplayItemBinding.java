/*
 * Declares the view references and bindable state of a replay tile and leaves each setter
 * abstract. VideoTileBindingImpl below fills the final views from its mapped layout slots and
 * turns every setter into a dirty bit plus a rebind request.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.analytics.video.VideoPreviewAnalytics;
import app.binding5.BrandTileLogoBinding;
import com.cylara.commonui.components.customview.OptimizedImageView;
import events.EventHandler;
import replay.ReplayItem;
import gardatix.coordinator.Coordinator;

/**
 * Base class für die Video-Tile.
 */
public abstract class BffSectionReplayItemBinding extends ViewDataBinding {
    /**
     * Included brand logo binding. The tile implementation passes it the brand title and the white
     * logo URL, and tells it to show the logo on a full refresh.
     */
    @NonNull
    public final BrandTileLogoBinding brandLogoBinding;
    @NonNull
    public final OptimizedImageView thumbnail;
    @NonNull
    public final TextView secondaryTitleView;
    @NonNull
    public final TextView tertiaryTitleView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * The tile implementation forwards this to the preview binding as ad metadata. It stays null
     * until setActionModel is called.
     */
    @Bindable
    protected VideoPreviewAnalytics actionModel;
    /**
     * Picks the thumbnail alpha in the implementation: true gives 1.0 and false gives 0.7. The
     * same flag also drives the logo lock and preview autoplay.
     */
    @Bindable
    protected boolean dimmed;
    @Bindable
    protected boolean selected;
    @Bindable
    protected Coordinator watchProgress;
    /**
     * Read at click time, not while bindings run. A click calls it with the current tile, and when
     * it is null a click does nothing.
     */
    @Bindable
    protected EventHandler<ReplayItem> tileState;
    @Bindable
    protected ReplayItem tile;
    @NonNull
    public final VideoPlayerBinding videoPreviewBinding;
    protected BffSectionReplayItemBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount, BrandTileLogoBinding brandLogoBinding, OptimizedImageView thumbnail, TextView secondaryTitleView
            , TextView tertiaryTitleView, TextView titleView, ConstraintLayout rootLayout, VideoPlayerBinding videoPreviewBinding) {
        super(_bindingComponent, _root, _localFieldCount);
        this.brandLogoBinding = brandLogoBinding;
        this.thumbnail = thumbnail;
        this.secondaryTitleView = secondaryTitleView;
        this.tertiaryTitleView = tertiaryTitleView;
        this.titleView = titleView;
        this.rootLayout = rootLayout;
        this.videoPreviewBinding = videoPreviewBinding;
    }

    public abstract void setActionModel(@Nullable VideoPreviewAnalytics actionModel);

    public abstract void setDimmed(boolean dimmed);

    public abstract void setWatchProgress(@Nullable Coordinator watchProgress);

    /**
     * Setzt eine Interaktions-Routine.
     */
    public abstract void setTileState(@Nullable EventHandler<ReplayItem> tileState);

    /**
     * Setzt ein Bezugsobjekt.
     */
    public abstract void setTile(@Nullable ReplayItem tile);

    public abstract void setSelected(boolean selected);
}
