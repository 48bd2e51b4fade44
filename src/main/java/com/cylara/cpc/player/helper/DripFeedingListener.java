package com.cylara.cpc.player.helper;

/** Told the buffered duration each time {@link DripFeedingLoadControl} samples it (on the control's handler). */
public interface DripFeedingListener {

    void onBufferedDurationSample(long bufferedDurationUs);
}
