package com.cylara.logic.model;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import app.resources3.BR;

/**
 * One step tab of the provider sign-in screen: its number and name, and whether it is the
 * selected tab. The authentication view model keeps three and selects one at a time; the tab
 * bindings rebind the selection when it changes.
 */
public class AuthProviderModel extends BaseObservable {

    private final String name;
    private final int number;
    private boolean selected;

    public AuthProviderModel(String name, int number, boolean selected) {
        this.name = name;
        this.number = number;
        this.selected = selected;
    }

    @Bindable
    public String getName() {
        return name;
    }

    /** The number as the tab's badge shows it. */
    @Bindable
    public String getNumber() {
        return String.valueOf(number);
    }

    @Bindable
    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
        notifyPropertyChanged(BR.selected);
    }
}
