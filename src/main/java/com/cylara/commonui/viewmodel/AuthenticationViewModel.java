/*
 * Holds the state of a three-step sign-in flow (choose provider, verify account, watch episodes)
 * as a list of tab models with one selected flag each. The select methods flip those flags.
 * `finishAuthentication` logs a success analytics event and then moves the flow to the third tab.
 * A `LiveData` flag exposes the loading state, and two tracking methods report page loads and a
 * skip click. Every method that builds strings, starts an activity or logs analytics needs the
 * context from the one-argument constructor.
 */
package com.cylara.commonui.viewmodel;

import app.resources3.BR;
import app.resources3.StringResources;

import android.content.Context;
import android.content.Intent;

import androidx.databinding.Bindable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.analytics.AnalyticsTracker;
import app.logging.Log2;

import com.cylara.authentication.dataaccess.model.NBCAuthData;
import com.cylara.authentication.managers.NBCAuthManager;
import com.cylara.commonui.activity.HowToSignActivity;
import com.cylara.logic.model.AuthProviderModel;

import java.util.ArrayList;
import java.util.List;

public class AuthenticationViewModel extends BaseViewModel {
    private static final String TAG = "AuthenticationViewModel";

    /**
     * Set only by the one-argument constructor. After the no-argument constructor it stays null,
     * and the analytics and activity-starting methods then have no context to use.
     */
    private Context context;

    /**
     * Positions 0, 1 and 2 are the providers, sign-in and watch-video tabs. The three getters and
     * the select methods assume at least three entries and a non-null list, so `setTabs` must run
     * first when the no-argument constructor was used.
     */
    private List<AuthProviderModel> tabs;

    /**
     * Starts at false rather than null, so `isLoading` reads false before any `setLoading` call.
     */
    private MutableLiveData<Boolean> loading = new MutableLiveData<>(false);

    public AuthenticationViewModel() {
    }

    public AuthenticationViewModel(Context context) {
        this.context = context;
        initTabs();
    }

    private void initTabs() {
        List<AuthProviderModel> providers = new ArrayList<>();
        // Only this first entry gets true as its third argument; the other two get false.
        providers.add(new AuthProviderModel(context.getString(StringResources.providers_select_provider), 1, true));
        providers.add(new AuthProviderModel(context.getString(StringResources.providers_verify_account), 2, false));
        providers.add(new AuthProviderModel(context.getString(StringResources.providers_wathch_episodes), 3, false));

        // Goes through the setter so bound views receive the tabs change.
        setTabs(providers);
    }

    @Bindable
    public AuthProviderModel getProvidersTab() {
        return tabs.get(0);
    }

    @Bindable
    public AuthProviderModel getSignInTab() {
        return tabs.get(1);
    }

    @Bindable
    public AuthProviderModel getWatchVideoTab() {
        return tabs.get(2);
    }

    public boolean isLoading() {
        // Guards against a null field and a null value before unboxing, so an unset value reads as
        // false.
        return loading != null && loading.getValue() != null && loading.getValue();
    }

    private void selectTab(int p) {
        Log2.debug(TAG, "[selectTab] #mvpd; index: %s", p);

        // Sets every tab's flag, so at most one stays selected. For example, `p=1` gives false,
        // true, false. A `p` outside 0..2 deselects all three.
        for (int i = 0; i < tabs.size(); i++) {
            tabs.get(i).setSelected(i == p);
        }
    }

    public void selectProvidersTab() {
        Log2.debug(TAG, "[selectProvidersTab] #mvpd; no args");

        selectTab(0);
    }

    public void selectSignInTab() {
        Log2.debug(TAG, "[selectSignInTab] #mvpd; no args");

        selectTab(1);
    }

    public void selectWatchVideoTab() {
        Log2.debug(TAG, "[selectWatchVideoTab] #mvpd; no args");

        selectTab(2);
    }

    public void setTabs(List<AuthProviderModel> t) {
        Log2.debug(TAG, "[selectProvidersTab] #mvpd; tabs: %s", t);

        tabs = t;

        notifyPropertyChanged(BR.tabs);
    }

    public LiveData<Boolean> getLoading() {
        return loading;
    }

    public void setLoading(boolean value) {
        // `LiveData.setValue` must be called on the main thread.
        this.loading.setValue(value);
    }

    public void showMeHow() {
        Log2.debug(TAG, "[showMeHow] #mvpd; no args");

        Intent intent = new Intent(context, HowToSignActivity.class);
        context.startActivity(intent);
    }

    public void trackWatchVideo() {
        NBCAuthData authData = NBCAuthManager.getInstance().getAuthData();
        // A null id or the exact text "Live" becomes a null title. For example, "Live" gives null
        // and "ep12" gives "ep12".
        String videoTitle = authData.getVideoId() != null && !authData.getVideoId().equals("Live") ? authData.getVideoId() : null;

        // The season is turned into text for this call, while `finishAuthentication` passes
        // `getSeason()` through unchanged.
        AnalyticsTracker.logPageLoadSeason(context, authData.getShow(), String.valueOf(authData.getSeason()), videoTitle, authData.getPageBrand());
    }

    public void finishAuthentication(
        String adobeUpstreamId,
        String hbaStatus,
        String maxRating,
        String language,
        String mvpdExprireDate) {

        Log2.debug(TAG, "[finishAuthentication] #mvpd; adobeUpstreamId: %s, hbaStatus: %s, maxRating: %s, language: %s, mvpdExpireDate: %s",
            adobeUpstreamId, hbaStatus, maxRating, language, mvpdExprireDate);

        NBCAuthData authData = NBCAuthManager.getInstance().getAuthData();
        // The manager's auth status is what gets reported as the sign-in-free value.
        String signInFree = NBCAuthManager.getInstance().getAuthStatus();
        AnalyticsTracker.logAuthSuccess(context, authData.getShow(), authData.getSeason(), authData.getVideoId(),
            authData.getPageBrand(), adobeUpstreamId, hbaStatus, maxRating, language, mvpdExprireDate, signInFree);
        // Runs after logging, so the event is sent before the flow moves to the watch-video tab.
        selectWatchVideoTab();
    }

    public void trackSkip() {
        // Logs a fixed item label; no auth data is read.
        AnalyticsTracker.logItemClick(context, "Skip");
    }
}
