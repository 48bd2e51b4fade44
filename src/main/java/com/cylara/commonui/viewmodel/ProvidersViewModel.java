/*
 * Loads the list of TV providers and exposes it to a picker screen. `init` fetches provider data
 * from a source chosen by a feature flag and stores the preferred list and the full list. The full
 * list gets letter header rows only when the fallback source answered. After a successful load it
 * may hand the last chosen provider straight to the callback. `isDataLoaded` and `isLoading`
 * report progress to the UI. Picks made through `mvpdItemSelectorHandler` reach the callback only
 * after `subscribeHandlers` has run, and preselection needs `setCallback` to run before `onStart`.
 */
package com.cylara.commonui.viewmodel;

import android.content.Context;

import androidx.databinding.Bindable;
import androidx.lifecycle.MutableLiveData;

import app.analytics.AnalyticsTracker;
import app.analytics.OmnitureManager;
import app.config5.MainThreadRunner;
import app.core.manager.LaunchDarklyManager2;
import app.logging.Log2;
import app.zenralix.util.MvpdNamesKt;
import app.zenralix.util.PreferredProviderStore;
import app.util.functional.ValueConsumer;

import analytics3.AppPrefs;

import com.cylara.logic.model.Video;
import com.cylara.playback_auth_base.model.AuthMVPD;

import kotlin.collections.CollectionsKt;

import mvpd.MvpdManager;
import mvpd.MvpdSource;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.parceler.Parcel;

@Parcel
public class ProvidersViewModel extends BaseViewModel {

    private static final String TAG = "MobileProvidersViewModel";

    /**
     * The UI pushes picked providers here, and `subscribeHandlers` turns them into
     * `selectProvider` calls.
     */
    private final state.AuthState<AuthMVPD> mvpdItemSelectorHandler = new state.AuthState<>();

    /**
     * May be null; then selections are only tracked and preselection is skipped.
     */
    protected ProviderSelectionCallback callback;
    @Deprecated
    protected Context context;
    private Video video;
    List<String> listPermissionsNeeded;

    /**
     * A `BehaviorSubject` replays its latest value to new subscribers. Here that is false once
     * loading starts and true after success or failure.
     */
    public BehaviorSubject<Boolean> isDataLoaded = BehaviorSubject.create();

    /**
     * Has no initial value, so it reads null until `init` subscribes.
     */
    public MutableLiveData<Boolean> isLoading = new MutableLiveData<>();

    protected List<AuthMVPD> providers;
    private List<AuthMVPD> preferredProviders;

    private String getBrand() {
        return video != null ? video.getBrand() : null;
    }

    private String getShowName() {
        return video != null ? video.getShowTitle() : null;
    }

    private void preSelectLastSelectedMvpd() {
        Log2.debug(TAG, "[preSelectLastSelectedMvpd] lastSelectedMvpd: %s, callback: %s", AppPrefs.getLastSelectedMvpd(), callback);
        if (AppPrefs.getLastSelectedMvpd() != null && callback != null) {
            // The callback below fires at once, while loading is cleared only 600 ms later on the
            // main thread. The spinner therefore stays up while the preselected provider is handed
            // over.
            MainThreadRunner.runOnMainThreadDelayed(600, () -> {
                Log2.verbose(TAG, "[preSelectLastSelectedMvpd] #delay;");
                isLoading.setValue(false);
            });

            // Passes the stored id with an empty token and true as the preselected flag.
            callback.onProviderSelected(AppPrefs.getLastSelectedMvpd(), "", true);
        } else {
            isLoading.setValue(false);
        }
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
    }

    /**
     * Moves only the leading run of digit-led names to the end, in their original order, and
     * changes the list passed in. For example, ["1A","2B","Cox","1C"] becomes
     * ["Cox","1C","1A","2B"]. The loop stops at "Cox", so "1C" stays where it is. An empty display
     * name would throw at `charAt(0)`.
     */
    private List<AuthMVPD> setNumbersToEnd(List<AuthMVPD> providers) {
        List<AuthMVPD> numbers = new ArrayList<>();
        for (int i = 0; i < providers.size(); i++) {
            AuthMVPD mvpd = providers.get(i);
            if (Character.isDigit(mvpd.getMvpdDisplayName().charAt(0))) {
                providers.remove(i);
                // the next element has shifted into this index
                i--;
                numbers.add(mvpd);
            } else {
                break;
            }
        }
        providers.addAll(numbers);
        return providers;
    }

