/*
 * Immutable pair of a tab position and the Fragment shown for it; both are fixed at construction
 * and only read afterwards.
 */
package com.cylara.commonui.utils;

import androidx.fragment.app.Fragment;

public class FragmentTab {
    private final int index;
    private final Fragment fragment;

    public FragmentTab(int index, Fragment fragment) {
        this.index = index;
        this.fragment = fragment;
    }

    public int getIndex() {
        return index;
    }

    public Fragment getFragment() {
        return fragment;
    }
}
