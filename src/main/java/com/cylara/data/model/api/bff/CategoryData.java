package com.cylara.data.model.api.bff;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

/**
 * Payload of a links selectable group: one tab label per section, in the same order, and the tab
 * shown first. Callers replace a lazy section in place once it is loaded, so the lists are the
 * deserialized ones, not copies.
 */
public class CategoryData implements Serializable {

    @SerializedName("itemLabelsTitle")
    private String itemLabelsTitle;

    @SerializedName("itemLabels")
    private List<String> itemLabels;

    @SerializedName("initiallySelected")
    private int initiallySelected;

    @SerializedName("sections")
    private List<BffSection> sections;

    @SerializedName("title")
    private String title;

    @SerializedName("optionalTitle")
    private String optionalTitle;

    public String getItemLabelsTitle() {
        return itemLabelsTitle;
    }

    public List<String> getItemLabels() {
        return itemLabels;
    }

    public int getInitiallySelected() {
        return initiallySelected;
    }

    public List<BffSection> getSections() {
        return sections;
    }

    public String getTitle() {
        return title;
    }

    public String getOptionalTitle() {
        return optionalTitle;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        CategoryData that = (CategoryData) o;
        return initiallySelected == that.initiallySelected
                && Objects.equals(itemLabelsTitle, that.itemLabelsTitle)
                && Objects.equals(itemLabels, that.itemLabels)
                && Objects.equals(sections, that.sections);
    }

    @Override
    public int hashCode() {
        return Objects.hash(itemLabelsTitle, itemLabels, initiallySelected, sections);
    }

    @Override
    public String toString() {
        return "CategoryData{itemLabelsTitle=" + itemLabelsTitle + ", itemLabels=" + itemLabels
                + ", initiallySelected=" + initiallySelected + ", sections=" + sections + "}";
    }
}
