/*
 * A view model that adds or removes the bound Show on the user's favorites through
 * FavoritesRepository, then reports the outcome to a ConfigListener. bind, setRepository,
 * setCallback2 and setTracker must be called before toggleWatchlist. A missing show or repository
 * is reported as an error, and a missing callback silences reports. On success, the listener
 * receives toggleListener, which can run the add or remove again without notifying. The watchlist
 * state is read from the show's own flag, not from a copy kept here.
 */
package app.watchlist;

import android.app.Application;

import androidx.annotation.NonNull;

import com.cylara.commonui.base.BaseViewModel;
import com.cylara.logic.model.Show;

import analytics3.AppPrefs;
import app.callback.Task2;
import app.config.listener.CompletionListener;
import app.config.listener.ConfigListener;
import app.core.manager.LaunchDarklyManager2;
import app.favorites.FavoritesRepository;
import auth.AuthSessionCache;

public class WatchlistViewModel extends BaseViewModel {
    private FavoritesRepository repository;
    private ConfigListener callback;
    private Task2 tracker;

    public Show show;
    public String source;

    public WatchlistViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * With no show bound, this reports false, so toggleWatchlist then tries an add, which reports
     * an error.
     */
    public boolean isOnWatchlist() {
        if (show == null) {
            return false;
        }
        return show.isResourceOnWatchlist();
    }

    /**
     * The branch follows the show's current flag. Tracking runs after the request is started,
     * whether it later succeeds or fails, and setTracker must have been called first or the
     * tracker call throws.
     */
    public void toggleWatchlist() {
        if (isOnWatchlist()) {
            removeFromWatchlist(true);
        } else {
            addToWatchlist(true);
        }
        noOp();
        trackWatchlistChange();
    }

    public void bind(Show show, String source) {
        this.show = show;
        this.source = source;
    }

    public void setCallback2(ConfigListener callback) {
        this.callback = callback;
    }

    public void setRepository(FavoritesRepository repository) {
        this.repository = repository;
    }

    private void addToWatchlist(boolean notifyOnSuccess) {
        if (show == null || repository == null) {
            notifyError();
            return;
        }

        // Uses profile "0" when personalization is turned off through LaunchDarklyManager2;
        // otherwise it uses the signed-in user's id from AuthSessionCache.
        String profileId = LaunchDarklyManager2.isPersonalizationRemoved() ? "0" : AuthSessionCache.getInstance().getUserId();
        repository.addFavoriteShow(show.getId(), profileId, show.isMovie(), new FavoritesRepository.AddFavoriteCallback() {
            @Override
            public void onSuccess(String favoriteId) {
                // A successful add ends day zero in AppPrefs and stores the new favorite id on the
                // show, so a later removal can find it.
                AppPrefs.setDayZero(false);
                show.setFavoriteId(favoriteId);
                // Only the first request made by toggleWatchlist notifies; repeats from
                // toggleListener pass false, so they do not report success again and loop.
                if (notifyOnSuccess) {
                    notifySuccess(favoriteId);
                }
            }

            @Override
            public void onError(String errorMessage) {
                notifyError();
            }
        });
    }

    private void removeFromWatchlist(boolean notifyOnSuccess) {
        if (show == null || repository == null) {
            notifyError();
            return;
        }

        String profileId = LaunchDarklyManager2.isPersonalizationRemoved() ? "0" : AuthSessionCache.getInstance().getUserId();
        // Removes by the favorite id stored on the show, which a successful add sets.
        repository.removeFavoriteShow(show.getFavoriteId(), profileId, new FavoritesRepository.RemoveFavoriteCallback() {
            @Override
            public void onSuccess() {
                if (notifyOnSuccess) {
                    notifySuccess(null);
                }
            }

            @Override
            public void onError() {
                notifyError();
            }
        });
    }

    private void notifySuccess(String favoriteId) {
        if (callback == null) {
            return;
        }

        // Passes the new favorite id, or null after a removal, together with toggleListener, which
        // the callback may run to repeat the operation.
        callback.onConfigLoaded(favoriteId, toggleListener);
    }

    private void noOp() {
    }

    /**
     * Without a callback, the error goes unreported.
     */
    private void notifyError() {
        if (callback == null) {
            return;
        }
        callback.onError();
    }

    public void setTracker(Task2 tracker) {
        this.tracker = tracker;
    }

    public boolean hasShow() {
        return this.show != null;
    }

    /**
     * Public so the tracker can also be triggered without a toggle; it throws if no tracker is
     * set.
     */
    public void trackWatchlistChange() {
        tracker.run();
    }

    /**
     * Checks the show's flag again when it runs: if the show is still marked on the watchlist, it
     * adds again, otherwise it removes, in both cases without notifying.
     */
    private CompletionListener toggleListener = new CompletionListener() {
        @Override
        public void onComplete() {
            if (isOnWatchlist()) {
                addToWatchlist(false);
            } else {
                removeFromWatchlist(false);
            }
        }
    };
}
