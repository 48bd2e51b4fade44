/*
 * Shows a list of ListItem rows and picks one of two row layouts for each position. Each row is
 * bound to its item, its position, the hosting fragment and one SettingsActions that is shared by
 * all rows and built over the same list. setItems replaces the list and the actions together, so
 * new content must go through updateItems. The given list is stored as is, not copied, and
 * getItems returns that same object.
 */
package settings.ui;

import app.binding5.ListItemSettingsBindingImpl;
import app.cta.SettingsActions;
import app.resources3.BR;
import app.resources3.ResourceIds2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cylara.logic.model.ListItem;
import com.cylara.logic.model.SettingsItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The settings list: one row a settings item. Items with a picture (the Peacock preview tile) use
 * the image row, the others the text row; a tap goes to SettingsActions with the row's position
 * and the hosting fragment.
 */
public class SettingsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type codes are returned by getItemViewType and read back in onCreateViewHolder; only
     * the fact that they differ matters.
     */
    private static final int TYPE_TEXT = 0;
    private static final int TYPE_IMAGE = 1;

    private final Fragment fragment;
    private List<ListItem> items;
    private SettingsActions actions;

    public SettingsAdapter(List<ListItem> items, Fragment fragment) {
        this.fragment = fragment;
        setItems(items);
    }

    private void setItems(List<ListItem> items) {
        // A null list is stored as an empty one, so getItemCount returns 0 instead of throwing.
        this.items = items != null ? items : new ArrayList<>();
        // The actions pick the tapped entry by position, so they always get the shown list.
        actions = new SettingsActions(this.items);
    }

    public List<ListItem> getItems() {
        return items;
    }

    public void updateItems(List<ListItem> items) {
        setItems(items);
        // No per-item diff is computed, so every row is rebound, and each row picks up the new
        // actions object.
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        ListItem item = items.get(position);
        // Only a SettingsItem whose isWithDrawable is true gets the image row. Any other ListItem
        // type, or a SettingsItem without a drawable, gets the text row.
        if (item instanceof SettingsItem && ((SettingsItem) item).isWithDrawable()) {
            return TYPE_IMAGE;
        }
        return TYPE_TEXT;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_IMAGE) {
            // attachToRoot is false because RecyclerView attaches the row itself.
            View view = inflater.inflate(ResourceIds2.list_item_settings_image, parent, false);
            return new SettingsViewHolders.PeacockPreviewHolder(view);
        }
        View view = inflater.inflate(ResourceIds2.list_item_settings, parent, false);
        return new BindingViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ListItem listItem = items.get(position);
        // A ListItem that is not a SettingsItem is bound with a null item.
        SettingsItem item = listItem instanceof SettingsItem ? (SettingsItem) listItem : null;
        ViewDataBinding binding = null;
        if (holder instanceof SettingsViewHolders.PeacockPreviewHolder) {
            binding = ((SettingsViewHolders.PeacockPreviewHolder) holder).getBinding();
        } else if (holder instanceof BindingViewHolder) {
            binding = ((BindingViewHolder) holder).getBinding();
        }

        // The text row's binding class has typed setters; any other binding goes through
        // setVariable.
        if (binding instanceof ListItemSettingsBindingImpl) {
            ListItemSettingsBindingImpl textBinding = (ListItemSettingsBindingImpl) binding;
            textBinding.setItem(item);
            textBinding.setFragment(fragment);
            textBinding.setPosition(position);
            textBinding.setPresenter(actions);
        } else if (binding != null) {
            // The image row's binding takes the same four values by their variable ids.
            binding.setVariable(BR.settingsItem, item);
            binding.setVariable(BR.fragment, fragment);
            binding.setVariable(BR.position, position);
            binding.setVariable(BR.settingsActions, actions);
        }
        // Running the pending bindings now makes a recycled row show its new values in this pass,
        // not on a later frame.
        if (binding != null) {
            binding.executePendingBindings();
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
