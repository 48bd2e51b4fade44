// Stand-in for the TableView library (com.evrencoskun.tableview), which the registry does not serve: a table laid out
// with RecyclerViews (a corner, a column header row, a row header column, and one horizontal row of cells per row).
package com.evrencoskun.tableview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.evrencoskun.tableview.adapter.AbstractTableAdapter;
import com.evrencoskun.tableview.adapter.recyclerview.CellRecyclerView;
import com.evrencoskun.tableview.layoutmanager.CellLayoutManager;
import com.evrencoskun.tableview.layoutmanager.ColumnHeaderLayoutManager;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * The corner sits top left; the column headers run along the top, right of it; the row headers run down the left,
 * under it; the rows of cells fill the rest. Scrolling a row or the column headers sideways scrolls all of them
 * together, and scrolling the rows up or down scrolls the row headers with them.
 */
public class TableView extends FrameLayout {
    private final CellRecyclerView columnHeaderRecyclerView;
    private final CellRecyclerView rowHeaderRecyclerView;
    private final CellRecyclerView cellRecyclerView;
    private final ColumnHeaderLayoutManager columnHeaderLayoutManager;
    private final LinearLayoutManager rowHeaderLayoutManager;
    private final CellLayoutManager cellLayoutManager;
    @Nullable private View cornerView;
    @Nullable private AbstractTableAdapter<?, ?, ?> adapter;
    private Set<Integer> disabledRows = Collections.emptySet();
    private boolean hasFixedWidth;
    private boolean ignoreSelectionColors;
    /** How far (px) the columns are scrolled sideways; every row is kept at this offset. */
    private int horizontalOffset;
    private boolean syncing;

