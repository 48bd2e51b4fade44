/*
 * Carries a current position index, given at construction, alongside a previous position.
 */
package com.cylara.logic.messages;

public class PositionMessage {
    private int current;
    private int previous;

    public PositionMessage(int current) {
        this.current = current;
    }

    public int getCurrent() {
        return this.current;
    }

    public int getPrevious() {
        return this.previous;
    }
}
