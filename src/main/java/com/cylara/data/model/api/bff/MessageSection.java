/*
 * Section whose JSON "data" object is read into a content payload; equality, hashing and text form
 * depend only on that payload.
 */
package com.cylara.data.model.api.bff;

import com.google.gson.annotations.SerializedName;

import lombok.Getter;

public class MessageSection extends BffSection {

    @Getter
    @SuppressWarnings("unused")
    @SerializedName("data")
    private ContentData data;

    @Override
    protected boolean canEqual(Object other) {
        return other instanceof MessageSection;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Only data is compared, and inherited state is not consulted, so two sections of this
        // exact class with equal data are equal.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        MessageSection other = (MessageSection) o;
        return data != null ? data.equals(other.data) : other.data == null;
    }

    @Override
    public int hashCode() {
        return data != null ? data.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "MessageSection{data=" + data + "}";
    }
}
