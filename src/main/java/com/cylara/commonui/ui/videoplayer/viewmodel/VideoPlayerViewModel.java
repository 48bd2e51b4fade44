/*
 * Contract a video player screen uses to drive playback, load a Video, retry, and read end card
 * metadata, which may be null.
 */
package com.cylara.commonui.ui.videoplayer.viewmodel;

import androidx.annotation.Nullable;

import com.cylara.data.model.api.bff.EndCardBff;
import com.cylara.logic.model.Video;

public interface VideoPlayerViewModel {
    void play();

    void pause();

    void stop();

    void seekForward();

    void seekBackward();

    boolean isPlaying();

    void loadVideo(Video video);

    @Nullable
    EndCardBff getVideoMetadata();

    void retry();
}
