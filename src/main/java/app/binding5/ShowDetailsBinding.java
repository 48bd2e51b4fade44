/*
 * Abstract base binding for the show details layout, holding the included header binding as a
 * field and a @Bindable show details view model field for subclasses to set.
 */
package app.binding5;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.components.ui.showdetails.viewmodel.ShowDetailsViewModel;

public abstract class ShowDetailsBinding extends ViewDataBinding {

    @Bindable
    protected ShowDetailsViewModel mShowDetailsViewModel;

    @NonNull
    public final TextTileBinding headerBinding;

    protected ShowDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, TextTileBinding headerBinding) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerBinding = headerBinding;
    }
}
