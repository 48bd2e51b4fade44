/*
 * Abstract data binding that holds the single ImageView named backgroundImage; a subclass
 * constructor passes that view in, and it is kept alongside the base binding state.
 */
package app.binding5;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class BackgroundImageBinding extends ViewDataBinding {

    @NonNull
    public final ImageView backgroundImage;

    protected BackgroundImageBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView backgroundImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backgroundImage = backgroundImage;
    }
}
