/*
 * List adapter for the settings About screen. It copies the item list reference and the selected
 * position from SettingsAboutViewModel once, at construction. It binds each SettingsItem to the
 * row layout and, on click, posts a SettingsEntry with the item and its position to the event bus.
 * It also requests focus for the row at the selected position when that row is bound.
 */
package com.cylara.nbctvapp.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import settings.ui.BindingViewHolder;
import app.core.manager.EventManager;
import app.settings2.SettingsEntry;
import com.cylara.logic.model.SettingsItem;
import com.cylara.nbctvapp.viewmodel.SettingsAboutViewModel;
import com.nbcu.tve.bravotv.androidtv.R;

import java.util.List;

/**
 * <li>Adapter for {@link SettingsItem} to be used in about list</li><br>
 */
public class SettingsAboutAdapter extends RecyclerView.Adapter<BindingViewHolder> {

    private List<SettingsItem> items;
    /**
     * Read once from the view model; later changes to the model's selected position do not reach
     * this adapter.
     */
    private int selectedPosition;


    public SettingsAboutAdapter(SettingsAboutViewModel model) {
        this.items = model.getSettingsItemList();
        this.selectedPosition = model.getSelectedPosition();
    }

    private void setItemClickListener(View view, final SettingsItem item, final int position) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventManager.getBus().post(new SettingsEntry(item, position));
            }
        });
    }

    @Override
    public void onBindViewHolder(BindingViewHolder holder, int position) {
        // Variable 183 holds the item, and pending bindings run right away so the row shows it
        // before any focus request.
        holder.getBinding().setVariable(183, items.get(position));
        holder.getBinding().executePendingBindings();
        setItemClickListener(holder.getBinding().getRoot(), items.get(position), position);

        if(selectedPosition==position){
            holder.getBinding().getRoot().requestFocus();
        }
    }

    @Override
    public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_settings_about_list_item, parent, false);
        return new BindingViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }
}
