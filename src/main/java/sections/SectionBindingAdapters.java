/*
 * Binding adapters that turn a LinksSection, a group of sections with one label each, into a tab
 * strip above one horizontal item list. bindLinksSelectableGroup removes null sections and their
 * labels. On the first bind it creates the adapter with series and video binders, builds one tab
 * per label and wires the tab listeners; later binds only refresh the content. bindSections picks
 * the tab to show, preferring the tab layout's current selection, and fills the adapter straight
 * from a SHELF or, for a LAZY_SHELF, through loadLazyShelf. The view model's end position records
 * the tab last requested, so a late fetch result for another tab is stored but not shown.
 */
package sections;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.bff.binding.SeriesBinder;

import com.google.android.material.tabs.TabLayout;
import com.cylara.commonui.components.ui.bffcomponent.viewmodel.BffViewModel;
import com.cylara.commonui.widgets.CustomTabLayout;
import com.cylara.data.model.api.bff.BffSection;
import com.cylara.data.model.api.bff.Item;
import com.cylara.data.model.api.bff.LazyShelfSection;
import com.cylara.data.model.api.bff.LazyShelfSectionData;
import com.cylara.data.model.api.bff.LinksSection;
import com.cylara.data.model.api.bff.ShelfSection;
import com.cylara.nbctvapp.utils.ExtraSpaceLinearLayoutManger;
import com.cylara.nbctvapp.widget.gridview.HorizontalRecyclerView;
import com.nbcu.tve.bravotv.androidtv.R;

import java.util.List;

import app.config5.ListUtils;
import app.config5.MainThreadRunner;
import app.core.manager.LaunchDarklyManager2;
import app.util.functional.ValueConsumer;
import adapter.SectionsAdapter;
import logging.ErrorLogger;
import gardatix.coordinator.Coordinator;

public class SectionBindingAdapters {

    @BindingAdapter({"bffViewModel", "linksSelectableGroupSection", "tabLayout", "gardatixCoordinator"})
    public static void bindLinksSelectableGroup(HorizontalRecyclerView recyclerView,
        BffViewModel viewModel, LinksSection selectableGroup, CustomTabLayout tabLayout,
        Coordinator coordinator) {

        // With no group or no group data, nothing is rebound and the recycler keeps its current
        // content.
        if (selectableGroup != null && selectableGroup.getData() != null) {

            // The cast is unchecked; a recycler holding another adapter type fails with
            // ClassCastException here.
            SectionsAdapter<Item> adapter = (SectionsAdapter<Item>) recyclerView.getAdapter();
            List<BffSection> sections = selectableGroup.getData().getSections();

            // Null sections are removed together with their labels; iterating in reverse keeps the indices valid
            for (int i = sections.size() - 1; i >= 0; i--) {
                if (sections.get(i) == null) {
                    ErrorLogger.log("CONTENT IS NULL for selected group sections at index: " + i);
                    sections.remove(i);
                    // Labels are removed at the same index as their sections, which keeps the two
                    // lists parallel so that tab i later shows section i.
                    selectableGroup.getData().getItemLabels().remove(i);
                }
            }

            // A missing adapter marks the first bind for this recycler; tabs and listeners are
            // added only in this branch, so rebinding never duplicates them.
            if (adapter == null) {
                adapter = new SectionsAdapter<>();

                SeriesBinder seriesBinder = new SeriesBinder(viewModel.getSeriesTiles(), null, null, false);
                VideoItemBinder videoItemBinder = new VideoItemBinder(viewModel.getVideoTiles(), coordinator, LaunchDarklyManager2.isPreviewVideoEnabled(), viewModel.getGradientBackgroundEvent(), viewModel);
                adapter.addBinder(seriesBinder);
                adapter.addBinder(videoItemBinder);

                adapter.setHasStableIds(true);
                // Tabs are added only afterwards by bindTabs, so unless the tab layout already
                // holds tabs, the initially selected index is kept. The selectTab call inside
                // bindSections finds no tab yet, which is why the selection is repeated once
                // bindTabs has run.
                bindSections(selectableGroup, selectableGroup.getData().getInitiallySelected(), adapter, recyclerView, viewModel, tabLayout, false);
                recyclerView.setAdapter(adapter);
                recyclerView.setHasFixedSize(true);
                adapter.setStartPosition(viewModel.getStartPosition());
                recyclerView.setLayoutManager(new ExtraSpaceLinearLayoutManger(recyclerView.getContext(), LinearLayoutManager.HORIZONTAL, false, 4000));
                bindTabs(viewModel, adapter, recyclerView, tabLayout, selectableGroup);
                selectTab(tabLayout, selectableGroup.getData().getInitiallySelected());
            } else {
                // Rebinds also pass the initially selected index, but clampTabPosition replaces it
                // with the tab currently selected, so the user's tab survives a rebind.
                bindSections(selectableGroup, selectableGroup.getData().getInitiallySelected(), adapter, recyclerView, viewModel, tabLayout, false);
            }
        }
    }

