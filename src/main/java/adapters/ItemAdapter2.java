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
import binder.PositionalItemBinder;
import events.EventHandler;
import events.ItemData;

/**
 * The list adapter of the shows screen's rows and grid: one presenter draws every item. A click
 * on an item goes to the event handler's selections, focus to its focus events, each item bound
 * to its impression events; a paginated list asks for its next page (load-more requests) when the
 * last item is bound. With single selection the clicked item is the selected one, drawn selected.
 */
public class ItemAdapter2<T> extends RecyclerView.Adapter<BindingViewHolder<ViewDataBinding>> {

    private final List<T> items = new ArrayList<>();
    private PositionalItemBinder<ViewDataBinding, T> presenter;
    private EventHandler<T> eventHandler;
    private boolean singleSelection;
    private boolean paginated;
    private T selectedItem;
    private int currentPosition;
    private int lastSelectedPosition;

    public void setPresenter(PositionalItemBinder<ViewDataBinding, T> presenter) {
        this.presenter = presenter;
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
        notifyDataSetChanged();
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
        T item = items.get(position);
        return item != null ? item.hashCode() : position;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public BindingViewHolder<ViewDataBinding> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                presenter.getLayoutRes(), parent, false);
        return new BindingViewHolder<>(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull BindingViewHolder<ViewDataBinding> holder, int position) {
        T item = items.get(position);
        if (presenter.accepts(item, position)) {
            presenter.bind(holder.getBinding(), item, eventHandler);
            holder.getBinding().executePendingBindings();
        }
        View view = holder.itemView;
        view.setSelected(singleSelection && item != null && item.equals(selectedItem));
        view.setOnClickListener(v -> onItemClicked(holder.getBindingAdapterPosition()));
        view.setOnFocusChangeListener((v, hasFocus) -> {
            int adapterPosition = holder.getBindingAdapterPosition();
            if (hasFocus && adapterPosition != RecyclerView.NO_POSITION) {
                currentPosition = adapterPosition;
                if (eventHandler != null) {
                    eventHandler.focusEvents.onNext(new ItemData<>(items.get(adapterPosition), adapterPosition));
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
