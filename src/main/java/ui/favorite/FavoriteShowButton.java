/*
 * Handles taps on a show's favorite control. On devices that are not TV-like, taps go to a
 * DoubleClickHandler, which calls back onSingleClick or onDoubleClick. On TV-like devices
 * launchSignIn runs at once. A double click writes the current show to CrashLogger and EventLog.
 * The show field is shared state that onShowFavorite sets before dispatch, and every logging and
 * navigation method reads it.
 */
package ui.favorite;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.config5.DeviceType;
import app.config5.EventLog;
import app.config5.StringUtils;
import app.core.manager.NavigationManager;
import app.crashlog.CrashLogger;

import com.cylara.logic.model.Show;

import ui.click.DoubleClickHandler;
import ui.click.DoubleClickListener;

public class FavoriteShowButton implements DoubleClickListener {

    /**
     * Starts as an empty Show and is replaced by onShowFavorite. It can become null if a caller
     * passes null, and the logging helpers then write the text null.
     */
    public Show show = new Show();

    /**
     * Built with this object as its listener, so its single or double click decision comes back
     * into onSingleClick or onDoubleClick.
     */
    private final DoubleClickHandler presenter = new DoubleClickHandler(this);

    @Override
    public void onSingleClick(View view) {
        launchSignIn(view.getContext());
    }

    @Override
    public void onDoubleClick(View view) {
        logEvent("[double_click]");
        logFavoriteEvent();
    }

    private void logFavoriteEvent() {
        EventLog eventLog = EventLog.getInstance();
        String eventName = "shows_favorite_dialog:";
        // A show whose short title is X yields the pair shows_favorite_dialog: and X. A null show
        // or a null or empty title yields the text null as the second element.
        String[] suffixList = {eventName, (show != null && !StringUtils.isNullOrEmpty(show.getShortTitle())) ? show.getShortTitle() : "null"};
        eventLog.logTap(suffixList);
    }

    public void onFavoriteClicked(View view) {
        if (needsLogin()) {
            // The handler decides whether this tap is a single or a double click.
            presenter.onClick(view);
        } else {
            launchSignIn(view.getContext());
        }
    }

    /**
     * The show is stored before dispatch because the click callbacks read the field rather than a
     * parameter.
     */
    public void onShowFavorite(View view, Show show) {
        this.show = show;
        onFavoriteClicked(view);
    }

    // Has no implementation in this class.
    public void launchSignIn(Context context) {
        throw null;
    }

    private boolean needsLogin() {
        // True on any device that DeviceType does not report as TV-like, which sends those taps
        // through the double click handler.
        return DeviceType.getInstance().isTvLikeType() ? false : true;
    }

    protected void logEvent(String event) {
        // The event string is the tag, and the message carries the show's AppTuneIn value.
        CrashLogger.getInstance().logWithTag(event, "show: " + describeShow());

    }

    private String describeShow() {
        return show != null && show.getAppTuneIn() != null ? show.getAppTuneIn() : "null";
    }

    protected void openShowDetails(Context context) {
        // Reads the url alias and the two Algolia ids from the current show, so show must be
        // non-null when this runs.
        Intent intent = NavigationManager.getInstance().getFeatureIntentBuilder().createUrlIntent(show.getUrlAlias());
        intent.putExtra("algoliaQueryId", show.getAlgoliaQueryId());
        intent.putExtra("algoliaObjectId", show.getAlgoliaHitObjectId());
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        context.startActivity(intent);
    }
}
