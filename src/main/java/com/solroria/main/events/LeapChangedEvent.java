package com.solroria.main.events;

import com.solroria.common.models.leap.Leap;

/**
 * Carries a new Leap after it has changed.
 */
public class LeapChangedEvent {
    private Leap leap;

    public LeapChangedEvent(Leap leap) {
        this.leap = leap;
    }

    public Leap getLeap() {
        return leap;
    }
}
