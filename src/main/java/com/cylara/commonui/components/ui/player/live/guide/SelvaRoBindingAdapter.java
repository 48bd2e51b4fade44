/*
 * Builds the live guide table from a GuideSection on its first bind; later binds only update the
 * highlighted current channel. Schedules without programs are dropped, and the same indexes are
 * removed from the stream list so row headers and cell rows line up. The first program of each
 * kept schedule is marked as on now. When the not-in-package flag is on, rows whose network the
 * user is not entitled to are passed to the table as disabled. One accessibility delegate is
 * shared by the cell list and every bound cell and row header.
 */
package com.cylara.commonui.components.ui.player.live.guide;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.databinding.BindingAdapter;

import com.evrencoskun.tableview.TableView;
import com.cylara.cloudpathwrapper.CloudPathManager;
import com.cylara.commonui.components.ui.player.live.helper.SelvaRoEventsSubject;
import com.cylara.data.model.api.bff.GuideProgramItem;
import com.cylara.data.model.api.bff.GuideSchedule;
import com.cylara.data.model.api.bff.GuideSection;
import com.cylara.data.model.api.bff.GuideStream;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.logging.Log2;

import app.core.manager.LaunchDarklyManager2;

import adapter.TableAdapter;

public class SelvaRoBindingAdapter {


    @BindingAdapter({"selvaRoScheduleSectionBindingMobile", "selvaRoEventsSubject", "liveCurrentChannel"})
    public static void bindGuideTable(TableView tableView, GuideSection scheduleSection,
                                      SelvaRoEventsSubject eventSubject, String liveCurrentChannel) {

        // Nothing is built until schedules are present, so an early bind with partial data is
        // simply skipped.
        if (scheduleSection == null
                || scheduleSection.getGuideData() == null
                || scheduleSection.getGuideData().getSchedules() == null) {
            Log2.verbose("MobSelvaRoBinder", "[bind] skip");
            return;
        }

        // An existing adapter means the table is already built. Later binds only pass the current
        // channel along, and guide data in the section is not reloaded.
        if (tableView.getAdapter() != null) {
            ((SelvaRoTableAdapter) tableView.getAdapter()).setCurrentChannel(liveCurrentChannel);
            return;
        }

        List<String> columnHeadersList = scheduleSection.getGuideData().getSlots();
        List<GuideStream> rowHeadersList = new ArrayList<>();
        List<List<GuideProgramItem>> cellRowsList = new ArrayList<>();
        Set<Integer> programsNotAvailable = new HashSet<>();

        // collectPrograms must run first because it fills programsNotAvailable, which the stream
        // copy and getDisabledRows both read. Schedules and streams are matched by index: if
        // schedule 1 is dropped, stream 1 is dropped too.
        collectPrograms(scheduleSection.getGuideData().getSchedules(), cellRowsList, programsNotAvailable);
        collectVisibleStreams(scheduleSection.getGuideData().getStreams(), rowHeadersList, programsNotAvailable);

        tableView.setHasFixedWidth(true);
        // Disabled row indexes are counted over the visible rows, skipping the removed ones.
        tableView.setDisabledRows(getDisabledRows(scheduleSection, programsNotAvailable));

        // Row headers are marked not important for accessibility and the cell list is marked
        // important, so accessibility services focus on the cells and their delegate.
        tableView.getRowHeaderRecyclerView().setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        tableView.getCellRecyclerView().setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);

        final SelvaRoCellViewAccessibilityDelegate delegate = new SelvaRoCellViewAccessibilityDelegate();
        ViewCompat.setAccessibilityDelegate(tableView.getCellRecyclerView(), delegate);

        final TableAdapter<String, GuideStream, GuideProgramItem> tableAdapter =
                new SelvaRoTableAdapter(tableView.getContext(), eventSubject, liveCurrentChannel, delegate);

        Log2.verbose("MobSelvaRoBinder", "[bind] columnHeadersList.size: %s, rowHeadersList.size: %s, cellRowsList.size: %s",
                columnHeadersList != null ? columnHeadersList.size() : -1,
                rowHeadersList.size(), cellRowsList.size());
        tableView.setAdapter(tableAdapter);
        tableAdapter.setAllItems(columnHeadersList, rowHeadersList, cellRowsList);
    }

    /**
     * Returns null, not an empty set, when the flag is off. Otherwise it walks every stream and
     * skips dropped indexes without advancing row. Example: with streams 0 to 3, index 1 dropped
     * and stream 2 not entitled, stream 2 lands on visible row 1, so the result is {1}.
     */
    private static Set<Integer> getDisabledRows(GuideSection scheduleSection, Set<Integer> programsNotAvailable) {
        if (!LaunchDarklyManager2.isNotInPackageMessagingEnabled()) return null;

        Set<Integer> result = new HashSet<>();

        // Rows whose stream resource is not authorized for the user
        int row = 0;
        for (int i = 0; i < scheduleSection.getGuideData().getStreams().size(); i++) {
            if (programsNotAvailable.contains(i)) {
                continue;
            }
            GuideStream stream = scheduleSection.getGuideData().getStreams().get(i);
            // A null stream adds nothing but still takes up a row. This matches
            // collectVisibleStreams, which keeps null entries.
            if (stream != null && !CloudPathManager.getInstance().getAuthManager()
                    .isNetworkEntitled(stream.getData().getResourceId())) {
                result.add(row);
            }
            row++;
        }

        return result;
    }

    /**
     * Copies streams in order, leaving out indexes in programsNotAvailable.
     */
    private static void collectVisibleStreams(List<GuideStream> streams,
                                              List<GuideStream> visibleStreams,
                                              Set<Integer> programsNotAvailable) {
        for (int i = 0; i < streams.size(); i++) {
            if (!programsNotAvailable.contains(i)) {
                visibleStreams.add(streams.get(i));
            }
        }
    }

    private static void collectPrograms(List<GuideSchedule> schedules,
                                        List<List<GuideProgramItem>> cellRows,
                                        Set<Integer> programsNotAvailable) {
        // An index is dropped when its schedule, its data or its program list is null or empty.
        // rowPosition is set to the original index i, not the visible row: if schedule 1 is
        // dropped, schedule 2 is shown in row 1 but stores 2.
        for (int i = 0; i < schedules.size(); i++) {
            GuideSchedule schedule = schedules.get(i);
            if (schedule == null ||
                    schedule.getData() == null ||
                    schedule.getData().getPrograms() == null ||
                    schedule.getData().getPrograms().size() == 0) {
                programsNotAvailable.add(i);
            } else {
                schedule.getData().getPrograms().get(0).getData().setOnNow(true);
                schedule.getData().getPrograms().get(0).getData().setRowPosition(i);
                cellRows.add(schedule.getData().getPrograms());
            }
        }
    }
}
