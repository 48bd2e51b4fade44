package tracking

import android.app.Application
import android.view.View
import com.cylara.commonui.ui.favorites.helper.FavoritesSnackbar

/**
 * The app session's events: started once the player config is loaded ([initialize], which follows the
 * activity in front from then on), and the favourite toggle's snackbar with its undo ([show]).
 */
object SessionEvent {

    private val activityHolder = CurrentActivityHolder()
    private var application: Application? = null

    /** Registers once per process; later calls (a config reload) keep the first registration. */
    @JvmStatic
    fun initialize(application: Application) {
        if (this.application != null) return
        this.application = application
        application.registerActivityLifecycleCallbacks(activityHolder)
    }

    /**
     * Shows the favourite change ([favorited]: now on the list) on [view], or on the content of the
     * activity in front when there is no view; [undo] runs if the user taps UNDO.
     */
    @JvmStatic
    fun show(favorited: Boolean, view: View?, undo: () -> Unit) {
        val parent = view ?: activityHolder.activity?.findViewById(android.R.id.content)
        FavoritesSnackbar.showSnackbar(favorited, parent) { undo() }
    }
}
