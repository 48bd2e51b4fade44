/*
 * Data-binding hook that gives a HorizontalRecyclerView a fresh SettingsAdapter from the view
 * model; with a null view model the current adapter stays untouched.
 */
package com.cylara.nbctvapp.adapter;

import androidx.databinding.BindingAdapter;

import com.cylara.nbctvapp.ui.settings.SettingsViewModel2;
import com.cylara.nbctvapp.widget.gridview.HorizontalRecyclerView;

public class SettingsBindingAdapter {

    @BindingAdapter({"settingsData"})
    public static void bindSettings(HorizontalRecyclerView recyclerView, SettingsViewModel2 viewModel) {
        if(viewModel != null) {
            recyclerView.setAdapter(new SettingsAdapter(viewModel));
        }
    }

}
