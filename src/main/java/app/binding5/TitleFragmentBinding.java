/*
 * Abstract data binding that holds a titleText view plus three bindable variables (an index, a
 * Fragment and a PageViewModel) for subclasses to store and bind.
 */
package app.binding5;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import pages.PageViewModel;

public abstract class TitleFragmentBinding extends ViewDataBinding {

    /**
     * The index is an Integer rather than an int, so it can be left unset as null.
     */
    @Bindable
    protected Integer index;
    @Bindable
    protected Fragment fragment;
    @NonNull
    public final TextView titleText;
    @Bindable
    protected PageViewModel viewModel;

    protected TitleFragmentBinding(Object object, View view, int localFieldCount, TextView textView) {
        super(object, view, localFieldCount);
        this.titleText = textView;
    }
}
