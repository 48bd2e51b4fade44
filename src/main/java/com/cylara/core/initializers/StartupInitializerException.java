package com.cylara.core.initializers;

/**
 * A startup step that failed: the name of the step and what went wrong.
 */
public class StartupInitializerException extends Exception {

    public StartupInitializerException(String initializer, String message) {
        super(initializer + ": " + message);
    }
}
