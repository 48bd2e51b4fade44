/*
 * Keeps an ordered list of navigation entries and one authentication flag that decides which
 * entries count as visible. getVisibleNavigationItems rebuilds the filtered list on every call.
 * For that reason the index-based methods (getItemIndexById, getVisibleItemByIdx,
 * selectIfAllowedByIdx) count positions in the visible list, not in the full list, and the same
 * index can point to another item after setAuthenticated or setIsVisible changes. Selection is
 * stored on each NavigationItem. Selecting by index clears the other visible entries only when the
 * target can be selected. NavigationItem keeps its fields package-private, so its Parcel wrapper
 * reads and writes them directly.
 */
package com.cylara.logic.model;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;

import app.config5.CollectionUtils;

public class NavigationItemCollection {

    /**
     * False until setAuthenticated is called, so entries marked onlyShowWhenAuthenticated start
     * out hidden.
     */
    private boolean isAuthenticated;

    private List<NavigationItem> navigationItems = new ArrayList<>();

    public void deselectAll() {
        for (NavigationItem navigationItem : getNavigationItems()) {
            navigationItem.deselect();
        }
    }

    /**
     * Searches the full list, so hidden entries are found too, and the first match wins; returns
     * null when no id matches.
     */
    public NavigationItem getById(String id) {
        for (NavigationItem navigationItem : getNavigationItems()) {
            if (navigationItem.getId().equals(id)) {
                return navigationItem;
            }
        }

        return null;
    }

    /**
     * Returns 0 when no visible entry has the id, which cannot be told apart from a match at the
     * first visible position.
     */
    public int getItemIndexById(String id) {
        List<NavigationItem> navigationItems = getVisibleNavigationItems();

        for (int i = 0; i < navigationItems.size(); i++) {
            if (navigationItems.get(i).getId().equals(id)) {
                return i;
            }
        }

        return 0;
    }

    public List<NavigationItem> getNavigationItems() {
        return navigationItems;
    }

    /**
     * Returns null for an index outside the visible list instead of throwing.
     */
    public NavigationItem getVisibleItemByIdx(int idx) {
        List<NavigationItem> visibleNavigationItems = getVisibleNavigationItems();

        if (CollectionUtils.isValidIndex(getVisibleNavigationItems(), idx)) {
            return visibleNavigationItems.get(idx);
        }

        return null;
    }

    public List<NavigationItem> getVisibleNavigationItems() {
        List<NavigationItem> visibleItems = new ArrayList<>();

        for (NavigationItem navigationItem : getNavigationItems()) {
            if (navigationItem.isAllowedToBeVisible(isAuthenticated)) {
                visibleItems.add(navigationItem);
            }
        }

        return visibleItems;
    }

    /**
     * Only the entry at idx is asked to select itself. If it is a fragment entry, it becomes
     * selected and every other visible entry is deselected. Otherwise its own selected flag is set
     * to false and the others keep their state. Hidden entries are never touched. For example,
     * with visible [A (fragment), B (not fragment)] and idx 1, B is set unselected, A is left as
     * it was, and B is returned. The final get throws for an idx outside the visible list.
     */
    public NavigationItem selectIfAllowedByIdx(int idx) {
        List<NavigationItem> visibleNavigationItems = getVisibleNavigationItems();

        boolean isAllowedToSelect = false;

        for (int i = 0; i < visibleNavigationItems.size(); i++) {
            if (i == idx) {
                isAllowedToSelect = visibleNavigationItems.get(i).selectIfAllowed();
            }
        }

        if (isAllowedToSelect) {
            for (int i = 0; i < visibleNavigationItems.size(); i++) {
                if (i != idx) {
                    visibleNavigationItems.get(i).deselect();
                }
            }
        }

        return visibleNavigationItems.get(idx);
    }

    public void setAuthenticated(boolean authenticated) {
        isAuthenticated = authenticated;
    }

    @Parcel
    public static class NavigationItem {

        String className;

        boolean isFragment;

        boolean isVisible;

        boolean isSelected;

        boolean onlyShowWhenAuthenticated;

        boolean onlyShowWhenNotAuthenticated;

        String id;

        String title;

        int iconOffResourceId;

        int iconOnResourceId;

        String translationId;

        String iconOff;

        String iconOn;

        public NavigationItem() {

        }

        public void deselect() {
            setIsSelected(false);
        }

        public Class getClazz() {
            try {
                return Class.forName(className);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();

                return null;
            }
        }

        public String getIconOff() {
            return iconOff;
        }

        public int getIconOffResourceId() {
            return iconOffResourceId;
        }

        public String getIconOn() {
            return iconOn;
        }

        public int getIconOnResourceId() {
            return iconOnResourceId;
        }

        public String getId() {
            return id;
        }

        public boolean getIsFragment() {
            return isFragment;
        }

        public boolean getIsSelected() {
            return isSelected;
        }

        public boolean getIsVisible() {
            return isVisible;
        }

        public String getTitle() {
            return title;
        }

        public String getTranslationId() {
            return translationId;
        }

        public boolean hasClassName() {
            return !TextUtils.isEmpty(className);
        }

        /**
         * An entry shows only if isVisible is true and the authentication rule passes. The rule
         * passes when the flag matching the current state is set, or when neither flag is set. For
         * example, onlyShowWhenAuthenticated with isAuthenticated false gives false. With both
         * flags set, the entry passes in either state.
         */
        public boolean isAllowedToBeVisible(boolean isAuthenticated) {
            boolean hasValidAuthentication;

            if (onlyShowWhenAuthenticated && isAuthenticated) {
                hasValidAuthentication = true;
            } else if (onlyShowWhenNotAuthenticated && !isAuthenticated) {
                hasValidAuthentication = true;
            } else if (!onlyShowWhenAuthenticated && !onlyShowWhenNotAuthenticated) {
                hasValidAuthentication = true;
            } else {
                hasValidAuthentication = false;
            }

            return hasValidAuthentication && isVisible;
        }

        /**
         * Only entries that open a fragment can be selected.
         */
        public boolean isAllowedToSelect() {
            return isFragment;
        }

        /**
         * Writes the result into isSelected, so an entry that cannot be selected is actively set
         * unselected rather than left as it was.
         */
        public boolean selectIfAllowed() {
            boolean isAllowedToSelect = isAllowedToSelect();

            setIsSelected(isAllowedToSelect);

            return isAllowedToSelect;
        }

        public void setIconOffResourceId(int iconOffResourceId) {
            this.iconOffResourceId = iconOffResourceId;
        }

        public void setIconOnResourceId(int iconOnResourceId) {
            this.iconOnResourceId = iconOnResourceId;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIsSelected(boolean isSelected) {
            this.isSelected = isSelected;
        }

        public void setIsVisible(boolean isVisible) {
            this.isVisible = isVisible;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        @Override
        public String toString() {
            return "NavigationItem{" +
                "id='" + id + '\'' +
                ", title='" + title + '\'' +
                ", className='" + className + '\'' +
                ", isFragment=" + isFragment +
                ", isSelected=" + isSelected +
                ", isVisible=" + isVisible +
                '}';
        }
    }

}
