// Stand-in for the TableView library (com.evrencoskun.tableview), which the registry does not serve: a table laid out
// with RecyclerViews (a corner, a column header row, a row header column, and one horizontal row of cells per row).
package com.evrencoskun.tableview.adapter.recyclerview;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;

/** A RecyclerView of the table: the headers, the column of rows, and each row of cells. */
public class CellRecyclerView extends RecyclerView {
    /** How far (px) this list has been scrolled since it was laid out, sideways and down. */
    private int scrolledX;
    private int scrolledY;

    public CellRecyclerView(Context context) {
        super(context);
        setHasFixedSize(false);
        setNestedScrollingEnabled(false);
    }

    @Override
    public void onScrolled(int dx, int dy) {
        scrolledX += dx;
        scrolledY += dy;
        super.onScrolled(dx, dy);
    }

    public int getScrolledX() {
        return scrolledX;
    }

    public int getScrolledY() {
        return scrolledY;
    }
}
