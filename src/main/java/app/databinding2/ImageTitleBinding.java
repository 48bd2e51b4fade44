package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Holds an image, title, icon, label and divider, plus two bindable strings (headline and caption)
 * for a concrete subclass to bind.
 */
public abstract class ImageTitleBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView labelView;
    @NonNull
    public final View divider;
    // variables
    @Bindable
    protected String mHeadline;
    @Bindable
    protected String mCaption;

    /**
     * Parameter names differ from the fields they fill; for example, dividerView becomes divider,
     * and the order of arguments decides which view goes where.
     */
    protected ImageTitleBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView image, TextView titleText, ImageView icon, TextView labelText, View dividerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = image;
        this.titleView = titleText;
        this.iconView = icon;
        this.labelView = labelText;
        this.divider = dividerView;
    }

}
