/*
 * Keeps a copy of the discovery items with an observable current position and the last real page.
 * A position of -1 is stored in the observable but leaves lastPagePosition as it was.
 * incrementPosition advances from that last real page, so paging resumes after a cleared position.
 */
package com.cylara.commonui.components.ui.discovery.helper;

import androidx.databinding.ObservableInt;

import com.cylara.data.model.api.bff.Item;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.logging.Log2;

/**
 * Holds the discovery items together with the current and the last page position.
 */
public class DiscoveryData implements Serializable {
    private final ArrayList<Item> items = new ArrayList<>();
    private ObservableInt position = new ObservableInt();
    private int lastPagePosition;

    public DiscoveryData(List<Item> items, int position) {
        Log2.debug("DiscoveryData", "Robin : DiscoveryData created : %s", position);
        // The items are copied into this object's own list, so later changes to the caller's list
        // do not reach it.
        this.items.clear();
        this.items.addAll(items);
        setPosition(position);
    }

    public ArrayList<Item> getItems() {
        return items;
    }

    public int getLastPagePosition() {
        return lastPagePosition;
    }

    public ObservableInt getPosition() {
        return position;
    }

    public void incrementPosition() {
        Log2.debug("DiscoveryData", "Robin : incrementPosition : %s : %s", position.get(), lastPagePosition);
        // The pre-increment updates lastPagePosition first and publishes the new value; for
        // example setPosition(3), then setPosition(-1), then incrementPosition gives position 4.
        position.set(++lastPagePosition);
    }

    public void setPosition(int position) {
        this.position.set(position);
        // -1 marks no page, so it is kept out of lastPagePosition.
        if (position != -1) {
            lastPagePosition = position;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        DiscoveryData that = (DiscoveryData) o;

        if (lastPagePosition != that.lastPagePosition) return false;
        if (!items.equals(that.items)) return false;
        return position != null ? position.equals(that.position) : that.position == null;
    }

    @Override
    public int hashCode() {
        int result = items.hashCode();
        result = 31 * result + (position != null ? position.hashCode() : 0);
        result = 31 * result + lastPagePosition;
        return result;
    }

    @Override
    public String toString() {
        return "DiscoveryData{" +
                "items=" + items +
                ", position=" + position +
                ", lastPagePosition=" + lastPagePosition +
                '}';
    }
}
