/*
 * Stores whether videos should play as the "video_playback" boolean in the shared app preferences,
 * writing synchronously through commit.
 */
package app.cta;

import analytics3.AppPrefs;

import android.content.SharedPreferences;
import android.view.View;

public class VideoPlaybackPreferences {

    public void saveVideoPlayback(View view, boolean shouldPlayVideo) {
        SharedPreferences sharedPreferences = AppPrefs.getPreferences();
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("video_playback", shouldPlayVideo);
        editor.commit();
    }

}
