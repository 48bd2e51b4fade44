/*
 * Checked exception that wraps an ErrorResponse and reuses its message; passing a null response
 * throws NullPointerException.
 */
package com.quatelin.leapsdk.authentication.common;

import com.quatelin.leapsdk.authentication.syvalor.response.ErrorResponse;

public class AuthZException extends Exception {
    private final ErrorResponse error;

    public AuthZException(ErrorResponse error) {
        super(error.getMessage());
        this.error = error;
    }
}
