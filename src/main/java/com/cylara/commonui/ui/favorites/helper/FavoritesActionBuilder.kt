package com.cylara.commonui.ui.favorites.helper

import android.annotation.SuppressLint
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.GenericLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.config.listener.CompletionListener
import app.config.listener.ConfigListener
import logging.ErrorLogger
import tracking.SessionEvent
import com.cylara.commonui.ui.favorites.view.FavoritesActionDialog
import com.cylara.data.model.api.bff.Item
import com.cylara.data.model.api.bff.SeriesItem
import java.lang.ref.WeakReference

object FavoritesActionBuilder {
    /**
     * Shows the favorites dialog and handles the callback to take action upon completion of the dialog
     *
     * @param fragmentManager    The fragment manager this is being called from
     * @param lifecycle          The lifecycle of the fragment or activity that this is being called from
     * @param showFavoritesData  The [SeriesItem] model containing the data about the show being
     * toggle favoriting
     * @param rootView           The View used to show the SnackBar if needed
     * @param shelfName          The name of the shelf if in one
     */
    fun showFavoritesDialog(
        fragmentManager: FragmentManager,
        lifecycle: Lifecycle,
        showFavoritesData: SeriesItem?,
        rootView: View,
        shelfName: String?
    ) {
        // The dialog is shown with the given shelf name and a no-op
        // completion.
        showFavoritesDialogForSeries(fragmentManager, lifecycle, showFavoritesData, rootView, shelfName) {}
    }

    /**
     * Shows the favorites dialog and handles the callback to take action upon completion of the dialog
     *
     * @param manager            The fragment manager this is being called from
     * @param lifecycle          The lifecycle of the fragment or activity that this is being called from
     * @param showFavoritesData  The [SeriesItem] model containing the data about the show being
     * toggle favoriting
     * @param rootView           The View used to show the SnackBar if needed
     * @param shelfName          The name of the shelf if in one
     * @param onCompleted        Callback triggered after the favorite action completes
     */
    fun showFavoritesDialogForSeries(
        manager: FragmentManager?,
        lifecycle: Lifecycle,
        showFavoritesData: SeriesItem?,
        rootView: View,
        shelfName: String?,
        onCompleted: () -> Unit
    ) {
        // The dialog needs a series tile and a live FragmentManager; otherwise this silently does
        // nothing and onCompleted is never called.
        if (showFavoritesData != null &&
            showFavoritesData.seriesTile != null &&
            manager != null &&
            !manager.isDestroyed) {

            val favoritesActionDialog: FavoritesActionDialog = FavoritesActionDialog.newInstance(
                showFavoritesData.seriesTile.v4ID,
                showFavoritesData.seriesTile.image?.imageUrl,
                showFavoritesData.seriesTile.title,
                showFavoritesData.seriesTile.favoriteId,
                shelfName,
                Item.ComponentType.MOVIE_TILE == showFavoritesData.component
            )
            favoritesActionDialog.setCallback(
                FavoriteToggleListener(
                    dialog = favoritesActionDialog,
                    seriesItem = showFavoritesData,
                    title = showFavoritesData.seriesTile.title,
                    brand = showFavoritesData.seriesTile.brand,
                    rootView = rootView,
                    onCompleted = onCompleted,
                    favoriteId = showFavoritesData.seriesTile.favoriteId
                )
            )
            // The pause observer is registered after showing, so a pause that happens earlier is
            // not caught.
            favoritesActionDialog.showDialog(manager)

            //Dismiss the dialog if this screen is no longer the top screen
            dismissDialogOnPause(lifecycle, favoritesActionDialog)
        }
    }

