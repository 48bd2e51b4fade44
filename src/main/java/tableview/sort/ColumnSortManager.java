/*
 * Looks up the sort order for a table column by scanning a list of entries. Columns with no entry
 * report UNSORTED through a shared sentinel.
 */
package tableview.sort;

import com.evrencoskun.tableview.layoutmanager.ColumnHeaderLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class ColumnSortManager {

    private List<SortEntry> entries = new ArrayList<>();

    private ColumnHeaderLayoutManager headerLayoutManager;
    /**
     * A sentinel with column -1 shared by every instance; findEntry returns it when no entry
     * matches.
     */
    private static SortEntry defaultEntry = new SortEntry(-1, SortOrder.UNSORTED);

    public ColumnSortManager(ColumnHeaderLayoutManager headerLayoutManager) {
        this.headerLayoutManager = headerLayoutManager;
    }


    /**
     * Linear scan that returns the first entry with a matching index, so a duplicate index later
     * in the list is never seen.
     */
    private SortEntry findEntry(int columnIndex) {
        int count = entries.size();

        for (int i = 0; i < count; i++) {
            SortEntry entry = entries.get(i);

            if (entry.columnIndex == columnIndex) {
                return entry;
            }
        }

        return defaultEntry;
    }

    /**
     * For example, column 3 with no entry yields UNSORTED from the sentinel.
     */
    public SortOrder getSortOrder(int columnIndex) {
        return findEntry(columnIndex).order;
    }

    private static class SortEntry {

        private int columnIndex;
        private SortOrder order;

        public SortEntry(int columnIndex, SortOrder order) {
            this.columnIndex = columnIndex;
            this.order = order;
        }
    }
}
