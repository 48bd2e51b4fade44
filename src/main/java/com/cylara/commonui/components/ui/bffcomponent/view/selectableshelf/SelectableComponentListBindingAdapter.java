/*
 * Binds a tabbed group of shelves to one horizontal RecyclerView: each tab label selects one
 * section of a LinksSection, and the list shows that section's items. The first bind builds the
 * ItemAdapter, binds the initial section and then creates the tabs; later binds only rebind the
 * section. bindSection records which section each adapter last asked for and fills the list at
 * once for a loaded shelf. For a lazy shelf it starts a one-item fetch, whose late result is
 * dropped if another tab was chosen meanwhile. The selected season is static state shared by every
 * use of this class.
 */
package com.cylara.commonui.components.ui.bffcomponent.view.selectableshelf;

import app.resources3.IntegerIds;
import resources.ResourceIds;
import app.resources3.ResourceIds2;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.cylara.commonui.components.ui.bffcomponent.adapter.SeriesItemTypeAdapter;
import com.cylara.commonui.components.ui.bffcomponent.adapter.VideoItemTypeAdapter;
import com.cylara.commonui.components.ui.bffcomponent.viewmodel.BffViewModel;
import com.cylara.data.model.api.bff.Item;
import com.cylara.data.model.api.bff.BffSection;
import com.cylara.data.model.api.bff.ShelfSection;
import com.cylara.data.model.api.bff.Page;
import com.cylara.data.model.api.bff.PageData;
import com.cylara.data.model.api.bff.LazyShelfSection;
import com.cylara.data.model.api.bff.LinksSection;

import app.analytics.AnalyticsTracker;

import logging.ErrorLogger;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import adapter.ItemAdapter;

import app.config5.ScreenUtils;
import app.config5.ListUtils;

import app.util.functional.ValueConsumer;

public class SelectableComponentListBindingAdapter {
	/**
	 * Set from the first available season when tabs are built, then replaced by the tab label
	 * whenever a tab is selected in a group titled Episodes.
	 */
	private static String selectedSeason;

	/**
	 * Section index most recently bound into each adapter, so a late lazy shelf result only
	 * updates the list while its section is still the selected one.
	 */
	private static final Map<ItemAdapter<Item>, Integer> requestedSections = new WeakHashMap<>();

	/**
	 * Compares by value after unboxing; an adapter with no recorded section never matches.
	 */
	private static boolean isRequestedSection(ItemAdapter<Item> adapter, int sectionIndex) {
		Integer requested = requestedSections.get(adapter);
		return requested != null && requested == sectionIndex;
	}

	static String getSelectedSeason() {
		return selectedSeason;
	}

