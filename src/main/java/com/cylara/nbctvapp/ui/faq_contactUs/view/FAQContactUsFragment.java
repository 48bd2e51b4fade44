/*
 * Copies the launch arguments (source URL, headline, button sizes, plain-text flag) into a shared
 * AppInfoViewModel during creation and then asks it to load content. While resumed, the fragment
 * listens to global focus changes, and each change calls one of two view-model actions depending
 * on whether focus is inside this view. The headline is matched against string resources to select
 * a FAQ or Contact Us menu event. Starting the fragment shares the headline through the view
 * model.
 */
package com.cylara.nbctvapp.ui.faq_contactUs.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.annotation.Nullable;

import com.cylara.commonui.components.base.fragment.BaseBindingFragment;
import com.nbcu.tve.bravotv.androidtv.R;

import app.databinding2.FaqContactusFragmentBinding;
import app.gate.FeatureGate;
import app.dralerel.MenuEvent;
import app.ui.info.AppInfoViewModel;

public class FAQContactUsFragment extends BaseBindingFragment<FaqContactusFragmentBinding, AppInfoViewModel> implements ViewTreeObserver.OnGlobalFocusChangeListener, FeatureGate {

    /**
     * Any title other than the two resource strings selects no menu event.
     */
    private void applyTitleFromSetting(final String title) {
        if (title.equals(getResources().getString(R.string.settings_faq))) {
            viewModel.onSelected(MenuEvent.FAQ_TITLE);
        } else if (title.equals(getResources().getString(R.string.settings_contact_us_title))) {
            viewModel.onSelected(MenuEvent.CONTACT_US_TITLE);
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.faq_contactus_fragment;
    }

    @Override
    protected void setUpViews() {
    }

    @Override
    protected Class<AppInfoViewModel> getViewModelClass() {
        return AppInfoViewModel.class;
    }

    @Override
    public boolean isAvailable() {
        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Absent int keys read as 0 and the boolean reads as false; without arguments, loadContent
        // still runs.
        if (getArguments() != null) {
            viewModel.setSourceUrl(getArguments().getString("url"));
            viewModel.setHeadline(getArguments().getString("settings_title"));
            // The value is cast to Integer, so an absent key passes null to setButtonMargin.
            viewModel.setButtonMargin((Integer) getArguments().getSerializable("settings_icon"));
            viewModel.setButtonWidth(getArguments().getInt("settings_gradient_start"));
            viewModel.setButtonHeight(getArguments().getInt("settings_gradient_END"));
            viewModel.setRawMode(getArguments().getBoolean("shouldBePlainText", false));
        }
        viewModel.loadContent();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onGlobalFocusChanged(View oldFocus, View newFocus) {
        // The branch depends on whether focus is anywhere inside this fragment's view, not on
        // which views changed.
        if (getView().hasFocus()) {
            viewModel.onCloseClicked();
            applyTitleFromSetting(viewModel.getHeadline());
        } else {
            viewModel.onRefreshClicked();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        viewModel.onBackClicked();
        // This pairs with the add in onResume, so the listener is registered only while the
        // fragment is resumed and is never added twice.
        getView().getViewTreeObserver().removeOnGlobalFocusChangeListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        viewModel.onCloseClicked();
        applyTitleFromSetting(viewModel.getHeadline());
        getView().getViewTreeObserver().addOnGlobalFocusChangeListener(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        refreshSettings();
    }

    private void refreshSettings() {
        viewModel.shareHeadline();
    }
}
