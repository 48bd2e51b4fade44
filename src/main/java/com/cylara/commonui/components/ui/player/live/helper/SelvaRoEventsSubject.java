/*
 * Holds guide visibility and the selected guide program as LiveData, plus a row position that
 * updateGuideData copies from the program. Observers read getGuideEvents and getGuideData, and the
 * show, hide, toggle and update methods change them.
 */
package com.cylara.commonui.components.ui.player.live.helper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.cylara.data.model.api.bff.GuideProgramItem;

public class SelvaRoEventsSubject {

    private MutableLiveData<SelvaRoEvent> guideEvents;
    private MutableLiveData<GuideProgramItem> guideData;

    /**
     * Stays -1 until updateGuideData or setRowPosition runs.
     */
    private int rowPosition = -1;

    public SelvaRoEventsSubject(SelvaRoEvent selvaRoEvent) {
        guideEvents = new MutableLiveData<>();
        guideData = new MutableLiveData<>();
        // setValue must run on the main thread, so construct on it; a null initial event is
        // accepted, and toggleGuide then shows the guide.
        guideEvents.setValue(selvaRoEvent);
    }

    public int getRowPosition() {
        return rowPosition;
    }

    public LiveData<GuideProgramItem> getGuideData() {
        return guideData;
    }

    public LiveData<SelvaRoEvent> getGuideEvents() {
        return guideEvents;
    }

    public void hideGuide() {
        guideEvents.setValue(SelvaRoEvent.HIDE);
    }

    public void updateGuideData(GuideProgramItem guideProgramItem) {
        // Set before posting, so observers that read getRowPosition in their callback see the new
        // row.
        rowPosition = guideProgramItem.getData().getRowPosition();
        guideData.setValue(guideProgramItem);
    }

    public void setRowPosition(int rowPosition) {
        this.rowPosition = rowPosition;
    }

    public void showGuide() {
        guideEvents.setValue(SelvaRoEvent.SHOW);
    }

    public void toggleGuide() {
        // A null or HIDE value shows the guide and SHOW hides it; any other value leaves the state
        // unchanged.
        if (guideEvents.getValue() == null) {
            showGuide();
        } else if (guideEvents.getValue() == SelvaRoEvent.SHOW) {
            hideGuide();
        } else if (guideEvents.getValue() == SelvaRoEvent.HIDE) {
            showGuide();
        }
    }
}
