package com.cylara.commonui.components.ui.search.view;

/**
 * Interface to be implemented by {@link SearchFragment}
 */
public interface SearchView {

    /**
     * Operations the view model calls on the search screen.
     */
    void scrollToTop();
    default void showLoading() {}
    default void hideLoading() {}
    default boolean isSearchEnabled() { return true; }
    default boolean isTablet() { return false; }
    default void setTrackingEnabled(boolean value) {}
    boolean isNetworkAvailable();
    default void hideKeyboard() {}

    /**
     * The search results: what the view shows once a query succeeded, failed or was reset. A view
     * with nothing of its own to show keeps these empty.
     */
    default void onSearchSuccess() {}
    default void onSearchError() {}
    default void onSearchReset() {}

    /**
     * Whether further result pages load as the list scrolls.
     */
    default boolean isPaginationEnabled() { return true; }

    /**
     * Whether the query asks for highlighted matches.
     */
    default boolean getSearchFilter() { return false; }

    default boolean hasDataError() { return false; }

    /**
     * The TV screen's place in the menu and its search field focus.
     */
    default boolean isTopLevel() { return false; }
    default boolean isSearchRoot() { return false; }
    default void clearResults() {}
    default void clearSearchFocus() {}
    default void focusSearchField() {}
}
