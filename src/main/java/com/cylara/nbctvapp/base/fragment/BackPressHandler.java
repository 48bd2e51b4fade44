package com.cylara.nbctvapp.base.fragment;

/**
 * A fragment of the main screen that takes part in handling the back key: false means it is still
 * handling back itself, so the main screen does nothing else.
 */
public interface BackPressHandler {
    boolean isBackHandled();
}
