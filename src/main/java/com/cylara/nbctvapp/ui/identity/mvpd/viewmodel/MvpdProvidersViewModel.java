/*
 * Backs the provider selection list, keeping the full provider list inherited from
 * ProvidersViewModel, a filtered subset, the current search text and a results label exposed as
 * LiveData. Setting a search query runs a case-insensitive substring match over display names,
 * refills the filtered list in place and recomputes the label from the match count. The filtered
 * list can also be replaced directly, which notifies data-binding observers. Toggling the
 * preferred provider flips the inherited flag through the overriding setter, which also notifies
 * observers.
 */
package com.cylara.nbctvapp.ui.identity.mvpd.viewmodel;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.core.text.HtmlCompat;
import androidx.databinding.Bindable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.cylara.commonui.identity.MvpdNamesKt;
import com.cylara.commonui.viewmodel.ProvidersViewModel;
import app.logging.Log2;
import com.cylara.playback_auth_base.model.AuthMVPD;
import com.nbcu.tve.bravotv.androidtv.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Logic for Mvpd Providers list Screen.
 */

public class MvpdProvidersViewModel extends ProvidersViewModel {

    private static final String TAG = "TVProvidersViewModel";

    /**
     * Holds the text shown above the list and starts as the all-providers string set in the
     * constructor.
     */
    private MutableLiveData<CharSequence> resultsLabel = new MutableLiveData<>();

    private String searchQuery;

    /**
     * Null means no filter has been applied yet, and updateResultsLabel treats null as showing
     * every provider.
     */
    private List<AuthMVPD> filteredProviders;

    public MvpdProvidersViewModel(@Deprecated Context context) {
        super(context);
        resultsLabel.setValue(context.getString(R.string.all_providers));
    }

    /**
     * Filters the providers according to the search query
     */
    private void filterProviders() {
        Log2.debug(TAG, "[filterProviders] no args");
        // The same list instance is reused, so a list passed earlier to setFilteredProviders is
        // cleared and refilled here.
        resetFilteredProviders();

        for (int i = 0; i < providers.size(); i++) {
            // Both sides are lowercased, so the query "ALP" matches "Alpha TV" and "alphanet" but
            // not "Beta", giving a count of 2. An empty query matches every name.
            if (providers.get(i).getMvpdDisplayName().toLowerCase()
                    .contains(searchQuery.toLowerCase())) {
                filteredProviders.add(providers.get(i));
            }
        }

        updateResultsLabel(filteredProviders.size());
    }

    /**
     * Initializes a new list or clears the current list
     */
    private void resetFilteredProviders() {
        if (filteredProviders == null) {
            filteredProviders = new ArrayList<>();
        } else {
            filteredProviders.clear();
        }
    }

    public List<AuthMVPD> getProviders2() {
        return providers;
    }

    @Bindable
    public List<AuthMVPD> getFilteredProviders() {
        return filteredProviders;
    }

    public String getSearchQuery() {
        return searchQuery;
    }

    public LiveData<CharSequence> getResultsLabel() {
        return resultsLabel;
    }

    public void resetSearchQuery() {
        Log2.debug(TAG, "[resetSearchQuery] no args");
        // Only stores the empty text. The filtered list and the label keep their values until
        // setSearchQuery runs a new filter pass.
        searchQuery = "";
    }

    /**
     * Sets the filtered providers list
     *
     * @param providersFiltered the providers to show, or null for all providers
     */
    public void setFilteredProviders(@Nullable List<AuthMVPD> providersFiltered) {
        Log2.debug(TAG, "[setProvidersFiltered] providersFiltered: %s", MvpdNamesKt.mvpdNames(providersFiltered));
        filteredProviders = providersFiltered;
        notifyPropertyChanged(256);
    }

    /**
     * Makes sure the matching string is updated properly
     *
     * @param relatedResults number of matching providers
     */
    public void updateResultsLabel(int relatedResults) {
        Log2.debug(TAG, "[setRelatedResults] relatedResults: %s", relatedResults);

        CharSequence label;

        // Null selects the all-providers text whatever the count. Otherwise a count of zero gives
        // the no-results text, and any other count is formatted into the results string and parsed
        // as HTML so its markup renders as styled text.
        if (filteredProviders == null)
            label = context.getString(R.string.all_providers);
        else
            label = relatedResults == 0 ? context.getString(R.string.no_results_found) :
                    HtmlCompat.fromHtml(context.getString(R.string.results_found,
                            relatedResults), HtmlCompat.FROM_HTML_MODE_LEGACY);

        resultsLabel.setValue(label);
    }

    public void setSearchQuery(String searchQueryData) {
        Log2.debug(TAG, "[setSearchQuery] query: %s", searchQueryData);
        searchQuery = searchQueryData;
        filterProviders();
    }

    @Override
    public void setPreferredProvider(boolean preferredProvider) {
        Log2.debug(TAG, "[setPreferredProvider] isPreferredProvider: %s", preferredProvider);

        super.setPreferredProvider(preferredProvider);

        notifyPropertyChanged(246);
    }

    @Override
    protected void toggleViews() {
        boolean isPreferredProvider = isPreferredProvider();
        Log2.debug(TAG, "[toggleViews] isPreferredProvider: %s", isPreferredProvider);

        // Goes through the overriding setter so observers bound to the preferred-provider state
        // are notified.
        setPreferredProvider(!isPreferredProvider);
    }

    @Override
    protected void selectProviderScreen() {
    }

    @Override
    protected List<AuthMVPD> includeProvidersHead(List<AuthMVPD> providers) {
        // Returns the input unchanged, so no extra entries are placed at the head of the list.
        return providers;
    }
}
