/*
 * Shows the TV provider picker: a search field fed by an on-screen letter grid, and a results grid
 * driven by a lazily created view model that has this fragment as its callback. Typing two or more
 * characters sets the query and clearing the field resets the filter; each of these schedules one
 * refresh 500 ms later. refreshList rebuilds the adapter and sets the column count. The host
 * activity supplies the selection listener and calls the reset and key methods on back and key
 * presses.
 */
package com.cylara.nbctvapp.ui.identity.mvpd.view;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.cylara.commonui.fragment.ProvidersFragment;
import com.cylara.nbctvapp.widget.SearchLettersContainer;
import com.cylara.playback_auth_base.model.AuthMVPD;
import com.nbcu.tve.bravotv.androidtv.R;

import app.databinding2.SearchScreenBinding;

import java.util.List;

import app.logging.Log2;

import provider.MvpdAdapter;

import app.zenralix.util.MvpdNamesKt;

import app.providers.TvProvidersViewModel;

import com.cylara.nbctvapp.ui.identity.mvpd.bindingadapter.MvpdSpacingDecoration;

public class TvProvidersFragment extends ProvidersFragment {
    private static final String TAG = "TvProvidersFragment";
    /**
     * One decoration instance is reused, so refreshList can remove it before adding it and the
     * list never holds two.
     */
    private final MvpdSpacingDecoration itemDecoration = new MvpdSpacingDecoration();
    private SearchLettersContainer searchLetters;
    private SearchScreenBinding binding;

    private TvProvidersViewModel providersModel;

    public static TvProvidersFragment newInstance2() {
        return new TvProvidersFragment();
    }

    private void setupSearchLetters(SearchScreenBinding searchScreenBinding) {
        searchScreenBinding.setTextWatcher(textWatcher);
        // The letter grid sits inside the divider view and types into searchInput.
        searchLetters = searchScreenBinding.divider.findViewById(R.id.abc_container);
        searchLetters.setDestinationView(searchScreenBinding.searchInput);
    }

    private void refreshListAfterLayout(MvpdAdapter adapter) {
        // Runs 50 ms after refreshList: the list takes focus and keeps it across layout before the
        // adapter is told its data changed.
        binding.resultsList.requestFocus();
        binding.resultsList.setPreserveFocusAfterLayout(true);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void refreshList() {
        boolean isPreferredProvider = providersModel.isPreferredProvider();
        // Preferred-provider mode gives a 3-column grid, otherwise a single column.
        int columnsGridLayout = isPreferredProvider ? 3 : 1;

        Log2.debug(TAG, "[setList] isPreferredProvider: %s, columnsGridLayout: %s", isPreferredProvider, columnsGridLayout);

        // Each call builds a new adapter bound to the same view model.
        MvpdAdapter adapter = new MvpdAdapter(providersModel, isPreferredProvider);

        binding.resultsList.setHasFixedSize(false);

        binding.resultsList.setNestedScrollingEnabled(false);
        binding.resultsList.setNumColumns(columnsGridLayout);
        binding.resultsList.setAdapter(adapter);
        binding.resultsList.removeItemDecoration(itemDecoration);
        binding.resultsList.addItemDecoration(itemDecoration);

        binding.resultsList.postDelayed(() -> refreshListAfterLayout(adapter), 50);
    }

    /**
     * Debounces filtering. Every change cancels the pending runnable and, for a length of 0 or of
     * 2 and up, posts it again 500 ms later, so only the last change in a burst refreshes. A
     * single character cancels the refresh and posts nothing.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        // The no-argument Handler binds to the looper of the thread that builds the fragment, so
        // the runnable runs there.
        private Handler handler = new Handler();

        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // The filtered list is read and written back, then the view model is rebound and
                // the adapter notified so the grid redraws.
                List<AuthMVPD> providersFiltered = getViewModel().getFilteredProviders();

                Log2.debug(TAG, "[textWatcher.runnable.run] providersFiltered: %s", MvpdNamesKt.toMvpdNames(providersFiltered));

                getViewModel().setFilteredProviders(providersFiltered);

                binding.setSearchViewModel(getViewModel());
                binding.resultsList.getAdapter().notifyDataSetChanged();
            }
        };

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // no implementation
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // A null sequence counts as empty and so takes the reset branch.
            String text = s != null ? s.toString() : "";
            Log2.debug(TAG, "[textWatcher.onTextChanged] text: '%s', start: %s, before: %s, count: %s", text, start, before, count);
            handler.removeCallbacks(runnable);

            // For example, typing "ab" sets the query and refreshes after 500 ms. Deleting back to
            // "a" only cancels the pending refresh, and clearing to "" resets the filter to all
            // providers.
            if (text.length() > 1) {
                getViewModel().setSearchQuery(text);
                handler.postDelayed(runnable, 500);
            } else if (text.length() == 0) {
                resetProvidersFiltered();
                handler.postDelayed(runnable, 500);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            // no implementation
        }
    };

    @Override
    protected TvProvidersViewModel getViewModel() {
        // Created on first use so onCreateView, the watcher and the reset methods share one
        // instance, with this fragment as its callback.
        if (providersModel == null) {
            providersModel = new TvProvidersViewModel(getActivity());
            providersModel.setCallback(this);
        }
        return providersModel;
    }

    public boolean handleSearchKeyDown(int keyCode) {
        // The letter grid is only found in onCreateView, so before that keys are reported as not
        // handled.
        if (searchLetters == null) {
            return false;
        }
        return searchLetters.onKeyDown(keyCode);
    }

    public void resetProvidersFiltered() {
        Log2.debug(TAG, "[resetProvidersFiltered] no args");
        getViewModel().setFilteredProviders(null);
        // With the filter cleared, the result count becomes the size of the full provider list.
        getViewModel().setRelatedResults(getViewModel().getAllProviders().size());
    }

    public void resetSearchFieldText() {
        Log2.debug(TAG, "[resetSearchFieldText] no args");
        // Both the input text and the letter grid's own pending text are cleared.
        binding.searchInput.setText("");
        ((SearchLettersContainer) binding.divider.findViewById(R.id.abc_container)).clearTextToSearch();
    }

    public void toggleProvidersView() {
        Log2.debug(TAG, "[toggleProvidersView] no args");
        getViewModel().toggleViewsClicked();
        getViewModel().resetSearchQuery();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_providers, container, false);
        binding.setSearchViewModel(getViewModel());
        setupSearchLetters(binding);

        return binding.getRoot();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host must implement ProviderSelectionListener or the cast throws ClassCastException.
        // TvMvpdAuthActivity fills this role, and its onProviderSelected starts authentication.
        listener = (ProviderSelectionListener) context;
    }
}
