package com.cylara.nbctvapp.ui.player.live.guide;

import android.content.Context;

import androidx.databinding.BindingAdapter;

import com.evrencoskun.tableview.TableView;
import com.evrencoskun.tableview.adapter.AbstractTableAdapter;
import com.cylara.cloudpathwrapper.CloudPathManager;
import com.cylara.commonui.components.ui.player.live.helper.SelvaRoEventsSubject;
import com.cylara.commonui.utils.TimeUtils;
import com.cylara.data.model.api.bff.BrandItem;
import com.cylara.data.model.api.bff.DataItem;
import com.cylara.data.model.api.bff.GuideProgramItem;
import com.cylara.data.model.api.bff.GuideSection;
import app.logging.Log2;
import app.core.manager.LaunchDarklyManager2;
import com.cylara.nbctvapp.ui.player.live.helper.BffDataHolder;
import com.nbcu.tve.bravotv.androidtv.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Data-binding adapters that turn a guide section into the live-guide table.
 */
public class TVSelvaRoBinder {

    @BindingAdapter({"selvaRoScheduleSectionBindingTv", "selvaRoEventsSubject", "cellFocusChangeEvent"})
    public static void bindSchedule(TableView tableView, GuideSection section,
                                    SelvaRoEventsSubject subject, BffDataHolder actionListener) {

// ------------------------------------------------
// <editor-fold desc="| PreCondition">
// ------------------------------------------------

        if (section == null || section.getGuideData() == null || section.getGuideData().getSchedules() == null) {
            Log2.v("TVSelvaRoBinder", "[bind] skip");
            return;
        }

        final List<String> columnHeadersList = section.getGuideData().getSlots();
        final List<BrandItem> rowHeadersList = new ArrayList<>();
        final List<List<GuideProgramItem>> cellRowsList = new ArrayList<>();

// </editor-fold>

// ------------------------------------------------
// <editor-fold desc="| Reduce Cells to Non-Empty">
// ------------------------------------------------

        // Empty cells to screen
        HashSet<Integer> removedRows = new HashSet<>();
        // Schedules and streams are assumed to be index-aligned, so the skipped rows here decide
        // which headers are dropped below.
        populateCells(section.getGuideData().getSchedules(), cellRowsList, removedRows, tableView.getContext());

        // Now that empty cells are removed, adjust row headers to match cells
        copyVisibleRows(section.getGuideData().getStreams(), rowHeadersList, removedRows);
// </editor-fold>

// ------------------------------------------------
// <editor-fold desc="| Bind Adapter to View">
// ------------------------------------------------

        tableView.setHasFixedWidth(true);
        // Disabled positions are counted over the visible rows, skipping the removed ones.
        tableView.setDisabledRows(getUnavailableRows(section, removedRows));
        AbstractTableAdapter<String, BrandItem, GuideProgramItem> tableAdapter = new SelvaRoTableAdapter(tableView.getContext(), subject, actionListener);
        Log2.v("TVSelvaRoBinder", "[bind] columnHeadersList.size: %s, rowHeadersList.size: %s, cellRowsList.size: %s",
                columnHeadersList != null ? columnHeadersList.size() : -1,
                rowHeadersList.size(),
                cellRowsList.size());
        tableView.setAdapter(tableAdapter);
        // The adapter is attached before items are set so the table lays out with the final data.
        tableAdapter.setAllItems(columnHeadersList, rowHeadersList, cellRowsList);

// </editor-fold>
    }

    /**
     * Determines rows that are disabled because their resource is not authorized
     *
     * @param section schedule
     * @param removedRows positions of the removed empty rows
     * @return disabled row positions, or null if not-in-package messaging is off
     */
    private static Set<Integer> getUnavailableRows(GuideSection section, Set<Integer> removedRows) {
        // Don't implement any graying out if MVPD message is not enabled.
        if (!LaunchDarklyManager2.isNotInPackageMessagingEnabled()) {
            // A null return means no rows are disabled.
            return null;
        }

        Set<Integer> disabledRows = new HashSet<>();
        int row = 0;
        for (int i = 0; i < section.getGuideData().getStreams().size(); i++) {
            if (removedRows.contains(i)) {
                continue;
            }
            BrandItem rowItem = section.getGuideData().getStreams().get(i);
            if (rowItem != null && rowItem.getData() != null
                    && !CloudPathManager.getInstance().getAuthManager().isResourceAuthorized(rowItem.getData().getResourceId())) {
                disabledRows.add(row);
            }
            row++;
        }

        return disabledRows;
    }

    /**
     * collects the program rows, skipping empty rows, and records the positions of the removed rows
     * so the row headers can be adjusted to match
     *
     * @param cellData row and cell info
     * @param newCells reduced rows and cells
     */
    private static void populateCells(List<DataItem> cellData, List<List<GuideProgramItem>> newCells,
                                      Set<Integer> removedRows, Context context) {
        // For each row, reduce cells
        for (int i = 0; i < cellData.size(); i++) {
            DataItem data = cellData.get(i);

            // check for empty row, skip
            if (data == null || data.getData() == null || data.getData().getPrograms() == null || data.getData().getPrograms().size() == 0) {
                removedRows.add(i);
                continue;
            }

            List<GuideProgramItem> originalRow = data.getData().getPrograms();

            // The first program is treated as the one on air now; later cells are left as they
            // are.
            if(originalRow.get(0).getData() != null) {
                originalRow.get(0).getData().setOnNow(true);

                for(GuideProgramItem program: data.getData().getPrograms()) {
                    if(program!= null && program.getData() != null) {
                        // Rows keep their original schedule index, not their index after empty
                        // rows are removed.
                        program.getData().setRowPosition(i);
                    }
                }

                Date end = originalRow.get(0).getData().getEndTime();
                Date start = originalRow.get(0).getData().getStartTime();
                // For example, 12 minutes to the end gives "12 " followed by the minutes-left
                // text.
                originalRow.get(0).getData().setTimeLeftTitle(TimeUtils.minutesUntil(end) + " " + context.getResources().getString(R.string.min_left));
                originalRow.get(0).getData().setProgress(TimeUtils.percentElapsed(end, start));
            }

            newCells.add(data.getData().getPrograms());
        }
    }

    /**
     * copies existing row headers to hide empty rows
     *
     * @param actualRowHeaders all rows
     * @param newRowHeaders    non-empty rows
     */
    private static void copyVisibleRows(List<BrandItem> actualRowHeaders, List<BrandItem> newRowHeaders,
                                        Set<Integer> removedRowPositions) {
        // observe non-empty rows
        for (int i = 0; i < actualRowHeaders.size(); i++) {
            // For example, with 4 streams and row 1 removed, headers 0, 2 and 3 remain.
            if (!removedRowPositions.contains(i)) {
                newRowHeaders.add(actualRowHeaders.get(i));
            }
        }
    }
}