    private final RecyclerView.OnScrollListener horizontalSync = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView source, int dx, int dy) {
            if (syncing || dx == 0) return;
            syncing = true;
            horizontalOffset += dx;
            if (source != columnHeaderRecyclerView) columnHeaderRecyclerView.scrollBy(dx, 0);
            for (int i = 0; i < cellRecyclerView.getChildCount(); i++) {
                View row = cellRecyclerView.getChildAt(i);
                if (row != source && row instanceof RecyclerView) row.scrollBy(dx, 0);
            }
            syncing = false;
        }
    };

    private final RecyclerView.OnScrollListener verticalSync = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView source, int dx, int dy) {
            if (syncing || dy == 0) return;
            syncing = true;
            (source == cellRecyclerView ? rowHeaderRecyclerView : cellRecyclerView).scrollBy(0, dy);
            syncing = false;
        }
    };

    public TableView(@NonNull Context context) {
        this(context, null);
    }

    public TableView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TableView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        columnHeaderRecyclerView = new CellRecyclerView(context);
        columnHeaderLayoutManager = new ColumnHeaderLayoutManager(context);
        columnHeaderRecyclerView.setLayoutManager(columnHeaderLayoutManager);
        columnHeaderRecyclerView.addOnScrollListener(horizontalSync);
        // the headers are labels: only the cells take the focus
        columnHeaderRecyclerView.setFocusable(false);

        rowHeaderRecyclerView = new CellRecyclerView(context);
        rowHeaderLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        rowHeaderRecyclerView.setLayoutManager(rowHeaderLayoutManager);
        rowHeaderRecyclerView.addOnScrollListener(verticalSync);
        rowHeaderRecyclerView.setFocusable(false);

        cellRecyclerView = new CellRecyclerView(context);
        cellLayoutManager = new CellLayoutManager(context);
        cellRecyclerView.setLayoutManager(cellLayoutManager);
        cellRecyclerView.addOnScrollListener(verticalSync);

        addView(columnHeaderRecyclerView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(rowHeaderRecyclerView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(cellRecyclerView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setAdapter(AbstractTableAdapter<?, ?, ?> tableAdapter) {
        adapter = tableAdapter;
        horizontalOffset = 0;
        if (cornerView != null) {
            removeView(cornerView);
            cornerView = null;
        }
        if (tableAdapter == null) {
            columnHeaderRecyclerView.setAdapter(null);
            rowHeaderRecyclerView.setAdapter(null);
            cellRecyclerView.setAdapter(null);
            return;
        }
        tableAdapter.setTableView(this);
        columnHeaderRecyclerView.setAdapter(tableAdapter.getColumnHeaderRecyclerViewAdapter());
        rowHeaderRecyclerView.setAdapter(tableAdapter.getRowHeaderRecyclerViewAdapter());
        cellRecyclerView.setAdapter(tableAdapter.getCellRecyclerViewAdapter());
    }

    @Nullable
    public AbstractTableAdapter<?, ?, ?> getAdapter() {
        return adapter;
    }

    /** Puts the adapter's corner view in the top-left corner. */
    public void setCornerView(View view) {
        if (cornerView != null) removeView(cornerView);
        cornerView = view;
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /** Called by the adapter for each new row view: the row scrolls sideways with the others. */
    public void attachRow(CellRecyclerView row) {
        row.addOnScrollListener(horizontalSync);
    }

    /** Called by the adapter when a row is bound: it gets the table's sideways offset and its enabled state. */
    public void onRowBound(CellRecyclerView row, int rowPosition) {
        boolean disabled = disabledRows.contains(rowPosition);
        row.setDescendantFocusability(disabled ? FOCUS_BLOCK_DESCENDANTS : FOCUS_AFTER_DESCENDANTS);
        row.post(() -> {
            int by = horizontalOffset - row.computeHorizontalScrollOffset();
            if (by != 0) {
                boolean was = syncing;
                syncing = true;
                row.scrollBy(by, 0);
                syncing = was;
            }
        });
    }

    public CellRecyclerView getCellRecyclerView() {
        return cellRecyclerView;
    }

    public CellRecyclerView getRowHeaderRecyclerView() {
        return rowHeaderRecyclerView;
    }

    public CellRecyclerView getColumnHeaderRecyclerView() {
        return columnHeaderRecyclerView;
    }

    public CellLayoutManager getCellLayoutManager() {
        return cellLayoutManager;
    }

    public ColumnHeaderLayoutManager getColumnHeaderLayoutManager() {
        return columnHeaderLayoutManager;
    }

    /** Column widths come from the cells themselves (no fitting to the headers). */
    public void setHasFixedWidth(boolean fixedWidth) {
        hasFixedWidth = fixedWidth;
    }

    /** Rows whose cells take no focus. */
    public void setDisabledRows(Set<Integer> rows) {
        disabledRows = rows != null ? new HashSet<>(rows) : Collections.emptySet();
        if (cellRecyclerView.getAdapter() != null) cellRecyclerView.getAdapter().notifyDataSetChanged();
    }

    public void setIgnoreSelectionColors(boolean ignore) {
        ignoreSelectionColors = ignore;
    }

    /** Scrolls every row and the column headers so that the column is first. */
    public void scrollToColumnPosition(int column) {
        columnHeaderLayoutManager.scrollToPositionWithOffset(column, 0);
        for (int i = 0; i < cellRecyclerView.getChildCount(); i++) {
            View row = cellRecyclerView.getChildAt(i);
            if (row instanceof RecyclerView) {
                ((LinearLayoutManager) ((RecyclerView) row).getLayoutManager()).scrollToPositionWithOffset(column, 0);
            }
        }
        if (column == 0) horizontalOffset = 0;
    }

    /** Scrolls the rows and the row headers so that the row is first. */
    public void scrollToRowPosition(int row) {
        rowHeaderLayoutManager.scrollToPositionWithOffset(row, 0);
        cellLayoutManager.scrollToPositionWithOffset(row, 0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int wrapW = MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST);
        int wrapH = MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST);
        rowHeaderRecyclerView.measure(wrapW, wrapH);
        columnHeaderRecyclerView.measure(wrapW, wrapH);
        int left = rowHeaderRecyclerView.getMeasuredWidth();
        int top = columnHeaderRecyclerView.getMeasuredHeight();
        if (cornerView != null) {
            cornerView.measure(MeasureSpec.makeMeasureSpec(left, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(top, MeasureSpec.EXACTLY));
        }
        int restW = Math.max(0, width - left);
        int restH = Math.max(0, height - top);
        columnHeaderRecyclerView.measure(MeasureSpec.makeMeasureSpec(restW, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(top, MeasureSpec.EXACTLY));
        rowHeaderRecyclerView.measure(MeasureSpec.makeMeasureSpec(left, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(restH, MeasureSpec.EXACTLY));
        cellRecyclerView.measure(MeasureSpec.makeMeasureSpec(restW, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(restH, MeasureSpec.EXACTLY));
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = rowHeaderRecyclerView.getMeasuredWidth();
        int top = columnHeaderRecyclerView.getMeasuredHeight();
        if (cornerView != null) cornerView.layout(0, 0, left, top);
        columnHeaderRecyclerView.layout(left, 0, left + columnHeaderRecyclerView.getMeasuredWidth(), top);
        rowHeaderRecyclerView.layout(0, top, left, top + rowHeaderRecyclerView.getMeasuredHeight());
        cellRecyclerView.layout(left, top, left + cellRecyclerView.getMeasuredWidth(),
                top + cellRecyclerView.getMeasuredHeight());
    }
}
