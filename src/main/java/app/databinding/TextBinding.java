/*
 * Declares the layout contract for one title text view. It exposes the view and holds an
 * AdViewModel, which implementations store through setTitleText and bind to that view.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.vod2.AdViewModel;

public abstract class TextBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleView;
    @Bindable
    protected AdViewModel titleText;

    protected TextBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
    }

    public abstract void setTitleText(@Nullable AdViewModel titleText);
}
