/*
 * Abstract binding holding one title TextView and a bindable text string. The constructor passes
 * binding component, root and field count to ViewDataBinding, and a subclass supplies setTitle,
 * which accepts null.
 */
package app.binding5;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class TitleTextBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected String text;
    // views
    @NonNull
    public final TextView titleView;

    protected TitleTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
    }

    public abstract void setTitle(@Nullable String title);
}
