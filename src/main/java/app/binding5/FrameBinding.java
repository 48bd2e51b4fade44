/*
 * Abstract base for layouts that wrap one frame container. It holds that container view plus three
 * bindable values: a view model, a loading flag and an enabled flag.
 */
package app.binding5;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.viewmodel.BaseViewModel;

public abstract class FrameBinding extends ViewDataBinding {
    @Bindable
    protected BaseViewModel viewModel;
    @Bindable
    protected Boolean isLoading;
    @Bindable
    protected Boolean isEnabled;
    @NonNull
    public final FrameLayout container;

    protected FrameBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout container) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
    }
}
