/*
 * Pairs a menu view with its MenuItemKey so code can find the key that goes with a view.
 */
package app.dralerel;

import android.view.View;

public class MenuItemHolder {
    private final View view;
    private final MenuItemKey menuItem;

    public MenuItemHolder(View view, MenuItemKey menuItem) {
        this.view = view;
        this.menuItem = menuItem;
    }

    public MenuItemKey getMenuItem() {
        return menuItem;
    }

    public View getView() {
        return view;
    }
}
