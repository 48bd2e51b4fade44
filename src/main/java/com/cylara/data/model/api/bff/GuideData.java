/*
 * Serializable program guide payload read from JSON: a slot duration, a list of slot strings, a
 * start date, and lists of schedules and streams. Every field is read through Lombok getters, and
 * schedules is also public. Equality, hashing and text form compare all five fields by value, with
 * two nulls counting as equal.
 */
package com.cylara.data.model.api.bff;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import lombok.Getter;

@Getter
public class GuideData implements Serializable {

    @SerializedName("slotDuration")
    private int slotDuration;

    @SerializedName("slots")
    private List<String> slots;

    @SerializedName("start")
    private Date start;

    /**
     * This field is public, unlike the others, so callers can read or replace it directly as well
     * as through the getter.
     */
    @SerializedName("schedules")
    public List<GuideSchedule> schedules;

    @SerializedName("streams")
    private List<GuideStream> streams;

    protected boolean canEqual(Object other) {
        return other instanceof GuideData;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Comparing the exact class means a subclass instance never equals a GuideData, even when
        // all five fields match.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GuideData other = (GuideData) o;
        if (slotDuration != other.slotDuration) {
            return false;
        }
        if (slots != null ? !slots.equals(other.slots) : other.slots != null) {
            return false;
        }
        if (start != null ? !start.equals(other.start) : other.start != null) {
            return false;
        }
        if (schedules != null ? !schedules.equals(other.schedules) : other.schedules != null) {
            return false;
        }
        return streams != null ? streams.equals(other.streams) : other.streams == null;
    }

    @Override
    public int hashCode() {
        // slotDuration enters as the raw int, and int arithmetic wraps on overflow. For example,
        // slotDuration 30 with all other fields null gives 930, 28830, 893730, then 27705630.
        int result = slotDuration * 31;
        result = (result + (slots != null ? slots.hashCode() : 0)) * 31;
        result = (result + (start != null ? start.hashCode() : 0)) * 31;
        result = (result + (schedules != null ? schedules.hashCode() : 0)) * 31;
        return result + (streams != null ? streams.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "GuideData{slotDuration=" + slotDuration + ", slots=" + slots + ", start=" + start + ", schedules="
                + schedules + ", streams=" + streams + "}";
    }
}
