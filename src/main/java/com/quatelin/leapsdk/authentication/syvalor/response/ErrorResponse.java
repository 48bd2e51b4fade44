/*
 * Error body whose message becomes the AuthZException message.
 */
package com.quatelin.leapsdk.authentication.syvalor.response;

public class ErrorResponse {
    String message;

    public String getMessage() {
        return message;
    }
}
