package com.cylara.commonui.components.ui.main.helper;

import app.viewmodel.SingleLiveEvent;

/**
 * Emits key down events and tracks whether an observer handled them.
 */
public class KeyDownPressedEvent {

    private SingleLiveEvent<Integer> keyEvents;
    private boolean handled;

    public KeyDownPressedEvent() {
        // SingleLiveEvent is used so each key code reaches observers as a single event.
        this.keyEvents = new SingleLiveEvent<Integer>();
    }

    public SingleLiveEvent<Integer> getKeyEvents() {
        return keyEvents;
    }

    public void markHandled(){
        handled = true;
    }


    public boolean dispatchKey(final int keyCode){
       // Reset before dispatch: observers run during setValue and call markHandled, so the return
       // value covers only this key.
       handled = false;
       keyEvents.setValue(keyCode);
       return handled;
    }
}
