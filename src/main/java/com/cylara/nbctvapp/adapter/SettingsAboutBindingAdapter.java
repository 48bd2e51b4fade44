/*
 * Data-binding hook that gives the recycler view a new SettingsAboutAdapter and a vertical
 * LinearLayoutManager on every binding. The view model must be non-null, because the adapter
 * constructor reads from it.
 */
package com.cylara.nbctvapp.adapter;

import androidx.databinding.BindingAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cylara.commonui.widgets.NBCRecyclerView;
import com.cylara.nbctvapp.viewmodel.SettingsAboutViewModel;

/**
 * <li>Databinding adapter for {@link SettingsAboutAdapter}</li><br>
 */
public class SettingsAboutBindingAdapter {

    @BindingAdapter({"settingsAboutData"})
    public static void bindSettingsAbout(NBCRecyclerView recyclerView, SettingsAboutViewModel viewModel) {
        recyclerView.setAdapter(new SettingsAboutAdapter(viewModel));
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
    }
}
