/*
 * Declares an abstract data-binding base that holds six bindable tile values, namely label, title,
 * description and subtitle strings plus primary and secondary click listeners, as protected
 * fields; it declares no views and no setters, so how the values reach views is left to a
 * subclass.
 */
package app.binding5;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class TileTextBinding extends ViewDataBinding {

    // region Properties

    @Bindable
    protected String label;
    @Bindable
    protected String title;
    @Bindable
    protected String description;
    @Bindable
    protected String subtitle;
    @Bindable
    protected View.OnClickListener primaryClickListener;
    @Bindable
    protected View.OnClickListener secondaryClickListener;

    // endregion

    // region Lifecycle

    protected TileTextBinding(Object dataBindingComponent, View root, int localFieldCount) {
        super(dataBindingComponent, root, localFieldCount);
    }

    // endregion
}
