/*
 * Carries one analytics error report: what kind of error it was, which system raised it, a
 * description and a code. Both enums keep a display label that toString returns, and the string
 * getters expose those labels rather than the constant names. One constructor copies the code and
 * description from a vendor error object. The others take them directly, turning an int code into
 * its decimal text.
 */
package com.cylara.logic.analytics;

public class ErrorForAnalytics {

    public enum ErrorSystem {

        IDM("IDM"), FACEBOOK("Facebook"), CPC("CPC"), PDK("PDK"),
        HOMEPAGE_BFF("Homepage BFF"), SHOWPAGE_BFF("ShowPage BFF"),
        ZERO_BOUNCE("ZeroBounce"), ADOBE("Adobe"), OTHER("Other");

        /**
         * Display label returned by toString; for example HOMEPAGE_BFF prints as Homepage BFF.
         */
        String name;

        ErrorSystem(String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            return name;
        }
    }

    public enum ErrorType {
        VIDEO("Video"), REGISTRATION("Registration"), SIGN_IN("Sign in"), SWEEPSTAKES("Sweepstakes"), PAGE("Page"), PEACOCK_ACCOUNT("Peacock Account"), OTHER("Other");

        String name;

        ErrorType(String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            return name;
        }
    }

    private ErrorType errorType;
    private ErrorSystem errorSystem;
    private String errorDescription;
    private String errorCode;
    private AnalyticsVendorError analyticsVendorError;

    public ErrorForAnalytics(ErrorType errorType, ErrorSystem errorSystem, AnalyticsVendorError analyticsVendorError) {
        this.errorType = errorType;
        this.errorSystem = errorSystem;
        this.analyticsVendorError = analyticsVendorError;

        // The vendor error must be non-null, because both values are read from it right away.
        this.errorCode = analyticsVendorError.getErrorCode();
        this.errorDescription = analyticsVendorError.getErrorDescription();
    }

    /**
     * Leaves analyticsVendorError null, so getAnalyticsVendorError returns null for errors built
     * this way.
     */
    public ErrorForAnalytics(ErrorType errorType, ErrorSystem errorSystem, String errorDescription, String errorCode) {
        this.errorType = errorType;
        this.errorSystem = errorSystem;
        this.errorDescription = errorDescription;
        this.errorCode = errorCode;
    }

    public ErrorForAnalytics(ErrorType errorType, ErrorSystem errorSystem, String errorDescription, int errorCode) {
        this.errorType = errorType;
        this.errorSystem = errorSystem;
        this.errorDescription = errorDescription;
        // Stored as text so every constructor leaves errorCode a String; an int 42 becomes "42".
        this.errorCode = Integer.toString(errorCode);
    }

    public AnalyticsVendorError getAnalyticsVendorError() {
        return analyticsVendorError;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorDescription() {
        return errorDescription;
    }

    public String getErrorSystem() {
        // Throws NullPointerException if the object was built with a null errorSystem, because
        // toString is called on it.
        return errorSystem.toString();
    }

    public String getErrorType() {
        // Returns the display label, so SIGN_IN comes back as Sign in; a null errorType throws
        // NullPointerException here.
        return errorType.toString();
    }

    @Override
    public String toString() {
        return "ErrorForAnalytics{" +
                "errorType=" + errorType +
                ", errorSystem=" + errorSystem +
                ", errorDescription='" + errorDescription + '\'' +
                ", errorCode='" + errorCode + '\'' +
                ", analyticsVendorError=" + analyticsVendorError +
                '}';
    }
}
