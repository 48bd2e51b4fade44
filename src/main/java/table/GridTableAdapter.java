package table;

import android.content.Context;

import adapter.TableAdapter;

/**
 * A table adapter of one view type per part (cells, column headers, row headers) that also tells
 * the sizes of its columns and rows in pixels: 0 means the view keeps its own layout size.
 * Subclasses keep the context they were made with in {@link #context}.
 */
public abstract class GridTableAdapter<CH, RH, C> extends TableAdapter<CH, RH, C> {
    protected final Context context;

    public GridTableAdapter(Context context) {
        super(context);
        this.context = context;
    }

    /** The width of a column of cells, in pixels (0: the cell's own width). */
    public abstract int getColumnWidth(int column);

    /** The width of a row's header, in pixels (0: the header's own width). */
    public abstract int getRowHeaderWidth(int row);

    /** The height of a row, in pixels (0: the row's own height). */
    public abstract int getRowHeight(int row);

    @Override
    public int getCellItemViewType(int column) {
        return 0;
    }

    @Override
    public int getColumnHeaderItemViewType(int column) {
        return 0;
    }

    @Override
    public int getRowHeaderItemViewType(int row) {
        return 0;
    }
}
