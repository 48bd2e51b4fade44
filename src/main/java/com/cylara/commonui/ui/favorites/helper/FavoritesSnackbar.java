/*
 * Shows a long-lasting snackbar saying a show was added to or removed from favorites, with an UNDO
 * action that calls the given undo listener. It does nothing when no parent view is given. A
 * callback added after the snackbar is shown writes a debug log entry when it is dismissed.
 */
package com.cylara.commonui.ui.favorites.helper;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.cylara.commonui.ColorResources;
import com.cylara.commonui.StringResources;
import com.cylara.commonui.ui.favorites.listener.FavoritesUndoListener;

import timber.log.Timber;

public class FavoritesSnackbar {

    public static void showSnackbar(boolean isOnWatchlist, View parent, FavoritesUndoListener undoListener) {
        if (parent == null) {
            return;
        }
        // The flag picks the text: true gives the "added" string and false gives the "removed"
        // string.
        int message = isOnWatchlist
                ? StringResources.favorite_show_added
                : StringResources.favorite_show_removed;

        Snackbar snackbar = Snackbar.make(parent, parent.getResources().getString(message), Snackbar.LENGTH_LONG);
        snackbar.setActionTextColor(parent.getResources().getColor(ColorResources.colorSelected));
        snackbar.setAction("UNDO", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Whatever reversal the listener performs runs here. The snackbar itself keeps no
                // state about the change.
                undoListener.onUndo();
            }
        }).show();
        snackbar.addCallback(new Snackbar.Callback() {
            @Override
            public void onDismissed(Snackbar snackbar, int event) {
                String message = "favorite on snackbar dismissed";
                Timber.d(message);
            }
        });
    }

}
