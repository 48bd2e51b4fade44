/*
 * Binding adapter that fills a settings RecyclerView from bound list data and a fragment.
 */
package settings.ui;

import androidx.databinding.BindingAdapter;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cylara.logic.model.ListItem;

import java.util.List;

public class SettingsBindingAdapter {

    @BindingAdapter(value = {"settingsData", "fragment"})
    public static void setSettingsData(RecyclerView recyclerView, List<ListItem> data, Fragment fragment) {
        // The first call sets up a vertical list and a new adapter. Later calls pass the new data
        // to that same adapter, which must be a SettingsAdapter.
        if (recyclerView.getAdapter() == null) {
            recyclerView.setHasFixedSize(false);
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
            recyclerView.setAdapter(new SettingsAdapter(data, fragment));
        } else {
            ((SettingsAdapter) recyclerView.getAdapter()).updateItems(data);
        }
    }
}
