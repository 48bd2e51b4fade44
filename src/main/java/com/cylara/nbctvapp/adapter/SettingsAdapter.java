/*
 * Row adapter for the settings grid. At construction it takes the item list, a shared gradient
 * background event and the last selected position from SettingsViewModel2. Each bound row gets the
 * item and the gradient through data binding. It also gets a focus listener that scales the row
 * and flags focus, and a click listener that posts a SettingsEntry to the event bus. A row
 * requests focus when its position is the last selected one.
 */
package com.cylara.nbctvapp.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import settings.ui.BindingViewHolder;
import com.cylara.commonui.components.ui.main.helper.GradientBackgroundEvent;
import app.core.manager.EventManager;
import app.settings2.SettingsEntry;
import com.cylara.logic.model.SettingsItem;
import com.cylara.nbctvapp.listener.FocusScaleListener;
import com.cylara.nbctvapp.ui.settings.SettingsViewModel2;
import com.nbcu.tve.bravotv.androidtv.R;

import java.util.List;

/**
 * <li>Adapter for {@link SettingsItem} to be used in grid row</li><br>
 */
public class SettingsAdapter extends RecyclerView.Adapter<BindingViewHolder> {

    private List<SettingsItem> items;
    private GradientBackgroundEvent gradientBackground;
    /**
     * Snapshot taken from the view model; for example, a value of 2 makes the third row request
     * focus whenever it is bound.
     */
    private int selectedPosition;


    public SettingsAdapter(SettingsViewModel2 viewModel) {
        this.items = viewModel.getItems();
        this.gradientBackground = viewModel.getGradientBackgroundEvent();
        this.selectedPosition = viewModel.getLastSelectedPosition();
    }

    private void setItemClickListener(View view, final SettingsItem item, final int position) {
        // The item and position are captured at bind time, so a rebind after recycling replaces
        // the listener with the new row's values.
        view.setOnClickListener(view1 -> EventManager.getBus().post(new SettingsEntry(item, position)));
    }

    private void setFocusEffect(final ViewDataBinding binding) {
        // Focus scales the item to 1.1 and back to 1.0, and also sets binding variable 156 for the
        // focused state.
        binding.getRoot().setOnFocusChangeListener(new FocusScaleListener(1.1F, 1.0F) {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                super.onFocusChange(view, hasFocus);
                binding.setVariable(156, hasFocus);
            }
        });
    }

    @Override
    public void onBindViewHolder(BindingViewHolder holder, int position) {
        holder.getBinding().setVariable(178, items.get(position));
        // 111 is the binding variable for the shared gradient background event.
        holder.getBinding().setVariable(111, gradientBackground);
        holder.getBinding().executePendingBindings();
        // Installed before the focus request below, so a focus change caused by that request goes
        // through the scale listener.
        setFocusEffect(holder.getBinding());
        setItemClickListener(holder.getBinding().getRoot(), items.get(position), position);

        if(selectedPosition==position){
            holder.getBinding().getRoot().requestFocus();
        }
    }

    @Override
    public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_settings_list_item, parent, false);
        return new BindingViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }
}
