/*
 * Hooks a ViewPager up to its sliding tab strip through data binding, except on TV-like devices,
 * where nothing is done. The tabs are colored and spread across the width on phones. They are then
 * attached to the pager, and the pager moves to the page that the hosting activity reports as
 * selected.
 */
package com.cylara.commonui.components.ui.bffcomponent.view.selectableshelf;

import resources.AppResources;

import androidx.databinding.BindingAdapter;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.cylara.commonui.components.base.activity.ToolbarBindingActivity;
import com.cylara.commonui.components.ui.bffcomponent.viewmodel.BffViewModel;
import com.cylara.commonui.widgets.tabview.SlidingTabLayout;
import com.cylara.data.model.api.bff.CategoryData;

import app.config5.DeviceType;

public class SelectableComponentListViewPagerBindingAdapter {

	@BindingAdapter({ "bffViewModel", "selectableComponentList", "fragmentManager", "slidingTabLayout",
					  "onPageChangeListener" }) public static void bindViewPager(final ViewPager viewPager, final BffViewModel bffViewModel,
																					 final CategoryData category, FragmentManager fragmentManager,
																					 final SlidingTabLayout slidingTabLayout,
																					 final ViewPager.OnPageChangeListener listener) {
		if (DeviceType.getInstance().isTvLikeType()) {
			return;
		}
		styleSlidingTabs(slidingTabLayout, viewPager);
		attachViewPager(slidingTabLayout, viewPager, listener);
	}

	/**
	 * Needs the pager's adapter, like attachViewPager, and returns quietly without it. The device
	 * check leaves tabs unspread on tablets; TV-like devices never reach here.
	 */
	private static void styleSlidingTabs(SlidingTabLayout tabs, ViewPager viewPager) {
		if (tabs == null || viewPager == null || viewPager.getAdapter() == null) {
			return;
		}
		tabs.setColorStateList(viewPager.getContext().getResources().getColorStateList(AppResources.sliding_tab_strip));
		tabs.setStripColor(viewPager.getContext().getResources().getColor(AppResources.colorPrimaryDark));
		tabs.setDividerColors(new int[] { viewPager.getContext().getResources().getColor(AppResources.colorPrimaryDark) });

		if (!(DeviceType.getInstance().isTabletType() || DeviceType.getInstance().isTvLikeType())) {
			tabs.setSpreadTabs(true);
		}
	}

	/**
	 * Removing the listener before adding it keeps rebinding from registering it twice. The
	 * pager's context must be a ToolbarBindingActivity, since the cast fails otherwise.
	 */
	private static void attachViewPager(SlidingTabLayout tabs, ViewPager viewPager,
										ViewPager.OnPageChangeListener onPageChangeListener) {
		if (viewPager == null || tabs == null || viewPager.getAdapter() == null) {
			return;
		}
		tabs.setViewPager(viewPager);
		viewPager.removeOnPageChangeListener(onPageChangeListener);
		viewPager.addOnPageChangeListener(onPageChangeListener);
		viewPager.setCurrentItem(((ToolbarBindingActivity) viewPager.getContext()).getSelectedPage());
	}
}