    private List<AuthMVPD> sortMvpdByName(List<AuthMVPD> mvpdList) {
        // Sorts in place with a case-insensitive order, so this getter reorders the stored list on
        // each call.
        // Names that start with neither a letter (such as "#" or digits) are kept after the others.
        Collections.sort(mvpdList, (o1, o2) -> {
            // `Boolean.compare` orders false before true, so letter-led names come first. Within
            // each group, names compare ignoring case. For example, "#1" sorts after "abc", and
            // "ABC" sorts before "abd".
            int group = Boolean.compare(isNonLetterLed(o1.getMvpdDisplayName()), isNonLetterLed(o2.getMvpdDisplayName()));
            return group != 0 ? group : o1.getMvpdDisplayName().compareToIgnoreCase(o2.getMvpdDisplayName());
        });
        return mvpdList;
    }

    private static boolean isNonLetterLed(String name) {
        // An empty name counts as letter-led and sorts ahead of the other names in that group.
        return !name.isEmpty() && !Character.isLetter(name.charAt(0));
    }

    public Observable<Boolean> getIsDataLoaded() {
        return isDataLoaded;
    }

    public state.AuthState<AuthMVPD> getMvpdItemSelectorHandler() {
        return mvpdItemSelectorHandler;
    }

    public ProvidersViewModel(@Deprecated Context context) {
        this.context = context;
    }

    public ProvidersViewModel() {
    }

    @Bindable
    public List<AuthMVPD> getPreferredProviders() {
        return preferredProviders;
    }

    @Bindable
    public List<AuthMVPD> getProviders() {
        // Header rows from `includeProvidersHead` get sorted too. A header such as "C" is a prefix
        // of its names, so it stays ahead of "Cox". "#" sorts before digits within the non-letter
        // group. A name equal to its header keeps the header first, because `Collections.sort` is
        // stable.
        return providers == null ? null : sortMvpdByName(providers);
    }

    protected List<AuthMVPD> includeProvidersHead(List<AuthMVPD> providers) {

        Log2.debug(TAG, "[includeProvidersHead] providers: %s",
            CollectionsKt.map(providers, AuthMVPD::getMvpdDisplayName));

        String firstLetter;
        String previousLetter = "";
        List<AuthMVPD> providersHead = new ArrayList<>();

        for (AuthMVPD mvpd : setNumbersToEnd(providers)) {

            // The uppercased first character is what gets compared, so "cox" and "Cox" fall under
            // the same "C" header.
            firstLetter = mvpd.getMvpdDisplayName().substring(0, 1).toUpperCase();

            // Adds one "#" header when the run of digit-led names begins, and no more for the
            // digits that follow.
            if (Character.isDigit(firstLetter.charAt(0)) && !Character.isDigit(previousLetter.charAt(0))) {
                AuthMVPD m = new AuthMVPD();
                m.setMvpdDisplayName("#");
                providersHead.add(m);
                Log2.verbose(TAG, "[includeProvidersHead] #; firstLetter: %s", firstLetter);
            }
            // Adds a header whenever the first character changes, unless it is a digit. For
            // example, ["Cox","Dish","DirecTV","1A","2B"] gives C, Cox, D, Dish, DirecTV, #, 1A,
            // 2B.
            if (!previousLetter.equals(firstLetter) && !Character.isDigit(firstLetter.charAt(0))) {
                AuthMVPD m = new AuthMVPD();
                m.setMvpdDisplayName(firstLetter);
                providersHead.add(m);
                Log2.verbose(TAG, "[includeProvidersHead] firstLetter: %s", firstLetter);
            }

            providersHead.add(mvpd);
            previousLetter = firstLetter;
        }

        Log2.verbose(TAG, "[includeProvidersHead] providersHead: %s",
            CollectionsKt.map(providersHead, AuthMVPD::getMvpdDisplayName));

        return providersHead;
    }


