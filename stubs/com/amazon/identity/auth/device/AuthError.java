// Stand-in for Login with Amazon (com.amazon.identity.auth.device), which the registry does not serve: a sign-in
// SDK; there is no Amazon account service here, so nothing is ever authorised.
package com.amazon.identity.auth.device;

public class AuthError extends Exception {
    public enum ERROR_TYPE { ERROR_UNKNOWN, ERROR_ACCESS_DENIED, ERROR_BAD_PARAM, ERROR_IO, ERROR_SERVER_REPSONSE }

    private final ERROR_TYPE type;

    public AuthError(String message, ERROR_TYPE type) {
        super(message);
        this.type = type;
    }

    public ERROR_TYPE getType() {
        return type;
    }

    @Override
    public String toString() {
        return "AuthError{type=" + type + ", message=" + getMessage() + "}";
    }
}
