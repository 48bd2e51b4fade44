// Stand-in for the TableView library (com.evrencoskun.tableview), which the registry does not serve: a table laid out
// with RecyclerViews (a corner, a column header row, a row header column, and one horizontal row of cells per row).
package com.evrencoskun.tableview.layoutmanager;

import android.content.Context;
import android.view.View;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.evrencoskun.tableview.adapter.recyclerview.CellRecyclerView;
import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder;
import java.util.ArrayList;
import java.util.List;

/** Lays one row's cells out in a horizontal line. */
public class ColumnLayoutManager extends LinearLayoutManager {
    private final CellRecyclerView row;

    public ColumnLayoutManager(Context context, CellRecyclerView row) {
        super(context, HORIZONTAL, false);
        this.row = row;
    }

    /** The holders of the cells now on screen, left to right. */
    public AbstractViewHolder[] getVisibleViewHolders() {
        List<AbstractViewHolder> holders = new ArrayList<>();
        int first = findFirstVisibleItemPosition();
        int last = findLastVisibleItemPosition();
        if (first != -1) {
            for (int i = first; i <= last; i++) {
                View view = findViewByPosition(i);
                if (view != null) holders.add((AbstractViewHolder) row.getChildViewHolder(view));
            }
        }
        return holders.toArray(new AbstractViewHolder[0]);
    }
}