    /**
     * Shows the favorites dialog and handles the callback to take action upon completion of the dialog.
     *
     * @param fragmentManager    The fragment manager this is being called from
     * @param lifecycle          The lifecycle of the fragment or activity that this is being called from
     * @param showFavoritesData  The [SeriesItem] model containing the data about the show being
     * toggle favoriting
     * @param rootView           The View used to show the SnackBar if needed
     * @param onCompleted        Callback triggered after the favorite action completes
     */
    fun showFavoritesDialogWithCallback(
        fragmentManager: FragmentManager,
        lifecycle: Lifecycle,
        showFavoritesData: SeriesItem?,
        rootView: View,
        onCompleted: () -> Unit
    ) {
        showFavoritesDialogForSeries(fragmentManager, lifecycle, showFavoritesData, rootView, null, onCompleted)
    }

    // The observer holds only a weak reference to the dialog.
    @SuppressLint("RestrictedApi")
    private fun dismissDialogOnPause(lifecycle: Lifecycle, favoritesActionDialog: DialogFragment) {
        // The weak reference keeps the lifecycle observer from holding the dialog alive after it
        // is gone.
        val weakDialog = WeakReference(favoritesActionDialog)
        lifecycle.addObserver(object : GenericLifecycleObserver {
            override fun onStateChanged(
                source: LifecycleOwner,
                event: Lifecycle.Event
            ) {
                // The observer removes itself on the first pause, so it dismisses at most once and
                // does not accumulate.
                if (event == Lifecycle.Event.ON_PAUSE) {
                    // If the dialog has already been collected, get() returns null and nothing is
                    // dismissed.
                    weakDialog.get()?.dismiss()
                    lifecycle.removeObserver(this)
                }
            }
        })
    }

    /**
     * favoriteId is the value captured before the toggle; undo writes it back to restore the
     * earlier state.
     */
    private class FavoriteToggleListener(
        private val dialog: FavoritesActionDialog,
        private val seriesItem: SeriesItem,
        private val title: String?,
        private val brand: String?,
        private val rootView: View,
        private val onCompleted: () -> Unit,
        private val favoriteId: String?
    ) : ConfigListener {

        override fun onConfigLoaded(
            id: String?,
            favoritesSnackbarListener: CompletionListener
        ) {
            ErrorLogger.log("on favorite show toggled")
            // A non-null id means the show is now a favourite; null means it was removed.
            val favorited = id != null
            dialog.dismiss()

            // The tile is updated in place so screens sharing this SeriesItem see the new state.
            seriesItem.seriesTile.favoriteId = id
            FavoritesTracker.trackFavorite(
                title,
                "",
                if (favorited) "Add" else "Remove",
                brand,
                rootView.context
            )
            // The lambda runs only if the user taps undo on the snackbar shown for this toggle.
            SessionEvent.show(
                favorited,
                rootView
            ) {
                onUndoClicked(
                    seriesItem = seriesItem,
                    favoriteId = favoriteId,
                    favoritesSnackbarListener = favoritesSnackbarListener,
                    title = title,
                    added = favorited,
                    brand = brand,
                    rootView = rootView
                )
            }

            // onCompleted runs right after the snackbar is shown, not after the undo window
            // closes.
            onCompleted.invoke()
        }

        override fun onError() {
            dialog.dismiss()
            ErrorLogger.error("Error while trying to toggle show favoriting")
            // onCompleted is also called on failure, so callers are released either way.
            onCompleted.invoke()
        }

        companion object {
            fun onUndoClicked(
                seriesItem: SeriesItem,
                favoriteId: String?,
                favoritesSnackbarListener: CompletionListener,
                title: String?,
                added: Boolean,
                brand: String?,
                rootView: View
            ) {
                ErrorLogger.log("on favorite Undo clicked")
                seriesItem.seriesTile.favoriteId = favoriteId
                favoritesSnackbarListener.onComplete()
                // Undo is tracked as the opposite action: an undone add is logged as "Remove", and
                // an undone remove as "Add".
                FavoritesTracker.trackFavorite(
                    title,
                    "",
                    if (added) "Remove" else "Add",
                    brand,
                    rootView.context
                )
            }
        }
    }
}
