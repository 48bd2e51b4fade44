/*
 * Callbacks that a VOD player screen uses to report control visibility, episode and section
 * choices, and back presses.
 */
package app.vod.player2;

import com.cylara.logic.model.Video;

public interface VodPlayerListener {

    void setControlsVisible(final boolean visible);
    void onEpisodeSelected(final int position, final Video parentAsset);
    void onSectionSelected(final String brand, final int position);
    void onBackPressed2();
}
