/*
 * Inflates the About settings screen and binds it to a SettingsAboutViewModel built from the host
 * activity.
 */
package com.cylara.nbctvapp.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import app.databinding2.FragmentSettingsAboutTvBinding;

import com.cylara.commonui.fragment.BaseFragment;
import com.cylara.nbctvapp.viewmodel.SettingsAboutViewModel;
import com.nbcu.tve.bravotv.androidtv.R;

public class SettingsAboutFragment extends BaseFragment
{
private SettingsAboutViewModel viewModel;

/**
 * Creates the view model on first use and reuses it afterwards, so a recreated view binds to the
 * same instance.
 */
private SettingsAboutViewModel getViewModel()
{
	if (viewModel == null)
	{
		viewModel = new SettingsAboutViewModel(getActivity());
	}
	
	return viewModel;
}

@Override

public View onCreateView(LayoutInflater inflater, ViewGroup container,
						 Bundle savedInstanceState)
{
	FragmentSettingsAboutTvBinding binding2 = DataBindingUtil
			.inflate(inflater, R.layout.fragment_settings_about_tv, container, false);
	
	binding2.setViewModel(getViewModel());
	
	return binding2.getRoot();
}
}
