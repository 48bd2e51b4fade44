/*
 * Immutable pairing of a Fragment with the tab index it is shown under, both set once in the
 * constructor.
 */
package app.device3;

import androidx.fragment.app.Fragment;

public class PagerItem {

	private final int tabIndex;
	private final Fragment fragment;

	public PagerItem(int tabIndex, Fragment fragment) {
		this.tabIndex =tabIndex;
		this.fragment = fragment;
	}

	public int getTabIndex() {
		return tabIndex;
	}

	public Fragment getFragment() {
		return fragment;
	}
}
