/*
 * Holds the menu's event stream in a MutableLiveData. Each method sets one MenuEvent for
 * observers, and getMenuEvents exposes the stream as read-only LiveData. All writes use setValue,
 * so every method must be called on the main thread.
 */
package app.dralerel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

public class MenuEventSource {
    /**
     * Keeps only the latest event, so observers that subscribe later receive just that one.
     */
    private MutableLiveData<MenuEvent> eventData = new MutableLiveData<>();

    public void collapseMenu() {
        eventData.setValue(MenuEvent.COLLAPSE_MENU);
    }

    public void collapseMenuShowMvpdLogo() {
        eventData.setValue(MenuEvent.COLLAPSE_MENU_SHOW_MVPD_LGOO);
    }

    public void focusContent() {
        eventData.setValue(MenuEvent.FOCUS_CONTENT);
    }

    public void focusMenu() {
        eventData.setValue(MenuEvent.FOCUS_MENU);
    }

    /**
     * EXPAND_MENU stands in while no event has been set yet, which matches the state restoreMenu
     * returns to.
     */
    public MenuEvent getCurrentEvent() {
        if (eventData.getValue() == null) {
            return MenuEvent.EXPAND_MENU;
        }
        return eventData.getValue();
    }

    public LiveData<MenuEvent> getMenuEvents() {
        return eventData;
    }

    public void expandMenu() {
        eventData.setValue(MenuEvent.EXPAND_MENU);
    }

    public void hideMenu() {
        eventData.setValue(MenuEvent.HIDE_MENU);
    }

    public void performMenuClick() {
        eventData.setValue(MenuEvent.PERFORM_MENU_CLICK);
    }

    public void showMenu() {
        eventData.setValue(MenuEvent.SHOW_MENU);
    }

    /**
     * Brings a hidden or collapsed menu back as it is shown on entry: expanded.
     */
    public void restoreMenu() {
        eventData.setValue(MenuEvent.EXPAND_MENU);
    }

    public void clearSecondaryTitle() {
        eventData.setValue(MenuEvent.CLEAR_SECONDARY_TITLE);
    }

    /**
     * Sets any event, including ones that have no method of their own, such as HOME_REPLAY or the
     * title events.
     */
    public void postEvent(MenuEvent homeReplay) {
        eventData.setValue(homeReplay);
    }
}
