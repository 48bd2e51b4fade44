// Stand-in for the TableView library (com.evrencoskun.tableview), which the registry does not serve: a table laid out
// with RecyclerViews (a corner, a column header row, a row header column, and one horizontal row of cells per row).
package com.evrencoskun.tableview.layoutmanager;

import android.content.Context;
import android.view.View;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.evrencoskun.tableview.adapter.recyclerview.CellRecyclerView;
import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder;

/** Lays the rows of cells out one under the other. */
public class CellLayoutManager extends LinearLayoutManager {
    public CellLayoutManager(Context context) {
        super(context, VERTICAL, false);
    }

    /** The holder of the cell at (column, row), or null when that cell is not laid out. */
    public AbstractViewHolder getCellViewHolder(int columnPosition, int rowPosition) {
        View rowView = findViewByPosition(rowPosition);
        if (!(rowView instanceof CellRecyclerView)) return null;
        CellRecyclerView row = (CellRecyclerView) rowView;
        return (AbstractViewHolder) row.findViewHolderForAdapterPosition(columnPosition);
    }
}
