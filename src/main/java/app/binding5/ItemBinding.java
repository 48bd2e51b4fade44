/*
 * Abstract base binding that holds four views of an item layout as public final fields: an image,
 * a plain view, and title and subtitle text. The constructor sets them once, and subclasses supply
 * the binding logic.
 */
package app.binding5;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final View view;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;

    protected ItemBinding(Object bindingComponent, View root, int localFieldCount, ImageView imageView,
                          View view, TextView titleView, TextView subtitleView) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.view = view;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

}
