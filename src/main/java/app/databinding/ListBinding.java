package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.vod2.PlaylistViewModel;

import com.cylara.nbctvapp.widget.gridview.HorizontalRecyclerView;

/**
 * Base class for a titled horizontal list bound to a PlaylistViewModel; the concrete subclass sets
 * up the fields.
 */
public abstract class ListBinding extends ViewDataBinding {
    // UI reference that will be bind on creation
    @NonNull
    public final AppCompatImageView icon;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final HorizontalRecyclerView list;
    @NonNull
    public final AppCompatTextView titleView;

    // Local Data variable reference
    @Bindable
    protected PlaylistViewModel viewModel;


    // Constructor
    protected ListBinding(Object bindingComponent, View root, int localFieldCount,
                          AppCompatImageView icon,
                          ConstraintLayout container, HorizontalRecyclerView list,
                          AppCompatTextView titleView) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.container = container;
        this.list = list;
        this.titleView = titleView;
    }

    // Setter method to set the value to the variable
    // Need to override while implementing the binding
    abstract public void setViewModel(@Nullable PlaylistViewModel viewModel);

}
