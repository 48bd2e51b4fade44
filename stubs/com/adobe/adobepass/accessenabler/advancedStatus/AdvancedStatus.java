// Stand-in for Adobe Pass Access Enabler (com.adobe.adobepass.accessenabler), which the registry does not serve: a
// TV-provider sign-in SDK; there is no Adobe Pass service here, so no provider signs in and every authorisation fails.
package com.adobe.adobepass.accessenabler.advancedStatus;

public class AdvancedStatus {
    private final String message;

    public AdvancedStatus(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
