package recycler;

import androidx.databinding.ViewDataBinding;

import binder.PositionalItemBinder;
import events.EventHandler;

/**
 * Binds one kind of item of a list into its layout: the adapter asks each of its binders whether
 * it can bind an item at a position, inflates that binder's layout and lets it bind the item.
 * It is a {@link PositionalItemBinder} under other names, so the list adapters that take those
 * (adapters.ItemAdapter2) take it too.
 */
public interface ItemBinder3<B extends ViewDataBinding, T> extends PositionalItemBinder<B, T> {
    int getLayoutId();

    void bind(B binding, T item, EventHandler<T> eventHandler);

    boolean canBind(T item, int position);

    @Override
    default int getLayoutRes() {
        return getLayoutId();
    }

    @Override
    default boolean accepts(T item, int position) {
        return canBind(item, position);
    }
}
