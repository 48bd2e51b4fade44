/*
 * Declares the abstract data-binding base for a tile overlay layout: the title text view and the
 * included brand-logo progress binding are exposed as final fields, and binding the observable
 * video item is left to a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.databinding6.ProgressBindingBase;

import com.cylara.data.model.api.bff.VideoItem;

public abstract class TileOverlayBinding extends ViewDataBinding {

    @NonNull
    public final ProgressBindingBase brandLogoBinding;

    @NonNull
    public final TextView titleText;

    @Bindable
    protected VideoItem item;

    protected TileOverlayBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleText, ProgressBindingBase brandLogoBinding) {
        super(_bindingComponent, _root, _localFieldCount
        );
        this.titleText = titleText;
        this.brandLogoBinding = brandLogoBinding;
    }
    /**
     * Takes a nullable item, so implementations must handle a missing video.
     */
    public abstract void setItem(@Nullable VideoItem video);

}
