/*
 * Observable holder for one string id, settable only at construction or from this package.
 */
package com.cylara.logic.model;

import androidx.databinding.BaseObservable;

public class ListItem extends BaseObservable {

    String id;

    public ListItem() {}

    public String getId() {
        return id;
    }

    public ListItem(String id) {
        this.id = id;
    }
}