    /**
     * Assumes the tab layout's first child holds one view per tab in position order, and restyles
     * every TextView inside the view at this tab's position.
     */
    private static void setTabTypeface(TabLayout tabLayout, TabLayout.Tab tab, int typeFace) {

        ViewGroup vg = (ViewGroup) tabLayout.getChildAt(0);
        ViewGroup vgTab = (ViewGroup) vg.getChildAt(tab.getPosition());

        int tabChildCount = vgTab.getChildCount();
        for (int j = 0; j < tabChildCount; j++) {
            View tabViewChild = vgTab.getChildAt(j);
            if (tabViewChild instanceof TextView) {
                TextView tabTextView = (TextView) tabViewChild;
                // Deriving the new face from the current one changes only the style, bold or
                // normal, and keeps the font family.
                Typeface face = Typeface.create(tabTextView.getTypeface(), typeFace);
                tabTextView.setTypeface(face, typeFace);
            }
        }
    }

    /**
     * Public so it can be reused outside this class; it does nothing when the first child is not a
     * ViewGroup. The width and padding values are in pixels.
     */
    public static void styleTabs(TabLayout tabLayout) {
        View firstChild = tabLayout.getChildAt(0);
        if (firstChild instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup) firstChild;
            int tabCount = vg.getChildCount();
            for (int i = 0; i < tabCount; i++) {
                View child = vg.getChildAt(i);
                child.setMinimumWidth(40);
                child.setPadding(5, 1, 5, -24);
            }
        }
    }

    /**
     * Example: with 3 sections and tab 2 selected, 2 is returned. If pruning left only 2 sections,
     * the selected 2 is not below the count, so the given initial position is returned instead.
     */
    private static int clampTabPosition(CustomTabLayout tabLayout, int initialPosition, int count) {
        if (tabLayout.getTabCount() > 0 && tabLayout.getSelectedTabPosition() < count) {
            initialPosition = tabLayout.getSelectedTabPosition();
        }
        return initialPosition;
    }

    /**
     * Fetches the real shelf behind a lazy placeholder at the given position and shows it,
     * provided no other tab was requested in the meantime.
     */
    @SuppressLint("CheckResult")
    private static void loadLazyShelf(LinksSection group, int position, SectionsAdapter<Item> adapter, HorizontalRecyclerView recyclerView, BffViewModel viewModel, boolean scrollToTop) {
        LazyShelfSection lazySection = (LazyShelfSection) group.getData().getSections().get(position);
        LazyShelfSectionData lazySectionData = lazySection.getLazyShelfSectionData();
        // The request is recorded before the fetch starts, so a newer request for another tab can
        // overwrite it while this one is in flight.
        viewModel.getEndPosition().setValue(position);
        // take(1) keeps only the first emitted section; an error is logged and leaves the adapter
        // as it was.
        viewModel.fetchVideosSection(lazySectionData).take(1L).subscribe(new ValueConsumer<BffSection>() {
                @Override
                public void accept(BffSection bffSection) {
                    ShelfSection shelf = (ShelfSection) bffSection;
                    shelf.getData().setItems(ListUtils.filterNonNull(shelf.getData().getItems()));
                    bindShelfAnalytics(shelf, group.getAnalyticsData().getPosition());
                    // The fetched shelf replaces the placeholder in the group, so later binds of
                    // this tab take the SHELF branch and fetch nothing.
                    group.getData().getSections().set(position, shelf);
                    // Example: tab 1 is requested, then tab 2; when tab 1's result arrives the end
                    // position is 2, so the shelf is stored but the adapter keeps tab 2's items.
                    // Comparing through Integer.equals also handles a null end position.
                    if (!Integer.valueOf(position).equals(viewModel.getEndPosition().getValue())) {
                        return;
                    }
                    adapter.setItems(shelf.getData().getItems());
                    if (scrollToTop) {
                        recyclerView.scrollToPosition(0);
                    }
                }
            },
            error -> ErrorLogger.logError((Throwable) error));
    }

    private static void bindSections(final LinksSection group, final int initialPosition, SectionsAdapter<Item> adapter, HorizontalRecyclerView recyclerView, BffViewModel viewModel, final CustomTabLayout tabLayout, boolean scrollToTop) {

        // Prefer the tab that is already selected, if any
        int selectedTabPosition = clampTabPosition(tabLayout, initialPosition, group.getData().getSections().size());

        // Content that is null, has no component, or is of any component other than SHELF or
        // LAZY_SHELF leaves the adapter unchanged, though the tab is still selected.
        BffSection content = group.getData().getSections().get(selectedTabPosition);
        if (content != null && content.getComponent() != null) {
            if (content.getComponent() == BffSection.SectionComponent.SHELF) {
                if (scrollToTop)
                    recyclerView.scrollToPosition(0);
                ShelfSection shelf = (ShelfSection) content;
                // Null items are filtered before analytics indices are assigned, so each index
                // matches the item's place in the adapter.
                shelf.getData().setItems(ListUtils.filterNonNull(shelf.getData().getItems()));
                bindShelfAnalytics(shelf, group.getAnalyticsData().getPosition());
                // Setting the end position here also makes any lazy fetch still in flight for
                // another tab be stored but not shown when it lands.
                viewModel.getEndPosition().setValue(selectedTabPosition);
                adapter.setItems(shelf.getData().getItems());
            } else if (content.getComponent() == BffSection.SectionComponent.LAZY_SHELF) {
                loadLazyShelf(group, selectedTabPosition, adapter, recyclerView, viewModel, scrollToTop);
            }
        }
        selectTab(tabLayout, selectedTabPosition);
    }

    /**
     * A null tab layout is tolerated here. select runs only when the tab is not already selected,
     * because selecting a selected tab fires onTabReselected, which would schedule another rebind.
     */
    private static void selectTab(CustomTabLayout tabLayout, int selectedTabPosition) {
        if (tabLayout == null) {
            return;
        }
        tabLayout.setFocusedTab(selectedTabPosition);
        final TabLayout.Tab selectedTab = tabLayout.getTabAt(selectedTabPosition);
        if (selectedTab != null && !selectedTab.isSelected()) {
            selectedTab.select();
        }
    }

    /**
     * Writes the group's position into the shelf's analytics, takes the shelf title from its shelf
     * analytics, then gives each non-null item its index and a link to the shelf's analytics as
     * parent. VideoItemBinder later reads that parent.
     */
    private static void bindShelfAnalytics(ShelfSection shelf, int position) {
        // The position is set even when data is null; the title and the item links need data and
        // items.
        shelf.getAnalyticsData().setPosition(position);
        if (shelf.getData() == null) {
            return;
        }
        shelf.getAnalyticsData().setTitle(shelf.getShelfAnalytics().getListTitle());
        if (shelf.getData().getItems() == null) {
            return;
        }
        for (int i = 0; i < shelf.getData().getItems().size(); i++) {
            if (shelf.getData().getItems().get(i) != null) {
                shelf.getData().getItems().get(i).getAnalyticsData().setPositionIndex(i);
                shelf.getData().getItems().get(i).getAnalyticsData().setParentAnalyticsData(shelf.getAnalyticsData());
            }
        }
    }

    private static void bindTabs(final BffViewModel viewModel, final SectionsAdapter<Item> adapter , final HorizontalRecyclerView rc, final CustomTabLayout tabLayout, final LinksSection group) {
        List<String> labels = group.getData().getItemLabels();

        // Tabs are added in label order, so each tab's position equals its section's index.
        for (String label : labels) {
            tabLayout.addTab(tabLayout.newTab().setText(label));
        }

        styleTabs(tabLayout);
        tabLayout.setTabsSize(labels.size());
        // Unselected tabs use the white50 color and the selected tab uses white.
        tabLayout.setTabTextColors(tabLayout.getResources().getColor(R.color.white50), tabLayout.getResources().getColor(com.cylara.cpc.core.R.color.white));

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Only the selected tab's text is bold; unselecting restores normal weight.
                setTabTypeface(tabLayout, tab, Typeface.BOLD);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                setTabTypeface(tabLayout, tab, Typeface.NORMAL);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Rebind the reselected tab's section after a short delay
                MainThreadRunner.runOnMainThreadDelayed(100, () -> reselectTab(group, tab, adapter, rc, viewModel, tabLayout));

            }
        });
    }


    /**
     * Passes true for scrollToTop, so reselecting a tab returns the list to its start.
     * clampTabPosition will still prefer the currently selected tab over the given position.
     */
    private static void reselectTab(LinksSection group, TabLayout.Tab tab, SectionsAdapter adapter, HorizontalRecyclerView rc, BffViewModel viewModel, CustomTabLayout tabLayout) {
        bindSections(group, tab.getPosition(), adapter, rc, viewModel, tabLayout, true);
    }

}
