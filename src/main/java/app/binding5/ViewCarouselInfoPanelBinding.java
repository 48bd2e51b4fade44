/*
 * Declares the views and bindable inputs of a carousel info panel, and leaves the three setters
 * for subclasses to implement.
 */
package app.binding5;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.cta.CallToActionHandler;

import com.cylara.data.model.api.bff.CtaLink;
import com.cylara.data.model.api.bff.SlideItem;

public abstract class ViewCarouselInfoPanelBinding extends ViewDataBinding {

    /**
     * These bindable inputs start null; only the abstract setters below are declared to assign
     * them.
     */
    @Bindable
    protected CallToActionHandler slide;
    @Bindable
    protected SlideItem slideItem;
    @Bindable
    protected CtaLink.DestinationType detail;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView subtitleView;

    /**
     * Stores the views the subclass passes in after it locates them in the layout; the bindable
     * inputs are not touched here.
     */
    protected ViewCarouselInfoPanelBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleView, LinearLayout container, ProgressBar progressBar, ImageView imageView, TextView subtitleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.container = container;
        this.progressBar = progressBar;
        this.imageView = imageView;
        this.subtitleView = subtitleView;
    }

    /**
     * Implementations receive the handler, the destination type and the slide item, each of which
     * may be null.
     */
    public abstract void setSlide(@Nullable CallToActionHandler handler);

    public abstract void setDetail(@Nullable CtaLink.DestinationType destinationType);

    public abstract void setSlideItem(@Nullable SlideItem item);
}
