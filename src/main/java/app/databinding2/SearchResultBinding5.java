/*
 * Holds the views of a search result (image, banner logo binding, container, label and a nested
 * video player binding) plus eight bindable inputs. These inputs are a click handler, the series
 * item, its position, selected and expanded flags, a carousel view state, a coordinator and
 * preview analytics. A concrete subclass binds them; this class only keeps the references.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.analytics.video.VideoPreviewAnalytics;
import app.binding5.BrandTileLogoBinding;
import carousel.CarouselState2;
import gardatix.coordinator.Coordinator;

import com.cylara.commonui.components.ui.search.clickhandler.SearchClickHandler;

public abstract class SearchResultBinding5 extends ViewDataBinding {

    @NonNull
    public final ImageView imageView;
    /**
     * Binding of an included brand logo layout, the same binding type SearchTileBinding fills with
     * a brand name and logo path.
     */
    @NonNull
    public final BrandTileLogoBinding bannerBinding;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextView labelView;
    /**
     * Nested binding of the video player rather than a plain view.
     */
    @NonNull
    public final VideoPlayerBinding player;
    // variables
    @Bindable
    protected SearchClickHandler mClickHandler;
    @Bindable
    protected com.cylara.data.model.api.bff.SeriesItem mItem;
    /**
     * Boxed Integer, so a missing position is null, while mSelected and mExpanded are primitives
     * that default to false.
     */
    @Bindable
    protected Integer mPosition;
    @Bindable
    protected boolean mSelected;
    @Bindable
    protected boolean mExpanded;
    @Bindable
    protected CarouselState2 mViewState;
    @Bindable
    protected Coordinator mListener;
    @Bindable
    protected VideoPreviewAnalytics mDataModel;

    /**
     * Views are assigned by position; a subclass must pass the image, banner, container, label and
     * player in this order.
     */
    protected SearchResultBinding5(Object _bindingComponent, View _root, int _localFieldCount, ImageView image, BrandTileLogoBinding banner, LinearLayout container, TextView labelText, VideoPlayerBinding player) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = image;
        this.bannerBinding = banner;
        this.container = container;
        this.labelView = labelText;
        this.player = player;
    }

}
