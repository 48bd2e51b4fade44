/*
 * Holds the three view references and two bindable fields, a SeriesItem and an EventHandler for
 * it, that subclasses bind for a favorite-series tile. The constructor only forwards the binding
 * component, root and local field count to ViewDataBinding and stores the views.
 */
package app.binding5;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import events.EventHandler;
import com.cylara.data.model.api.bff.SeriesItem;

public abstract class OnboardingFavoriteSeriesItemBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout root;
    @NonNull
    public final ImageView logo;
    @NonNull
    public final TextView title;
    @Bindable
    protected SeriesItem brand;
    @Bindable
    protected EventHandler<SeriesItem> brands;

    protected OnboardingFavoriteSeriesItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                FrameLayout root, ImageView logo, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.logo = logo;
        this.title = title;
    }
}
