/*
 * Abstract data-binding class for an empty show search result. It holds the layout's frame,
 * container, icon and two text views plus an included VideoPlayerBinding, and declares eight
 * bindable inputs such as the search hit, query, click handler and two visibility flags. No
 * setters are declared here, so a subclass assigns the protected fields. Until then the object
 * fields are null and both booleans false.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.analytics.video.VideoPreviewAnalytics;
import carousel.CarouselState2;
import com.cylara.commonui.components.ui.search.clickhandler.SearchClickHandler;
import com.cylara.logic.model.AlgoliaHit;
import gardatix.coordinator.Coordinator;

public abstract class ViewSearchResultShowEmptyBinding extends ViewDataBinding {

    @NonNull
    public final VideoPlayerBinding footer;

    @NonNull
    public final FrameLayout frame;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @Bindable
    protected SearchClickHandler clickHandler;

    @Bindable
    protected Coordinator imageState;

    @Bindable
    protected AlgoliaHit hit;

    /**
     * This flag and badgeVisible start false and change only when a subclass assigns them.
     */
    @Bindable
    protected boolean titleVisible;

    @Bindable
    protected boolean badgeVisible;

    @Bindable
    protected CarouselState2 tile;

    @Bindable
    protected String query;

    @Bindable
    protected VideoPreviewAnalytics brandState;

    /**
     * The included binding arrives as badgeView and is stored in the footer field, while every
     * other view keeps its parameter name.
     */
    protected ViewSearchResultShowEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout frame, LinearLayout container, ImageView icon, TextView titleText, TextView subtitleText, VideoPlayerBinding badgeView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frame = frame;
        this.container = container;
        this.icon = icon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footer = badgeView;
    }
}
