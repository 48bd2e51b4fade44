// Stand-in for the Adobe video heartbeat SDK (com.adobe.primetime.va), which the registry does not serve: an
// analytics SDK; its plugins pass player events on through the plugin manager and send nothing.
package com.adobe.primetime.va;

public class ErrorInfo {
    private final String message;
    private final String details;

    public ErrorInfo(String message, String details) {
        this.message = message;
        this.details = details;
    }

    public String getMessage() {
        return message;
    }

    public String getDetails() {
        return details;
    }
}
