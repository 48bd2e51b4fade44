package com.cylara.commonui.components.ui.search.view;

/**
 * Interface to be implemented by {@link SearchFragment}
 */
public interface SearchView {

    /**
     * Operations the view model calls on the search screen.
     */
    void scrollToTop();
    void showLoading();
    void hideLoading();
    boolean isSearchEnabled();
    boolean isTablet();
    void setTrackingEnabled(boolean value);
    boolean isNetworkAvailable();
    void hideKeyboard();
}
