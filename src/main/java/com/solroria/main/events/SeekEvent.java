/*
 * Records a seek and its reason. The factory argument is treated as milliseconds and stored as the
 * result of MilliSeconds.asSeconds, so the getter returns the converted value, not the one passed
 * in.
 */
package com.solroria.main.events;

import com.solroria.adinsertion.SeekingReason;
import com.solroria.common.time.MilliSeconds;

/**
 * Signals a seek to listeners; the position is given in milliseconds and kept in seconds.
 *
 */
public class SeekEvent {
    private final Boolean success;
    private final Long secondsSeekedTo;
    private final SeekingReason seekingReason;

    private SeekEvent(long seconds, SeekingReason seekingReason) {
        // Always true, since createSuccessEvent is the only way to build an instance.
        this.success = true;
        this.secondsSeekedTo = new MilliSeconds(seconds).asSeconds();
        this.seekingReason = seekingReason;
    }

    public static SeekEvent createSuccessEvent(long seconds, SeekingReason reason) {
        return new SeekEvent(seconds, reason);
    }

    public Long getSecondsSeekedTo() {
        return secondsSeekedTo;
    }

    public SeekingReason getSeekingReason() {
        return seekingReason;
    }

    public Boolean getSuccess() {
        return success;
    }
}
