// Stand-in for the TableView library (com.evrencoskun.tableview), which the registry does not serve: a table laid out
// with RecyclerViews (a corner, a column header row, a row header column, and one horizontal row of cells per row).
package com.evrencoskun.tableview.adapter.recyclerview.holder;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

/** The view holder of every header and cell. */
public abstract class AbstractViewHolder extends RecyclerView.ViewHolder {
    public AbstractViewHolder(View itemView) {
        super(itemView);
    }
}
