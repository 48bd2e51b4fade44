package com.cylara.nbctvapp.ui.main.helper;

import android.view.View;

/**
 * Pairs a side-menu view with the item it stands for; both are fixed at construction.
 */
public class MenuItemView {
    private final View view;
    private final MenuItem2 menuItem;

    public MenuItemView(View view, MenuItem2 menuItem) {
        this.view = view;
        this.menuItem = menuItem;
    }

    public MenuItem2 getMenuItem() {
        return menuItem;
    }

    public View getView() {
        return view;
    }
}
