/*
 * Base binding for a carousel tile layout. It holds six view references fixed at construction and
 * eleven @Bindable variable fields that a concrete subclass fills and turns into view state. The
 * constructor passes the binding component, root view and observable slot count to
 * ViewDataBinding, then stores each view in the field of the same position. No setters or binding
 * logic live here, so every view update comes from subclasses.
 */
package app.databinding2;

import android.view.View;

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

public abstract class BaseCarouselTileBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.FrameLayout overlayContainer;
    @NonNull
    public final android.widget.TextView titleView;
    @NonNull
    public final android.widget.ImageView thumbnailView;
    @NonNull
    public final android.widget.FrameLayout progressContainer;
    @NonNull
    public final android.widget.TextView subtitleView;
    @NonNull
    public final android.widget.TextView durationView;

    @Bindable
    protected float mProgress;
    @Bindable
    protected EventHandler<VideoItem> mItems;
    @Bindable
    protected boolean mHasProgress;
    @Bindable
    protected boolean mIsActive;
    @Bindable
    protected CarouselState2 mImageSource;
    @Bindable
    protected VideoItem mItem;
    @Bindable
    protected Coordinator mButtonAction;
    @Bindable
    protected GradientBackgroundEvent mGradientEvent;
    @Bindable
    protected BffImage mTileData;
    @Bindable
    protected boolean mIsVisible;
    @Bindable
    protected VideoPreviewAnalytics mLockupState;

    protected BaseCarouselTileBinding(Object _bindingComponent, @NonNull View _root, int _localFieldCount
            , android.widget.FrameLayout overlayContainer
            , android.widget.TextView titleView
            , android.widget.ImageView thumbnailView
            , android.widget.FrameLayout progressContainer
            , android.widget.TextView subtitleView
            , android.widget.TextView durationView
    ) {
        // _localFieldCount tells ViewDataBinding how many observable slots to reserve for
        // registrations made by the subclass.
        super(_bindingComponent, _root, _localFieldCount);
        this.overlayContainer = overlayContainer;
        this.titleView = titleView;
        this.thumbnailView = thumbnailView;
        this.progressContainer = progressContainer;
        this.subtitleView = subtitleView;
        this.durationView = durationView;
    }

}
