/*
 * Feeds a guide section into a TableView as a grid of channels by time slot. It drops each
 * schedule that is null or has no programs, removes the stream at the same index so rows stay
 * aligned, and marks the first program of each kept row as on now with its time left and progress.
 * When the feature check allows it, it also collects streams the user is not entitled to and maps
 * them to disabled rows after removal. Finally it attaches a new SelvaRoCellAdapter and loads the
 * headers and cells into it.
 */
package app.selvaro.binding;

import android.content.Context;

import androidx.databinding.BindingAdapter;

import com.evrencoskun.tableview.TableView;
import com.cylara.cloudpathwrapper.CloudPathManager;
import com.cylara.commonui.components.ui.player.live.helper.SelvaRoEventsSubject;
import com.cylara.data.model.api.bff.GuideProgramItem;
import com.cylara.data.model.api.bff.GuideSchedule;
import com.cylara.data.model.api.bff.GuideSection;
import com.cylara.data.model.api.bff.GuideStream;
import com.nbcu.tve.bravotv.androidtv.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.hdmi.SelectedItemHolder;
import app.core.manager.LaunchDarklyManager2;
import app.device3.TimeUtils;
import app.logging.Log2;
import table.GridTableAdapter;

public class TvSelvaRoBinding {

    /**
     * All three attributes are required together; cellFocusChangeEvent supplies the holder that
     * cells report focus to.
     */
    @BindingAdapter({"selvaRoScheduleSectionBindingTv", "selvaRoEventsSubject", "cellFocusChangeEvent"})
    public static void bindTvSelvaRo(TableView tableView, GuideSection guideSection, SelvaRoEventsSubject subject,
                                       SelectedItemHolder cellFocusListener) {
        // A missing section, guide data or schedule list leaves the table as it was.
        if ((guideSection == null) || (guideSection.getGuideData() == null) || (guideSection.getGuideData().getSchedules() == null)) {
            Log2.verbose("TVSelvaRoBinder", "[bind] skip");
            return;
        }

        List<String> columnHeadersList = guideSection.getGuideData().getSlots();
        List<GuideStream> rowHeadersList = new ArrayList<>();
        List<List<GuideProgramItem>> cellRowsList = new ArrayList<>();
        // Schedule indexes with nothing to show; prepareSchedules, copyEnabledStreams and
        // toRowIndexes all skip the same positions through this set.
        Set<Integer> indexesToRemove = new HashSet<>();
        // Must run before copyEnabledStreams, which reads the indexes this call fills.
        prepareSchedules(guideSection.getGuideData().getSchedules(), cellRowsList, indexesToRemove, tableView.getContext());
        copyEnabledStreams(guideSection.getGuideData().getStreams(), rowHeadersList, indexesToRemove);

        tableView.setHasFixedWidth(true);
        // Disabled indexes are mapped from the unfiltered stream list to row positions after
        // rows are removed.
        tableView.setDisabledRows(toRowIndexes(findDisabledRows(guideSection), guideSection.getGuideData().getStreams().size(),
                indexesToRemove));
        GridTableAdapter<String, GuideStream, GuideProgramItem>
                adapter = new SelvaRoCellAdapter(tableView.getContext(),
                                                    subject,
                                                    cellFocusListener);
        Log2.verbose("TVSelvaRoBinder",
                "[bind] columnHeadersList.size: %s, rowHeadersList.size: %s, cellRowsList.size: %s",
                columnHeadersList != null ? columnHeadersList.size() : -1,
                rowHeadersList.size(),
                cellRowsList.size());
        tableView.setAdapter(adapter);
        adapter.setAllItems(columnHeadersList, rowHeadersList, cellRowsList);
    }

