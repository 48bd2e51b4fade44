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

/**
 * Base for the gradient tile layout; the m-prefixed fields hold the bound variables that a
 * subclass applies to these views.
 */
public abstract class GradientTileBinding extends ViewDataBinding {
    @Bindable
    protected float mAlpha;
    @Bindable
    protected boolean mExpanded;
    @Bindable
    protected VideoPreviewAnalytics mGradient;
    @Bindable
    protected Coordinator mGradientClickHandler;
    @Bindable
    protected GradientBackgroundEvent mGradientEvent;
    @Bindable
    protected boolean mHasFocus;
    @Bindable
    protected boolean mSelected;
    @Bindable
    protected EventHandler<VideoItem> mItems;
    @Bindable
    protected BffImage mSwag;
    @Bindable
    protected CarouselState2 mPalette;
    @Bindable
    protected VideoItem mCard;
    @NonNull
    public final TextView description;
    @NonNull
    public final TextView footer;
    @NonNull
    public final FrameLayout frame;
    @NonNull
    public final ImageView image;
    @NonNull
    public final FrameLayout infoFrame;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView subtitle;

    /**
     * The views are passed in a different order from the field declarations, so callers must
     * follow this parameter order.
     */
    protected GradientTileBinding(Object bindingComponent, View root, int localFieldCount,
                                  FrameLayout frame, TextView description, ImageView image,
                                  FrameLayout infoFrame, TextView footer,
                                  TextView title, TextView subtitle) {
        super(bindingComponent, root, localFieldCount);
        this.frame = frame;
        this.description = description;
        this.image = image;
        this.infoFrame = infoFrame;
        this.footer = footer;
        this.title = title;
        this.subtitle = subtitle;
    }

}
