/*
 * Combines the session-store and BFF API contracts and adds a query for whether playback is
 * enabled.
 */
package app.playback3;

import app.prefs.SessionStore;
import data.api.BffApi;

public interface PlaybackControls extends SessionStore, BffApi {

    /**
     *
     * @return state of Playback
     */
    boolean isPlaybackEnabled();
}
