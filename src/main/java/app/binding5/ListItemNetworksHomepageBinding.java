/*
 * Abstract data-binding base for a list item that exposes one FrameLayout container and keeps a
 * bindable BrandItem and an EventHandler for it; no setters are declared here.
 */
package app.binding5;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import events.EventHandler;
import com.cylara.data.model.api.bff.BrandItem;

public abstract class ListItemNetworksHomepageBinding extends ViewDataBinding {
    // views
    @NonNull
    public final FrameLayout container;
    // variables
    @Bindable
    protected BrandItem item;
    @Bindable
    protected EventHandler<BrandItem> loader;

    protected ListItemNetworksHomepageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout container
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }
}
