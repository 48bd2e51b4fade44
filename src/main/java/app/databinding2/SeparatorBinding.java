/*
 * Abstract data-binding base for a separator row: it holds a bindable AuthModel item for a
 * concrete subclass and a divider view that the constructor sets once.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.logic.model.AuthModel;

public abstract class SeparatorBinding extends ViewDataBinding {
    @Bindable
    protected AuthModel item;
    @NonNull
    public final View divider;

    protected SeparatorBinding(Object bindingComponent, View root, int localFieldCount,
                               View divider) {
        super(bindingComponent, root, localFieldCount);
        this.divider = divider;
    }

}
