/*
 * Abstract binding base for an item layout with a single image view. It holds four bindable values
 * for subclasses to bind: a brand item, a boxed selected flag, a click handler taking that item,
 * and a primitive active flag.
 */
package app.binding5;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.data.model.api.bff.BrandItem;

import events.EventHandler;

public abstract class ItemBindingBase extends ViewDataBinding {
    @NonNull
    public final ImageView imageView;

    @Bindable
    protected BrandItem item;
    @Bindable
    protected Boolean selected;
    @Bindable
    protected EventHandler<BrandItem> itemAction;
    @Bindable
    protected boolean active;

    protected ItemBindingBase(Object bindingComponent, View root, int localFieldCount, ImageView imageView) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
    }

}
