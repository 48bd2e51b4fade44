package recycler;

import androidx.databinding.ViewDataBinding;

import events.EventHandler;

/**
 * Binds one kind of item of a list into its layout: the adapter asks each of its binders whether
 * it can bind an item at a position, inflates that binder's layout and lets it bind the item.
 */
public interface ItemBinder3<B extends ViewDataBinding, T> {
    int getLayoutId();

    void bind(B binding, T item, EventHandler<T> eventHandler);

    boolean canBind(T item, int position);
}
