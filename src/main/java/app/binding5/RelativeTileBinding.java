/*
 * Abstract data-binding base for a relative-layout tile. It holds the bindable shelf item and
 * read-more toggle for subclasses to bind, and keeps the container, title and subtitle views,
 * which are assigned once in the constructor.
 */
package app.binding5;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.cta.ReadMoreToggle;

import com.cylara.logic.model.ShelfItem2;

abstract
public class RelativeTileBinding extends ViewDataBinding {

    // item
    @Bindable
    protected ShelfItem2 item;

    // viewModel
    @Bindable
    protected ReadMoreToggle viewModel;

    // views
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;

    /**
     * Passes the binding component, root and local field count to ViewDataBinding before storing
     * the three views.
     */
    protected RelativeTileBinding(Object bindingComponent, View root, int localFieldCount
            , RelativeLayout container
            , TextView titleView
            , TextView subtitleView) {
        super(bindingComponent, root, localFieldCount);

        this.container = container;
        this.titleView = titleView;
        this.subtitleView = subtitleView;

    }


}
