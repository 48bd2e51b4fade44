/*
 * Abstract data binding for a carousel slide. It holds a top-cropped image, a container frame and
 * a nested info-panel header binding, and it declares three bindable fields that have no setters
 * in this class.
 */
package app.binding5;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.cta.CallToActionHandler;
import com.cylara.commonui.widgets.TopCropImageView;
import com.cylara.data.model.api.bff.CtaLink;
import com.cylara.data.model.api.bff.SlideItem;

public abstract class SlideBinding extends ViewDataBinding {
    @NonNull
    public final TopCropImageView image;
    @NonNull
    public final FrameLayout container;
    /**
     * Nested binding for the info panel; its views are reached through it.
     */
    @NonNull
    public final ViewCarouselInfoPanelBinding header;
    @Bindable
    protected CallToActionHandler mPresenter;
    @Bindable
    protected SlideItem mSlideItem;
    @Bindable
    protected CtaLink.DestinationType mImageLoader;

    /**
     * Forwards the base arguments and stores the views that the caller has already found.
     */
    protected SlideBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TopCropImageView image, FrameLayout container, ViewCarouselInfoPanelBinding header) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.container = container;
        this.header = header;
    }
}
