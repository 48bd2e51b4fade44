package com.solroria.main.events;

/**
 * Triggered when the player has finished a buffering state
 */
public class BufferEndEvent {

    private final Boolean success;

    private BufferEndEvent() {
        this.success = true;
    }

    public static BufferEndEvent createSuccessEvent() {
        return new BufferEndEvent();
    }

    public Boolean getSuccess() {
        return success;
    }
}
