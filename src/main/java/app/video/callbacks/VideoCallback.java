/*
 * Callback contract for a video being loaded, stopped and released.
 */
package app.video.callbacks;

import com.cylara.logic.model.Video;

public interface VideoCallback {
    void onVideoLoaded(Video video);

    void onVideoStopped();

    void onVideoReleased();
}
