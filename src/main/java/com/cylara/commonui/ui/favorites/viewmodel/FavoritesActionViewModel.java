/*
 * Adds or removes one show as a favorite through a repository and reports the result to an
 * optional listener. The show, screen name, listener, repository and dialog view all come in
 * through setters. The show and repository must be set before toggleFavorite, or an error is
 * reported. The view must be set before toggleFavorite or dismissView. toggleFavorite chooses add
 * or remove from the show's watchlist flag, starts the repository request and then closes the
 * dialog without waiting for the callback. A success hands the listener an undo hook that runs the
 * opposite request silently.
 */
package com.cylara.commonui.ui.favorites.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylara.commonui.base.BaseViewModel;
import com.cylara.commonui.ui.favorites.listener.FavoritesRequestListener;
import com.cylara.commonui.ui.favorites.listener.FavoritesUndoListener;
import com.cylara.commonui.ui.favorites.view.FavoritesDialogView;
import com.cylara.logic.dataaccess.preferences.PreferencesStore;
import com.cylara.logic.dataaccess.repository.WatchesCallbackApi;
import com.cylara.logic.dataaccess.user.UserIdProvider;
import app.core.manager.LaunchDarklyManager2;
import com.cylara.logic.model.Show;

public class FavoritesActionViewModel extends BaseViewModel {

    /**
     * The show may be null. isOnWatchlist then returns false, and add or remove report an error.
     */
    public Show show;
    private FavoritesRequestListener listener;
    public String fromScreen;
    private FavoritesDialogView view;
    private WatchesCallbackApi repository;

    /**
     * Calls from the undo hook pass false, so a successful undo sends no notification. Only a
     * failed undo reaches the listener, through onError.
     */
    private FavoritesUndoListener undoListener = new FavoritesUndoListener() {

        @Override
        public void onUndo() {
            if (isOnWatchlist()) {
                addFavorite(false);
            } else {
                removeFavorite(false);
            }
        }
    };

    public FavoritesActionViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * On success, the day-zero preference is cleared and the returned id is stored on the show, so
     * a later remove can send that id.
     */
    private void addFavorite(boolean shouldNotify) {
        if (show == null || repository == null) {
            notifyError();
            return;
        }

        // The user id is "0" when the personalization flag reports it removed. Otherwise it is the
        // current user's id.
        final String userId = LaunchDarklyManager2.isPersonalizationRemoved() ? "0" : UserIdProvider.getInstance().getUserId();
        repository.requestWatchHistory(show.getId(), userId, new WatchesCallbackApi.StringCallback() {

            @Override
            public void onSuccess(String favoriteId) {
                PreferencesStore.setDayZero(false);
                show.setFavoriteId(favoriteId);
                if (shouldNotify) notifyAdded(favoriteId);
            }

            @Override
            public void onError(String message) {
                notifyError();
            }

        });
    }

    private void removeFavorite(boolean shouldNotify) {
        if (show == null || repository == null) {
            notifyError();
            return;
        }

        final String userId = LaunchDarklyManager2.isPersonalizationRemoved() ? "0" : UserIdProvider.getInstance().getUserId();
        // The request sends the favorite id stored on the show, which stays null if no add has
        // succeeded on this show object.
        repository.requestWatches(show.getFavoriteId(), userId, new WatchesCallbackApi.EmptyCallback() {
            @Override
            public void onSuccess() {
                // A removal is reported through onFavoriteAdded with a null id, so listeners can
                // only tell a removal apart from an add by that null.
                if (shouldNotify) notifyAdded(null);
            }

            @Override
            public void onError() {
                notifyError();
            }
        });
    }

    private void notifyError() {
        // With no listener set, results are dropped without any error.
        if (listener == null) return;
        listener.onError();
    }

    private void notifyAdded(@Nullable String favoriteId) {
        if (listener == null) return;
        listener.onFavoriteAdded(favoriteId, undoListener);
    }

    private void validateShow() {
        if (show == null) {

        }
    }

    public boolean hasShow() {
        return show != null;
    }

    public void dismissView() {
        view.closeView();
    }

    public boolean isOnWatchlist() {
        if (show == null) return false;
        return show.isResourceOnWatchlist();
    }

    /**
     * The branch follows the show's current flag. For example, a show on the watchlist is removed,
     * and success is reported with a null id.
     */
    public void toggleFavorite() {
        if (isOnWatchlist()) {
            removeFavorite(true);
        } else {
            addFavorite(true);
        }
        validateShow();
        dismissView();
    }

    public void setShow(Show show, String fromScreen) {
        this.show = show;
        this.fromScreen = fromScreen;
    }

    public void setListener(FavoritesRequestListener listener) {
        this.listener = listener;
    }

    public void setRepository(WatchesCallbackApi repository) {
        this.repository = repository;
    }

    public void setView(FavoritesDialogView view) {
        this.view = view;
    }

}
