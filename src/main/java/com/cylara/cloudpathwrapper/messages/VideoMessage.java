/*
 * Holds one Video, fixed at construction and exposed by no accessor.
 */
package com.cylara.cloudpathwrapper.messages;

import com.cylara.logic.model.Video;

public class VideoMessage {
    private final Video video;

    public VideoMessage(Video video) {
        this.video = video;
    }
}
