/*
 * Filters the providers inherited from ProvidersViewModel by a search query and keeps a results
 * message in step for the UI. setSearchQuery stores the query and rebuilds filteredProviders, then
 * setRelatedResults turns the match count into text published through resultsText. Bindable
 * getters and notifyPropertyChanged keep data binding updated, and toggleViews flips the
 * preferred-provider flag.
 */
package app.providers;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.core.text.HtmlCompat;
import androidx.databinding.Bindable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.cylara.commonui.viewmodel.ProvidersViewModel;
import com.cylara.playback_auth_base.model.AuthMVPD;
import com.nbcu.tve.bravotv.androidtv.R;

import java.util.ArrayList;
import java.util.List;

import app.logging.Log2;
import app.zenralix.util.MvpdNamesKt;

public class TvProvidersViewModel extends ProvidersViewModel {

    private static final String TAG = "TVProvidersViewModel";

    /**
     * Null until the first filter or an explicit set; while null, the results text shows the
     * all-providers message.
     */
    private List<AuthMVPD> filteredProviders;

    private String searchQuery;

    private MutableLiveData<CharSequence> resultsText = new MutableLiveData<>();

    public TvProvidersViewModel(@Deprecated Context context) {

        super(context);

        resultsText.setValue(context.getString(R.string.all_providers));
    }

    private void filterProviders() {

        Log2.debug(TAG, "[filterProviders] no args");

        // Reuses the same list instance when one exists, so holders of getFilteredProviders see it
        // change.
        clearFilteredProviders();

        for (int i = 0; i < providers.size(); i++) {

            // Case-insensitive substring match on the display name: query "ab" matches "Cable".
            if (providers.get(i).getMvpdDisplayName().toLowerCase().contains(searchQuery.toLowerCase())) {
                filteredProviders.add(providers.get(i));
            }
        }

        setRelatedResults(filteredProviders.size());
    }

    private void clearFilteredProviders() {

        if (filteredProviders == null) {
            filteredProviders = new ArrayList<>();
        }
        else {
            filteredProviders.clear();
        }
    }

    public List<AuthMVPD> getAllProviders() {
        return providers;
    }

    @Bindable
    public List<AuthMVPD> getFilteredProviders() {
        return filteredProviders;
    }

    public String getSearchQuery() {
        return searchQuery;
    }

    public LiveData<CharSequence> getResultsText() {
        return resultsText;
    }

    @Override
    protected List<AuthMVPD> includeProvidersHead(List<AuthMVPD> list) {
        // Returns the list unchanged, adding no head entries.
        return list;
    }

    public void resetSearchQuery() {

        Log2.debug(TAG, "[resetSearchQuery] no args");

        // Only clears the stored query; the filtered list and the results text stay as they are
        // until setSearchQuery runs.
        this.searchQuery = "";
    }

    public void setFilteredProviders(@Nullable List<AuthMVPD> providersFiltered) {

        Log2.debug(TAG, "[setProvidersFiltered] providersFiltered: %s", MvpdNamesKt.toMvpdNames(providersFiltered));

        // Replaces the list without filtering it again; null brings back the all-providers text on
        // the next setRelatedResults.
        this.filteredProviders = providersFiltered;
        notifyPropertyChanged(245);
    }

    public void setRelatedResults(int relatedResults) {

        Log2.debug(TAG, "[setRelatedResults] relatedResults: %s", relatedResults);

        final CharSequence text;
        if (filteredProviders == null) {
            text = context.getString(R.string.all_providers);
        }
        else if (relatedResults == 0) {
            text = context.getString(R.string.no_results_found);
        }
        else {
            // The count is formatted into the string and parsed as HTML, so markup in the resource
            // styles the message.
            final String s = context.getString(R.string.results_found, relatedResults);
            text = HtmlCompat.fromHtml(s, HtmlCompat.FROM_HTML_MODE_LEGACY);
        }

        resultsText.setValue(text);
    }

    @Override
    protected void selectProviderScreen() {
        // do nothing
    }

    @Override
    public void setPreferredProvider(boolean preferredProvider) {

        Log2.debug(TAG, "[setPreferredProvider] isPreferredProvider: %s", preferredProvider);

        super.setPreferredProvider(preferredProvider);
        notifyPropertyChanged(235);
    }

    public void setSearchQuery(String searchQuery) {

        Log2.debug(TAG, "[setSearchQuery] query: %s", searchQuery);

        this.searchQuery = searchQuery;
        filterProviders();
    }

    @Override
    protected void toggleViews() {

        final boolean isPreferredProvider = isPreferredProvider();

        Log2.debug(TAG, "[toggleViews] isPreferredProvider: %s", isPreferredProvider);

        // Flips the flag through the overridden setPreferredProvider so that the binding is
        // notified.
        setPreferredProvider(!isPreferredProvider);
    }
}
