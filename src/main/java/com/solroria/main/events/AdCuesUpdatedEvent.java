package com.solroria.main.events;

import com.solroria.main.ads.models.ResolvedAdCue;

/**
 * Ad Cue Update Event
 * <p>
 * Carries the resolved ad cues after they are updated.
 */
public class AdCuesUpdatedEvent {

    /**
     * The array is stored and returned as given, so callers share it with the sender.
     */
    private final ResolvedAdCue[] adCues;

    public AdCuesUpdatedEvent(ResolvedAdCue[] adCues) {
        this.adCues = adCues;
    }

    public ResolvedAdCue[] getAdCues() {
        return adCues;
    }
}
