package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import adapter.BindingViewHolder;
import app.animation3.ScaleAnimationCallback;
import binder.PositionalItemBinder;
import events.EventHandler;
import events.ItemData;

/**
 * The list adapter of the shows screen's rows and grid: one presenter draws every item. A click
 * on an item goes to the event handler's selections, focus to its focus events, each item bound
 * to its impression events; a paginated list asks for its next page (load-more requests) when the
 * last item is bound. With single selection the clicked item is the selected one, drawn selected.
 * A list of several kinds of items (a carousel's slides) takes one item type per kind instead of
 * the presenter: each item is drawn by the first type that accepts it. A looping list repeats its
 * items without end; the scale callback grows the focused item.
 */
public class ItemAdapter2<T> extends RecyclerView.Adapter<BindingViewHolder<ViewDataBinding>> {

    private final List<T> items = new ArrayList<>();
    private PositionalItemBinder<ViewDataBinding, T> presenter;
    private final List<PositionalItemBinder<ViewDataBinding, T>> itemTypes = new ArrayList<>();
    private boolean loopingEnabled;
    private boolean notifyOnChange = true;
    private ScaleAnimationCallback scaleCallback;
    private EventHandler<T> eventHandler;
    private boolean singleSelection;
    private boolean paginated;
    private T selectedItem;
    private int currentPosition;
    private int lastSelectedPosition;

    public void setPresenter(PositionalItemBinder<ViewDataBinding, T> presenter) {
        this.presenter = presenter;
    }

    @SuppressWarnings("unchecked")
    public void addItemType(PositionalItemBinder<? extends ViewDataBinding, T> itemType) {
        itemTypes.add((PositionalItemBinder<ViewDataBinding, T>) itemType);
    }

    public void addItemBinder(PositionalItemBinder<? extends ViewDataBinding, T> itemType) {
        addItemType(itemType);
    }

    /** The first item type added that is of the given class, or null. */
    public PositionalItemBinder<ViewDataBinding, T> findItemBinder(Class<?> type) {
        for (PositionalItemBinder<ViewDataBinding, T> itemType : itemTypes) {
            if (type.isInstance(itemType)) {
                return itemType;
            }
        }
        return null;
    }

    public void setLoopingEnabled(boolean loopingEnabled) {
        this.loopingEnabled = loopingEnabled;
    }

    /** Whether setItems redraws the list at once (true) or leaves it to the caller. */
    public void setNotifyOnChange(boolean notifyOnChange) {
        this.notifyOnChange = notifyOnChange;
    }

    public void setScaleCallback(ScaleAnimationCallback scaleCallback) {
        this.scaleCallback = scaleCallback;
    }

    /** The number of items, whether or not the list loops. */
    public int getRealItemCount() {
        return items.size();
    }

    public void setEventHandler(EventHandler<T> eventHandler) {
        this.eventHandler = eventHandler;
    }

    public void setSingleSelection(boolean singleSelection) {
        this.singleSelection = singleSelection;
    }

    public void setPaginated(boolean paginated) {
        this.paginated = paginated;
    }

    /**
     * Replaces the items with the given ones (a paginated grid passes its whole grown list).
     */
    public void setItems(List<T> items) {
        this.items.clear();
        this.items.addAll(items);
        if (notifyOnChange) {
            notifyDataSetChanged();
        }
    }

    public List<T> getItems() {
        return items;
    }

    public void clear() {
        items.clear();
        selectedItem = null;
        lastSelectedPosition = 0;
        notifyDataSetChanged();
    }

    public void setSelectedItem(T selectedItem) {
        this.selectedItem = selectedItem;
        int index = items.indexOf(selectedItem);
        if (index >= 0) {
            lastSelectedPosition = index;
        }
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    /**
     * The position of the item last clicked or set as selected, 0 before any.
     */
    public int getLastSelectedPosition() {
        return lastSelectedPosition;
    }

    @Override
    public long getItemId(int position) {
        T item = items.get(position % items.size());
        return item != null ? item.hashCode() : position;
    }

    @Override
    public int getItemCount() {
        return loopingEnabled && !items.isEmpty() ? Integer.MAX_VALUE : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        T item = items.get(position % items.size());
        for (int i = 0; i < itemTypes.size(); i++) {
            if (itemTypes.get(i).accepts(item, position % items.size())) {
                return i;
            }
        }
        return 0;
    }

    private PositionalItemBinder<ViewDataBinding, T> binderFor(int viewType) {
        return itemTypes.isEmpty() ? presenter : itemTypes.get(viewType);
    }

    @NonNull
    @Override
    public BindingViewHolder<ViewDataBinding> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                binderFor(viewType).getLayoutRes(), parent, false);
        return new BindingViewHolder<>(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull BindingViewHolder<ViewDataBinding> holder, int bindPosition) {
        int position = bindPosition % items.size();
        T item = items.get(position);
        PositionalItemBinder<ViewDataBinding, T> binder = binderFor(holder.getItemViewType());
        if (binder.accepts(item, position)) {
            binder.bind(holder.getBinding(), item, eventHandler);
            holder.getBinding().executePendingBindings();
        }
        View view = holder.itemView;
        view.setSelected(singleSelection && item != null && item.equals(selectedItem));
        // Without an event handler the clicks stay with the item's own binding.
        if (eventHandler != null) {
            view.setOnClickListener(v -> onItemClicked(holder.getBindingAdapterPosition()));
        }
        view.setOnFocusChangeListener((v, hasFocus) -> {
            if (scaleCallback != null) {
                if (hasFocus) {
                    scaleCallback.scaleUp(v);
                } else {
                    scaleCallback.scaleDown(v);
                }
            }
            int adapterPosition = holder.getBindingAdapterPosition();
            if (hasFocus && adapterPosition != RecyclerView.NO_POSITION) {
                currentPosition = adapterPosition;
                if (eventHandler != null) {
                    eventHandler.focusEvents.onNext(new ItemData<>(items.get(adapterPosition % items.size()), adapterPosition));
                }
            }
        });
        if (eventHandler != null) {
            eventHandler.impressionEvents.onNext(new ItemData<>(item, position));
            if (paginated && position == items.size() - 1) {
                eventHandler.getLoadMoreRequests().onNext(position);
            }
        }
    }

    private void onItemClicked(int position) {
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        position = position % items.size();
        T item = items.get(position);
        lastSelectedPosition = position;
        if (singleSelection) {
            selectedItem = item;
            notifyDataSetChanged();
        }
        if (eventHandler != null) {
            eventHandler.getSelections().onNext(new ItemData<>(item, position));
        }
    }
}
