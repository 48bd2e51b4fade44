/*
 * Bridges the table library's adapter to the app's selectable view holders. The library calls its
 * bind methods with AbstractViewHolder, and the final overrides here cast that holder to
 * SelectableViewHolder and forward it to the abstract overloads. The cast holds for holders made
 * by the create methods, which are declared to return SelectableViewHolder. The corner view is
 * passed on to createCornerView in the same way.
 */
package adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evrencoskun.tableview.adapter.AbstractTableAdapter;
import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder;

import selection.SelectionHandler;

import ui.selection.SelectableViewHolder;

/**
 * A table adapter whose view holders are the app's selectable ones: subclasses make and bind
 * them, and make the corner view. It gives the adapter of the table's rows and the handler that
 * updates the headers after the selection changed.
 */
public abstract class TableAdapter<CH, RH, C> extends AbstractTableAdapter<CH, RH, C> {
    /**
     * One handler per adapter, built with this adapter once its super constructor has run;
     * getSelectionHandler always returns this same instance.
     */
    private final SelectionHandler selectionHandler = new SelectionHandler(this);

    public TableAdapter(Context context) {
        super(context);
    }

    /** The adapter of the table's rows of cells. */
    public RecyclerView.Adapter<?> getRecyclerAdapter() {
        // Delegates to the library's getter, so it returns whatever cell adapter the base class
        // holds at call time.
        return getCellRecyclerViewAdapter();
    }

    public SelectionHandler getSelectionHandler() {
        return selectionHandler;
    }

    public abstract View createCornerView();

    /**
     * The casts in the final bind methods below rely on this narrowed return type.
     */
    @Override
    public abstract SelectableViewHolder onCreateCellViewHolder(ViewGroup parent, int viewType);

    @Override
    public abstract SelectableViewHolder onCreateColumnHeaderViewHolder(ViewGroup parent, int viewType);

    @Override
    public abstract SelectableViewHolder onCreateRowHeaderViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindCellViewHolder(SelectableViewHolder holder, Object cellItemModel, int column, int row);

    public abstract void onBindColumnHeaderViewHolder(SelectableViewHolder holder, Object columnHeaderItemModel, int column);

    public abstract void onBindRowHeaderViewHolder(SelectableViewHolder holder, Object rowHeaderItemModel, int row);

    /**
     * Final, so subclasses bind only through the SelectableViewHolder overloads; the model and
     * positions pass through unchanged.
     */
    @Override
    public final void onBindCellViewHolder(AbstractViewHolder holder, Object cellItemModel, int columnPosition, int rowPosition) {
        onBindCellViewHolder((SelectableViewHolder) holder, cellItemModel, columnPosition, rowPosition);
    }

    @Override
    public final void onBindColumnHeaderViewHolder(AbstractViewHolder holder, Object columnHeaderItemModel, int columnPosition) {
        onBindColumnHeaderViewHolder((SelectableViewHolder) holder, columnHeaderItemModel, columnPosition);
    }

    @Override
    public final void onBindRowHeaderViewHolder(AbstractViewHolder holder, Object rowHeaderItemModel, int rowPosition) {
        onBindRowHeaderViewHolder((SelectableViewHolder) holder, rowHeaderItemModel, rowPosition);
    }

    @Override
    public View onCreateCornerView() {
        return createCornerView();
    }
}
