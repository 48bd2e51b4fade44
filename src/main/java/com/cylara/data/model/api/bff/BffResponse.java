/*
 * Holds a parsed response envelope: a data payload plus a list of errors, each left as an untyped
 * object. Equality, hashing and toString cover both fields. equals requires the exact same runtime
 * class, so canEqual is never consulted by it.
 */
package com.cylara.data.model.api.bff;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

import java.util.List;

import lombok.Getter;

@Getter
public class BffResponse {

    @SerializedName("data")
    private BffResponseData data;

    @SerializedName("errors")
    private List<Object> errors;

    protected boolean canEqual(Object o) {
        return o instanceof BffResponse;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        BffResponse that = (BffResponse) o;
        if (!Objects.equals(data, that.data)) {
            return false;
        }
        return Objects.equals(errors, that.errors);
    }

    @Override
    public int hashCode() {
        // Null counts as 0; for example, a data hash of 2 and null errors give 2 * 31 + 0 = 62.
        int result = (data != null ? data.hashCode() : 0) * 31;
        return result + (errors != null ? errors.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "BffResponse{data=" + data + ", errors=" + errors + "}";
    }

}
