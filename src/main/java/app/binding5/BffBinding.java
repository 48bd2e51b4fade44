/*
 * Abstract binding for a layout that shows a ShowSection through an NBCRecyclerView, paired with a
 * BffViewModel. Subclasses implement the setters for both bindable fields. The recycler view is
 * handed in by the subclass constructor and stored in a final field, so it stays the same object
 * for the binding's lifetime.
 */
package app.binding5;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.components.ui.bffcomponent.viewmodel.BffViewModel;
import com.cylara.commonui.widgets.NBCRecyclerView;
import com.cylara.data.model.api.bff.ShowSection;

public abstract class BffBinding extends ViewDataBinding {

    @Bindable
    protected BffViewModel bffViewModel;
    @Bindable
    protected ShowSection bffContent;
    @NonNull
    public final NBCRecyclerView recyclerView;

    protected BffBinding(Object _bindingComponent, View _root, int _localFieldCount,
        NBCRecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }
    public abstract void setBffContent(@Nullable ShowSection bffContent);
    public abstract void setBffViewModel(@Nullable BffViewModel bffViewModel);
}