    /**
     * Walks the original stream indexes, counting only kept ones, so each disabled index becomes
     * its row after filtering. Example: 5 streams, index 1 removed, disabled {3}: index 0 is row
     * 0, index 2 row 1, index 3 row 2, giving {2}. A disabled index that was also removed is
     * dropped, and null stays null.
     */
    private static Set<Integer> toRowIndexes(Set<Integer> streamIndexes, int streamCount, Set<Integer> indexesToRemove) {
        if (streamIndexes == null) {
            return null;
        }
        Set<Integer> rows = new HashSet<>();
        int row = 0;
        for (int i = 0; i < streamCount; i++) {
            if (indexesToRemove.contains(i)) {
                continue;
            }
            if (streamIndexes.contains(i)) {
                rows.add(row);
            }
            row++;
        }
        return rows;
    }

    /**
     * Returns null when the feature check is off; otherwise gathers each stream index whose
     * resource id the auth manager reports as not entitled. Null streams or data are skipped and
     * so never marked disabled.
     */
    private static Set<Integer> findDisabledRows(GuideSection guideSection) {
        if (!LaunchDarklyManager2.isNotInPackageMessagingEnabled()) {
            return null;
        }

        Set<Integer> results = new HashSet<>();
        for (int i = 0; i < guideSection.getGuideData().getStreams().size(); i++) {
            GuideStream stream = guideSection.getGuideData().getStreams().get(i);
            if (stream == null || stream.getData() == null) {
                continue;
            }

            if (!CloudPathManager.getInstance().getAuthManager().isNetworkEntitled(stream.getData().getResourceId())) {
                results.add(i);
            }
        }
        return results;
    }

    private static void prepareSchedules(List<GuideSchedule> schedulesList, List<List<GuideProgramItem>> cellRowsList,
                                         Set<Integer> indexesToRemove, Context context) {

        for (int i = 0; i < schedulesList.size(); i++) {
            GuideSchedule schedule = schedulesList.get(i);
            if ((schedule == null) || (schedule.getData() == null) ||
                    (schedule.getData().getPrograms() == null) || (schedule.getData().getPrograms().size() == 0)) {
                indexesToRemove.add(i);
                continue;
            }

            List<GuideProgramItem> gridItemList = schedule.getData().getPrograms();

            // Only the first program counts as airing now; if its data is null, none of the row's
            // programs are marked or given a row position.
            if (gridItemList.get(0).getData() != null) {
                gridItemList.get(0).getData().setOnNow(true);

                for (GuideProgramItem programItem: schedule.getData().getPrograms()) {
                    if (programItem == null || programItem.getData() == null) {
                        continue;
                    }

                    // rowPosition is the index in the unfiltered schedule list: with schedule 0
                    // removed, programs of schedule 1 carry 1 while sitting in row 0.
                    programItem.getData().setRowPosition(i);
                }

                Date end = gridItemList.get(0).getData().getEndTime();
                Date start = gridItemList.get(0).getData().getStartTime();
                // The title is the value minutesUntil gives for the end time, a space, then the
                // localized min-left text; progress comes from elapsedFraction with end passed
                // before start.
                gridItemList.get(0).getData().setTimeLeftTitle(TimeUtils.minutesUntil(end) + " " + context.getResources().getString(R.string.min_left));
                gridItemList.get(0).getData().setProgress(TimeUtils.elapsedFraction(end, start));
            }

            // The schedule's own list is added, not a copy, so the items changed above are the
            // ones the adapter binds; rows follow schedule order, matching the kept streams.
            cellRowsList.add(schedule.getData().getPrograms());
        }
    }

    /**
     * Index i refers to schedule i, so streams must be in schedule order; streams past the last
     * schedule index are never in the set and are kept as rows.
     */
    private static void copyEnabledStreams(List<GuideStream> streamsList, List<GuideStream> rowHeadersList,
                                           Set<Integer> indexesToRemove) {
        for (int i = 0; i < streamsList.size(); i++) {
            if (indexesToRemove.contains(i)) {
                continue;
            }

            rowHeadersList.add(streamsList.get(i));
        }
    }
}
