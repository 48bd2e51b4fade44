package selection;

import com.evrencoskun.tableview.adapter.AbstractTableAdapter;

/**
 * Brings a table's header views up to date after what is selected in it changed (for the live
 * guide: the current channel, which the row headers highlight). The rows of cells are rebound by
 * their own adapter.
 */
public class SelectionHandler {
    private final AbstractTableAdapter<?, ?, ?> tableAdapter;

    public SelectionHandler(AbstractTableAdapter<?, ?, ?> tableAdapter) {
        this.tableAdapter = tableAdapter;
    }

    public void onSelectionChanged() {
        tableAdapter.getRowHeaderRecyclerViewAdapter().notifyDataSetChanged();
        tableAdapter.getColumnHeaderRecyclerViewAdapter().notifyDataSetChanged();
    }
}
