/*
 * Abstract data-binding base for a tile with a gradient background. It declares eleven bindable
 * variables for a concrete subclass to fill and bind: alpha, dimmed, focused and selected flags,
 * the video item and its click handler, a coordinator, the image style, carousel metadata,
 * playback analytics and a gradient event. It also holds seven views, which the constructor sets
 * once.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.analytics.video.VideoPreviewAnalytics;

import carousel.CarouselState2;

import com.cylara.commonui.components.ui.main.helper.GradientBackgroundEvent;
import com.cylara.data.model.api.bff.BffImage;
import com.cylara.data.model.api.bff.VideoItem;

import events.EventHandler;

import gardatix.coordinator.Coordinator;

public abstract class GradientTileBinding extends ViewDataBinding {
    @Bindable
    protected float contentAlpha;
    @Bindable
    protected boolean dimmed;
    @Bindable
    protected VideoPreviewAnalytics playbackState;
    @Bindable
    protected Coordinator coordinator;
    @Bindable
    protected GradientBackgroundEvent gradientEvent;
    @Bindable
    protected boolean focused;
    @Bindable
    protected boolean selected;
    @Bindable
    protected EventHandler<VideoItem> clickHandler;
    @Bindable
    protected BffImage tileStyle;
    @Bindable
    protected CarouselState2 metadata;
    @Bindable
    protected VideoItem videoTile;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final ImageView thumbnail;
    @NonNull
    public final FrameLayout overlay;
    @NonNull
    public final TextView captionView;
    @NonNull
    public final TextView footerView;

    /**
     * Parameters are matched by position, and their names do not match the fields they fill:
     * description goes to titleView, footer to subtitleView, title to captionView and subtitle to
     * footerView. A subclass must pass views in this order, because the two FrameLayouts and four
     * TextViews could be swapped without a compile error.
     */
    protected GradientTileBinding(Object bindingComponent, View root, int localFieldCount,
                                  FrameLayout frame, TextView description, ImageView image,
                                  FrameLayout infoFrame, TextView footer,
                                  TextView title, TextView subtitle) {
        super(bindingComponent, root, localFieldCount);
        this.container = frame;
        this.titleView = description;
        this.thumbnail = image;
        this.overlay = infoFrame;
        this.subtitleView = footer;
        this.captionView = title;
        this.footerView = subtitle;
    }

}
