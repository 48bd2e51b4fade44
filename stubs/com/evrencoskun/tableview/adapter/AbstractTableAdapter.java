// Stand-in for the TableView library (com.evrencoskun.tableview), which the registry does not serve: a table laid out
// with RecyclerViews (a corner, a column header row, a row header column, and one horizontal row of cells per row).
package com.evrencoskun.tableview.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import com.evrencoskun.tableview.TableView;
import com.evrencoskun.tableview.adapter.recyclerview.CellRecyclerView;
import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder;
import com.evrencoskun.tableview.layoutmanager.ColumnLayoutManager;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds the column headers (CH), the row headers (RH) and the rows of cells (C), and makes the views for them
 * through the methods the app implements.
 */
public abstract class AbstractTableAdapter<CH, RH, C> {
    protected final Context mContext;
    private List<CH> columnHeaderItems = new ArrayList<>();
    private List<RH> rowHeaderItems = new ArrayList<>();
    private List<List<C>> cellItems = new ArrayList<>();
    private TableView tableView;
    private View cornerView;

    final RecyclerView.Adapter<AbstractViewHolder> columnHeaderAdapter = new RecyclerView.Adapter<AbstractViewHolder>() {
        @NonNull
        @Override
        public AbstractViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return onCreateColumnHeaderViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(@NonNull AbstractViewHolder holder, int position) {
            onBindColumnHeaderViewHolder(holder, columnHeaderItems.get(position), position);
        }

        @Override
        public int getItemViewType(int position) {
            return getColumnHeaderItemViewType(position);
        }

        @Override
        public int getItemCount() {
            return columnHeaderItems.size();
        }
    };

    final RecyclerView.Adapter<AbstractViewHolder> rowHeaderAdapter = new RecyclerView.Adapter<AbstractViewHolder>() {
        @NonNull
        @Override
        public AbstractViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return onCreateRowHeaderViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(@NonNull AbstractViewHolder holder, int position) {
            onBindRowHeaderViewHolder(holder, rowHeaderItems.get(position), position);
        }

        @Override
        public int getItemViewType(int position) {
            return getRowHeaderItemViewType(position);
        }

        @Override
        public int getItemCount() {
            return rowHeaderItems.size();
        }
    };

    /** One item a row: a horizontal CellRecyclerView of that row's cells. */
    final RecyclerView.Adapter<RecyclerView.ViewHolder> rowsAdapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            CellRecyclerView row = new CellRecyclerView(parent.getContext());
            row.setLayoutManager(new ColumnLayoutManager(parent.getContext(), row));
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            row.setAdapter(new RowAdapter());
            if (tableView != null) tableView.attachRow(row);
            return new RecyclerView.ViewHolder(row) { };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            CellRecyclerView row = (CellRecyclerView) holder.itemView;
            ((RowAdapter) row.getAdapter()).bind(position);
            if (tableView != null) tableView.onRowBound(row, position);
        }

        @Override
        public int getItemCount() {
            return cellItems.size();
        }
    };

    private final class RowAdapter extends RecyclerView.Adapter<AbstractViewHolder> {
        private int rowPosition;

        void bind(int row) {
            rowPosition = row;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public AbstractViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return onCreateCellViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(@NonNull AbstractViewHolder holder, int position) {
            onBindCellViewHolder(holder, cellItems.get(rowPosition).get(position), position, rowPosition);
        }

        @Override
        public int getItemViewType(int position) {
            return getCellItemViewType(position);
        }

        @Override
        public int getItemCount() {
            return rowPosition < cellItems.size() && cellItems.get(rowPosition) != null
                    ? cellItems.get(rowPosition).size() : 0;
        }
    }

    public AbstractTableAdapter(Context context) {
        mContext = context;
    }

    public void setTableView(TableView tableView) {
        this.tableView = tableView;
    }

    /** Replaces all the items and lays the table out again. */
    public void setAllItems(List<CH> columnHeaderItems, List<RH> rowHeaderItems, List<List<C>> cellItems) {
        this.columnHeaderItems = columnHeaderItems != null ? new ArrayList<>(columnHeaderItems) : new ArrayList<>();
        this.rowHeaderItems = rowHeaderItems != null ? new ArrayList<>(rowHeaderItems) : new ArrayList<>();
        this.cellItems = cellItems != null ? new ArrayList<>(cellItems) : new ArrayList<>();
        columnHeaderAdapter.notifyDataSetChanged();
        rowHeaderAdapter.notifyDataSetChanged();
        rowsAdapter.notifyDataSetChanged();
        if (cornerView == null && tableView != null) {
            cornerView = onCreateCornerView();
            if (cornerView != null) tableView.setCornerView(cornerView);
        }
    }

    public List<CH> getColumnHeaderItems() {
        return columnHeaderItems;
    }

    public List<RH> getRowHeaderItems() {
        return rowHeaderItems;
    }

    public List<List<C>> getCellItems() {
        return cellItems;
    }

    public RecyclerView.Adapter<AbstractViewHolder> getColumnHeaderRecyclerViewAdapter() {
        return columnHeaderAdapter;
    }

    public RecyclerView.Adapter<AbstractViewHolder> getRowHeaderRecyclerViewAdapter() {
        return rowHeaderAdapter;
    }

    public RecyclerView.Adapter<RecyclerView.ViewHolder> getCellRecyclerViewAdapter() {
        return rowsAdapter;
    }

    public abstract int getColumnHeaderItemViewType(int position);

    public abstract int getRowHeaderItemViewType(int position);

    public abstract int getCellItemViewType(int position);

    public abstract AbstractViewHolder onCreateCellViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindCellViewHolder(AbstractViewHolder holder, Object cellItemModel, int columnPosition,
                                              int rowPosition);

    public abstract AbstractViewHolder onCreateColumnHeaderViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindColumnHeaderViewHolder(AbstractViewHolder holder, Object columnHeaderItemModel,
                                                      int columnPosition);

    public abstract AbstractViewHolder onCreateRowHeaderViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindRowHeaderViewHolder(AbstractViewHolder holder, Object rowHeaderItemModel,
                                                   int rowPosition);

    public abstract View onCreateCornerView();
}
