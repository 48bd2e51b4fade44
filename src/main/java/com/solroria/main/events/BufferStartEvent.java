package com.solroria.main.events;

/**
 * Triggered when the player enter into a buffering state
 */
public class BufferStartEvent {

    private final Boolean success;

    private BufferStartEvent() {
        this.success = true;
    }

    public static BufferStartEvent createSuccessEvent() {
        return new BufferStartEvent();
    }

    public Boolean getSuccess() {
        return success;
    }
}
