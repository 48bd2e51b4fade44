/*
 * Holds the seven non-null views of the item layout, among them SydaRoBrandView,
 * SydaRoContentSelector, SydaRoCtaButton and SydaRoGardatixView, and inflates that layout. The
 * three-argument inflate supplies DataBindingUtil's default component and defers to the
 * four-argument form. That form passes app.ids4.SydaRoIds.dynamic_lead_item to
 * ViewDataBinding.inflateInternal and casts the result to this class. The protected constructor
 * hands the component, root and field count to ViewDataBinding, then stores each view once.
 */
package app.sydaro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cylara.android.widget.sydaro.carousel.tv.internal.SydaRoBrandView;
import com.cylara.android.widget.sydaro.carousel.tv.internal.SydaRoContentSelector;
import com.cylara.android.widget.sydaro.carousel.tv.internal.SydaRoCtaButton;
import com.cylara.android.widget.sydaro.carousel.tv.internal.SydaRoGardatixView;

public abstract class SydaRoItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backgroundImage;
    @NonNull
    public final SydaRoBrandView brandView;
    @NonNull
    public final FrameLayout contentFrame;
    @NonNull
    public final SydaRoContentSelector contentSelector;
    @NonNull
    public final SydaRoCtaButton ctaButton;
    @NonNull
    public final View overlay;
    @NonNull
    public final SydaRoGardatixView gardatixView;

    /**
     * Views are matched by position, so a subclass must pass them in this order; a view of the
     * wrong type fails at the subclass's cast before this constructor runs.
     */
    protected SydaRoItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView backgroundImage
        , com.cylara.android.widget.sydaro.carousel.tv.internal.SydaRoBrandView brandView
        , android.widget.FrameLayout contentFrame
        , com.cylara.android.widget.sydaro.carousel.tv.internal.SydaRoContentSelector contentSelector
        , com.cylara.android.widget.sydaro.carousel.tv.internal.SydaRoCtaButton ctaButton
        , android.view.View overlay
        , com.cylara.android.widget.sydaro.carousel.tv.internal.SydaRoGardatixView gardatixView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backgroundImage = backgroundImage;
        this.brandView = brandView;
        this.contentFrame = contentFrame;
        this.contentSelector = contentSelector;
        this.ctaButton = ctaButton;
        this.overlay = overlay;
        this.gardatixView = gardatixView;
    }

    @NonNull
    public static SydaRoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component may be null when none was set through DataBindingUtil.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SydaRoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (SydaRoItemBinding)ViewDataBinding.inflateInternal(inflater, app.ids4.SydaRoIds.dynamic_lead_item, root, attachToRoot, bindingComponent);
    }
}
