/*
 * Abstract binding for the mobile_dynamic_lead_carousel layout, exposing its pager, dots view and
 * a plain view as final fields. The fields are set once through the protected constructor by a
 * subclass that has looked the views up, so callers can drive the carousel directly after inflate
 * or bind.
 */
package app.ui.leaditem;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.cylara.android.widget.dots.DotsView;

/**
 * Binding for the mobile_dynamic_lead_carousel layout: the mobile lead carousel: its pager, dots and focus rectangle.
 */
public abstract class SydaRoCarouselBinding extends ViewDataBinding {
    /**
     * Filled once by the subclass constructor from the views looked up by id.
     */
    @NonNull
    public final ViewPager2 viewPager;

    @NonNull
    public final DotsView dotsView;

    @NonNull
    public final View rectView;

    protected SydaRoCarouselBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ViewPager2 viewPager
        , DotsView dotsView
        , View rectView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.viewPager = viewPager;
        this.dotsView = dotsView;
        this.rectView = rectView;
    }

    @NonNull
    public static SydaRoCarouselBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SydaRoCarouselBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal returns the concrete binding for this layout, whose views are already
        // assigned to the fields.
        return ViewDataBinding.<SydaRoCarouselBinding>inflateInternal(inflater, com.nbcu.tve.bravotv.androidtv.R.layout.mobile_dynamic_lead_carousel, root, attachToRoot, component);
    }

    @NonNull
    public static SydaRoCarouselBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation: the caller is responsible for adding the root to a parent.
        return inflate(inflater, null, false);
    }

    public static SydaRoCarouselBinding bind(@NonNull View view) {
        // Wraps an existing view; it must come from the carousel layout for the cast to hold.
        return (SydaRoCarouselBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.nbcu.tve.bravotv.androidtv.R.layout.mobile_dynamic_lead_carousel);
    }
}
