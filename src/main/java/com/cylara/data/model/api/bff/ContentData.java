/*
 * Carries the two text rows of a message section, and compares, hashes and prints them as a value.
 */
package com.cylara.data.model.api.bff;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

/**
 * Payload of a message section: the two text rows it shows.
 */
public class ContentData implements Serializable {

    @SerializedName("textRow1")
    private String textRow1;

    @SerializedName("textRow2")
    private String textRow2;

    public String getTextRow1() {
        return textRow1;
    }

    public String getTextRow2() {
        return textRow2;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ContentData that = (ContentData) o;
        // Either row may be null; Objects.equals makes null equal only to null, so two payloads
        // with no text at all are equal.
        return Objects.equals(textRow1, that.textRow1) && Objects.equals(textRow2, that.textRow2);
    }

    @Override
    public int hashCode() {
        // Uses the same two rows as equals, so equal payloads always hash alike.
        return Objects.hash(textRow1, textRow2);
    }

    @Override
    public String toString() {
        return "ContentData{textRow1=" + textRow1 + ", textRow2=" + textRow2 + "}";
    }
}
