/*
 * Abstract data binding for an option row with a title and two optional containers, plus a
 * bindable SignInActions view model.
 */
package app.binding5;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.cta.SignInActions;

public abstract class LinearOptionBinding extends ViewDataBinding {
    /**
     * Both containers are nullable and may be missing in some layout variants; null-check before
     * use.
     */
    @Nullable
    public final LinearLayout firstContainer;
    @NonNull
    public final TextView titleView;
    @Nullable
    public final LinearLayout secondContainer;
    /**
     * No setter for viewModel is declared in this class.
     */
    @Bindable
    protected SignInActions viewModel;

    protected LinearOptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout firstContainer, TextView titleView, LinearLayout secondContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstContainer = firstContainer;
        this.titleView = titleView;
        this.secondContainer = secondContainer;
    }
}
