/*
 * Holds the currently selected guide program as LiveData and exposes it read-only, so observers
 * see each new selection.
 */
package app.hdmi;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.cylara.data.model.api.bff.GuideProgramItem;

public class SelectedItemHolder {

    private final MutableLiveData<GuideProgramItem> selectedItem;

    public SelectedItemHolder() {
        selectedItem = new MutableLiveData<>();
    }

    public LiveData<GuideProgramItem> getSelectedItem() {
        return selectedItem;
    }

    public void setSelectedItem(final GuideProgramItem selectedItem) {
        // LiveData.setValue must be called on the main thread. A null item is passed on to
        // observers as is.
        this.selectedItem.setValue(selectedItem);
    }
}