	/**
	 * Returns early when the links section or its data is missing. Null sections are removed from
	 * the end backwards so earlier indices stay valid, and the label at the same index goes too,
	 * keeping tab i paired with section i. A RecyclerView without an adapter gets one here, and
	 * tabs are added only on that first bind, so rebinding does not duplicate them.
	 */
	@SuppressWarnings("unchecked")
	@BindingAdapter({ "bffViewModel", "linksSelectableGroupSection", "tabLayout",
					  "pageData" }) public static void bindSelectableComponentList(RecyclerView recyclerView, final BffViewModel bffViewModel,
																				   final LinksSection linksSection, final TabLayout tabLayout,
																				   final PageData pageData) {
		if (null == linksSection || linksSection.getData() == null) {
			return;
		}
		ItemAdapter<Item> adapter = (ItemAdapter<Item>) recyclerView.getAdapter();
		List<BffSection> sections = linksSection.getData().getSections();
		//HERE WE NEED TO REMOVE ANY NULL ELEMENTS FROM THE LIST AT THE CORRESPONDING INDEX
		//Added this to remove any elements if the content itself is NULL
		for (int index = sections.size() - 1; index >= 0; index--) {
			if (null == sections.get(index)) {
				//make sure to remove both the section and labels
				ErrorLogger.warn("CONTENT IS NULL for selected group sections at index: " + index);
				sections.remove(index);
				linksSection.getData().getItemLabels().remove(index);
			}
		}

		if (adapter == null) {
			adapter = new ItemAdapter<>();
			adapter.addBinder(new SeriesItemTypeAdapter(bffViewModel.getSeriesTiles()));
			adapter.addBinder(new VideoItemTypeAdapter(bffViewModel.getVideoTiles(), bffViewModel));
			adapter.setHasStableIds(true);
			bindSection(linksSection, tabLayout, linksSection.getData().getInitiallySelected(), adapter, bffViewModel, recyclerView, false);
			recyclerView.setAdapter(adapter);
			recyclerView.setHasFixedSize(true);
			recyclerView.setNestedScrollingEnabled(false);
			recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.HORIZONTAL, false));
			setUpTabs(bffViewModel, adapter, tabLayout, linksSection, pageData, recyclerView);
		} else {
			bindSection(linksSection, tabLayout, linksSection.getData().getInitiallySelected(), adapter, bffViewModel, recyclerView, false);
		}
	}

	/**
	 * Widens the tab layout to screen width minus an integer offset, then treats its first child
	 * as the strip holding the tab views. Each tab gets the configured minimum width, loses its
	 * horizontal padding and gets the spacing as its right margin; these integer values are used
	 * as pixels.
	 */
	public static void styleTabs(TabLayout tabLayout) {
		tabLayout.getLayoutParams().width = ScreenUtils.getScreenWidth(tabLayout.getContext()) -
				tabLayout.getContext().getResources().getInteger(IntegerIds.bff_selectable_tabs_offset);
		final View tabParent = tabLayout.getChildAt(0);
		if (tabParent instanceof ViewGroup) {
			final ViewGroup vg = (ViewGroup) tabParent;
			final int tabChildCount = vg.getChildCount();
			for (int i = 0; i < tabChildCount; i++) {
				final View tabView = vg.getChildAt(i);
				tabView.setMinimumWidth(tabLayout.getContext().getResources().getInteger(IntegerIds.bff_selectable_tabs_min_width));
				tabView.setPadding(0, tabView.getPaddingTop(), 0, tabView.getPaddingBottom());
				if (tabView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
					((ViewGroup.MarginLayoutParams) tabView.getLayoutParams()).rightMargin =
							tabLayout.getContext().getResources().getInteger(IntegerIds.bff_selectable_tabs_spacing);
				}
			}
		}
	}

	/**
	 * For a group titled Episodes in any case, label 2 becomes Season 2; any other title keeps the
	 * label unchanged.
	 */
	private static String buildTabLabel(String title, String label) {
		if ("Episodes".equalsIgnoreCase(title)) {
			return "Season " + label;
		}
		return label;
	}

	/**
	 * Prefers the tab already selected in the layout over the index passed in, as long as tabs
	 * exist and that position is below the section count. On the first bind no tabs exist yet, so
	 * the initially selected index is used.
	 */
	private static int resolveSelectedTab(TabLayout tabLayout, int selectedIndex, int sectionCount) {
		if (tabLayout.getTabCount() > 0 && tabLayout.getSelectedTabPosition() < sectionCount) {
			return tabLayout.getSelectedTabPosition();
		}
		return selectedIndex;
	}

	/**
	 * Fetches the lazy section and takes only its first emission. The loaded shelf always replaces
	 * the lazy entry in the section list, so a later bind of that index reads it directly. The
	 * adapter is refilled, and scrolled to the start when asked, only if this index is still the
	 * one recorded for the adapter. A failed fetch empties the list under the same condition.
	 */
	@SuppressLint("CheckResult") private static void loadLazyShelf(final LinksSection linksSection, final int sectionIndex,
																   final ItemAdapter<Item> adapter, BffViewModel bffViewModel,
																   final RecyclerView recyclerView, final boolean scrollToTop) {
		LazyShelfSection lazyShelfSection = (LazyShelfSection) linksSection.getData().getSections().get(sectionIndex);
		bffViewModel.fetchVideosSection(lazyShelfSection.getLazyShelfSectionData()).take(1L)
				.subscribe(new ValueConsumer<BffSection>() {
					@Override public void accept(BffSection bffSection) {
						ShelfSection shelfSection = (ShelfSection) bffSection;
						shelfSection.getData().setItems(ListUtils.filterNonNull(shelfSection.getData().getItems()));
						applyShelfAnalytics(shelfSection, linksSection.getAnalyticsData().getPosition());
						//Record the loaded section into the links section list
						linksSection.getData().getSections().set(sectionIndex, shelfSection);
						if (!isRequestedSection(adapter, sectionIndex)) {
							return;
						}
						adapter.setList(shelfSection.getData().getItems());
						if (scrollToTop) {
							recyclerView.scrollToPosition(0);
						}
					}
				}, new ValueConsumer<Throwable>() {
					@Override public void accept(Throwable throwable) {
						ErrorLogger.error(throwable.toString());
						if (isRequestedSection(adapter, sectionIndex)) {
							adapter.setList(new ArrayList<Item>());
						}
					}
				});
	}

	/**
	 * The requested index is recorded before either branch so a lazy load started here can check
	 * it later. A shelf has its null items filtered out, gets analytics data and is shown at once.
	 * A lazy shelf is loaded in the background, and other component types leave the list as it
	 * was. The tab is selected last so the strip matches the section.
	 */
	private static void bindSection(final LinksSection linksSection, final TabLayout tabLayout, int selectedIndex,
									final ItemAdapter<Item> adapter, BffViewModel bffViewModel, final RecyclerView recyclerView,
									final boolean scrollToTop) {
		final int position = resolveSelectedTab(tabLayout, selectedIndex, linksSection.getData().getSections().size());
		requestedSections.put(adapter, position);
		BffSection section = linksSection.getData().getSections().get(position);
		if (section.getComponent() == BffSection.SectionComponent.SHELF) {
			ShelfSection shelfSection = (ShelfSection) section;
			shelfSection.getData().setItems(ListUtils.filterNonNull(shelfSection.getData().getItems()));
			applyShelfAnalytics(shelfSection, linksSection.getAnalyticsData().getPosition());
			adapter.setList(shelfSection.getData().getItems());
			if (scrollToTop) {
				recyclerView.scrollToPosition(0);
			}
		} else if (section.getComponent() == BffSection.SectionComponent.LAZY_SHELF) {
			loadLazyShelf(linksSection, position, adapter, bffViewModel, recyclerView, scrollToTop);
		}

		selectTab(tabLayout, position);
	}

	/**
	 * The tab layout may be null. An already selected tab is left alone, so a call coming from
	 * onTabSelected does not select it again.
	 */
	private static void selectTab(TabLayout tabLayout, final int position) {
		if (null == tabLayout) {
			return;
		}
		TabLayout.Tab tab = tabLayout.getTabAt(position);
		if (null != tab && !tab.isSelected()) {
			tab.select();
		}
	}

	/**
	 * Every shelf in the group takes the group's position. Items get their index within the list
	 * and a link to the shelf's analytics data; null items are skipped but still count toward
	 * later indices.
	 */
	private static void applyShelfAnalytics(ShelfSection shelfSection, int position) {
		shelfSection.getAnalyticsData().setPosition(position);
		if (shelfSection.getData() == null) {
			return;
		}
		shelfSection.getAnalyticsData().setTitle(shelfSection.getShelfAnalytics().getListTitle());
		if (shelfSection.getData().getItems() == null) {
			return;
		}
		for (int itemPosition = 0; itemPosition < shelfSection.getData().getItems().size(); itemPosition++) {
			if (shelfSection.getData().getItems().get(itemPosition) != null) {
				shelfSection.getData().getItems().get(itemPosition).getAnalyticsData().setPositionIndex(itemPosition);
				shelfSection.getData().getItems().get(itemPosition).getAnalyticsData().setParentAnalyticsData(shelfSection.getAnalyticsData());
			}
		}
	}

	/**
	 * The page data's light primary color wins; otherwise the color from the page held in the view
	 * model's live data is used, and with neither the indicator keeps its current color.
	 */
	private static void applyTabIndicatorColor(TabLayout tabLayout, PageData pageData, BffViewModel bffViewModel) {
		final Page page = (Page) bffViewModel.getPageLiveData().getValue();
		if (pageData != null && pageData.getLightPrimaryColor() != null) {
			tabLayout.setSelectedTabIndicatorColor(pageData.getLightPrimaryColor().getColor());
		} else if (page != null && page.getPageMetaData() != null && page.getPageMetaData().getLightPrimaryColor() != null) {
			tabLayout.setSelectedTabIndicatorColor(page.getPageMetaData().getLightPrimaryColor().getColor());
		}
	}

	/**
	 * Adds one tab per label with the custom tab view; only the initially selected one is
	 * activated and added as selected. The listener is attached after the tabs, so that initial
	 * selection triggers no bind or analytics event. pageData must be non-null here.
	 */
	private static void setUpTabs(final BffViewModel bffViewModel, final ItemAdapter<Item> adapter, final TabLayout tabLayout,
								  final LinksSection linksSection, final PageData pageData, final RecyclerView recyclerView) {
		final List<String> labels = linksSection.getData().getItemLabels();

		// Add Tabs to tabLayout
		for (int i = 0; i < labels.size(); i++) {
			TabLayout.Tab tab = tabLayout.newTab().setCustomView(ResourceIds2.bff_selectable_component_tab_item_view);
			((TextView) tab.getCustomView().findViewById(ResourceIds.tab_title)).setText(labels.get(i));
			if (i == linksSection.getData().getInitiallySelected()) {
				// Only the initially selected tab starts activated.
				// onTabSelected and onTabUnselected take over the flag after that.
				tab.getCustomView().setActivated(true);
			}

			tabLayout.addTab(tab, i == linksSection.getData().getInitiallySelected());
		}

		styleTabs(tabLayout);
		// Set up indicator color
		applyTabIndicatorColor(tabLayout, pageData, bffViewModel);
		selectedSeason = (pageData.getAvailableSeasons() != null && !pageData.getAvailableSeasons().isEmpty()) ?
				pageData.getAvailableSeasons().get(0) :
				null;

		// Add tabs change handle listener
		tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
			// Marks the tab active, updates the season only for an Episodes group, logs the click
			// with the built label, then binds the chosen section and scrolls the list back to its
			// start.
			@Override public void onTabSelected(final TabLayout.Tab tab) {
				if (tab.getCustomView() != null) {
					//Immediate UI update
					tab.getCustomView().setActivated(true);
					//Update analytics data
					String currentTitle = linksSection.getData().getTitle();
					selectedSeason = "Episodes".equalsIgnoreCase(currentTitle) ? labels.get(tab.getPosition()) : getSelectedSeason();
					String label = buildTabLabel(currentTitle, labels.get(tab.getPosition()));
					AnalyticsTracker.logSignUpClick(tab.getCustomView().getContext(), label, pageData.getShortTitle(), getSelectedSeason(),
							pageData.getBrandDisplayTitle(), null);
				}
				bindSection(linksSection, tabLayout, tab.getPosition(), adapter, bffViewModel, recyclerView, true);
			}

			// Clears the activated flag set by onTabSelected or by the initial setup.
			@Override public void onTabUnselected(TabLayout.Tab tab) {
				if (tab.getCustomView() != null) {
					tab.getCustomView().setActivated(false);
				}
			}

			@Override public void onTabReselected(TabLayout.Tab tab) {

			}
		});
	}
}