    /*********************************************************************
     * LOADS THE LIST OF TV PROVIDERS (MVPDs)
     ********************************************************************/
    protected void init() {
        Log2.debug(TAG, "[init] #mvpd; no args");

        OmnitureManager.INSTANCE.trackMvpdSelectorOpen();

        // Writes the stored view mode back before loading starts.
        selectProviderScreen();

        // The feature flag decides whether personalized or fallback provider data is asked for.
        MvpdSource source = LaunchDarklyManager2.isPersonalizedProvidersEnabled() ?  MvpdSource.PERSONALIZED : MvpdSource.FALLBACK;

        MvpdManager.INSTANCE.getMvpdData("providersVM", false, source)
            .doOnSubscribe(disposable -> {
                // Runs at subscription time, so the UI sees not-loaded and loading before any data
                // arrives.
                isDataLoaded.onNext(false);
                isLoading.setValue(true);

                Log2.verbose(TAG, "[init] #mvpd; #doOnSubscribe; no args");
            })
            .subscribe((mvpdData) -> {

                List<AuthMVPD> preferred = mvpdData.getTopProviders();
                List<AuthMVPD> sorted    = mvpdData.getSortedProviders();

                Log2.verbose(TAG, "[init]  #mvpd; #succeed; preferred: %s,\nsorted: %s",
                    MvpdNamesKt.toMvpdNames(preferred), MvpdNamesKt.toMvpdNames(sorted));

                // Personalized lists are stored as received. Only fallback lists get header rows,
                // though `getProviders` sorts both.
                if(mvpdData.getSource() == MvpdSource.PERSONALIZED) {
                    setPreferredProviders(preferred);
                    setProviders(sorted);
                } else {
                   setPreferredProviders(preferred);

                   //Set up header in list
                   setProviders(includeProvidersHead(sorted));
                }

                // Emitted before the preselection step, so observers see loaded data even when a
                // provider is handed on right after.
                isDataLoaded.onNext(true);

                preSelectLastSelectedMvpd();
            }, throwable -> {
                Log2.info(TAG, "[init] #mvpd; failed: %s", throwable);

                // On failure the subject still reports done, so observers stop waiting. The
                // earlier provider lists are left as they were.
                isDataLoaded.onNext(true);
                isLoading.setValue(false);
            });
    }

    @Bindable
    public boolean isPreferredProvider() {
        return PreferredProviderStore.isPreferredProvider();
    }

    public void onStart() {
        Log2.debug(TAG, "[onStart] video: %s", video);
        init();
    }

    public void selectProvider(AuthMVPD provider) {
        Log2.debug(TAG, "[selectProvider] provider: %s", provider.getMvpdDisplayName());

        // The pick is tracked even when no callback is set.
        OmnitureManager.INSTANCE.trackPassSelected(provider.getMvpdDisplayName());

        if (callback != null) {
            // Passes the provider id, not the display name, with an empty token and false because
            // the user chose it.
            callback.onProviderSelected(provider.getMvpdId(), "", false);
        }
    }

    protected void selectProviderScreen() {
        Log2.debug(TAG, "[selectProviderScreen] no args");

        setPreferredProvider(isPreferredProvider());
    }


    public void setCallback(ProviderSelectionCallback callback) {
        this.callback = callback;
    }

    public void setPreferredProvider(boolean isPreferredProvider) {
        Log2.debug(TAG, "[setPreferredProvider] isPreferredProvider: %s", isPreferredProvider);

        PreferredProviderStore.setPreferredProvider(isPreferredProvider);
    }

    public void setPreferredProviders(List<AuthMVPD> p) {
        preferredProviders = p;
    }

    public void setProviders(List<AuthMVPD> list) {
        providers = list;
    }

    public void setVideo(Video video) {
        this.video = video;
    }

    public void subscribeHandlers() {
        // ignore rapid repeated selections within two seconds
        getCompositeDisposable().add(mvpdItemSelectorHandler.asObservable()
            .debounce(2L, TimeUnit.SECONDS)
            .subscribe(new ValueConsumer<AuthMVPD>() {
                @Override
                public void accept(AuthMVPD mvpd) {
                    selectProvider(mvpd);
                }
            }));
    }

    protected void toggleViews() {
        Log2.debug(TAG, "[toggleViews] no args");

        // Flips the stored mode rather than a field, so it persists beyond this object.
        setPreferredProvider(!isPreferredProvider());
    }

    public void toggleViewsClicked() {
        Log2.debug(TAG, "[toggleViewsClicked] no args");

        toggleViews();

        // Read after the toggle, so the page name reported is that of the view now shown.
        if (isPreferredProvider()) {
            AnalyticsTracker.logPageLoadWithShow(context, "MVPD Picker", "Auth Funnel", getShowName(), getBrand());
        } else {
            AnalyticsTracker.logPageLoadWithShow(context, "MVPD Picker: Full List", "Auth Funnel", getShowName(), getBrand());
        }
    }

    public interface ProviderSelectionCallback {
        void onProviderSelected(String mvpdId, String mvpdToken, boolean isPreselected);
    }

}
