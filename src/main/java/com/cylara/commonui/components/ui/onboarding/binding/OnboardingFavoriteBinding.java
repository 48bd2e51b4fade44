/*
 * Fills the onboarding favorites grid from a data-bound item list. The first call on a
 * RecyclerView creates its adapter with a single favorite binder, a grid sized by the all-shows
 * column count, and vertical tile spacing; later calls reuse that setup. A non-empty list replaces
 * the adapter's items, and the grid then replays a layout animation and fades in over 400 ms.
 */
package com.cylara.commonui.components.ui.onboarding.binding;

import app.resources3.AnimationIds;
import app.resources3.IntegerIds;

import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;

import androidx.databinding.BindingAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cylara.commonui.components.ui.allshows.helper.ShowsTilesVerticalSpaceItemDecoration;
import com.cylara.commonui.components.ui.onboarding.adapter.OnboardingFavoriteAdapter;
import com.cylara.data.model.api.bff.Item;
import com.cylara.data.model.api.bff.SeriesItem;

import java.util.List;

import events.EventHandler;
import adapter.ItemAdapter;

public class OnboardingFavoriteBinding {

    @SuppressWarnings("unchecked")
    @BindingAdapter(value = {"onboardingShowItems","favoriteListEventHandler"})
    public static void bindFavorites(RecyclerView view, List<Item> sections, EventHandler<SeriesItem> eventHandler) {
        // Any adapter already attached must be an ItemAdapter; null means this view is bound for
        // the first time, and the event handler is fixed at that point.
        ItemAdapter adapter = (ItemAdapter) view.getAdapter();
        if (adapter == null) {
            adapter = new ItemAdapter();
            adapter.addBinder(new OnboardingFavoriteAdapter(eventHandler));
            int spanCount = view.getContext().getResources().getInteger(IntegerIds.all_shows_grid_columns);
            view.setHasFixedSize(true);
            RecyclerView.LayoutManager layoutManager = new GridLayoutManager(view.getContext(), spanCount);
            view.setLayoutManager(layoutManager);
            view.addItemDecoration(new ShowsTilesVerticalSpaceItemDecoration());
            view.setAdapter(adapter);
        }

        if (sections != null) {
            // The adapter is notified only inside runEntranceAnimation, so a null or empty list
            // leaves the previous items shown and unrefreshed.
            if (sections.size() > 0) {
                adapter.setList(sections);
                runEntranceAnimation(view);
            }
        }
    }
    private static void runEntranceAnimation(RecyclerView view) {
        final LayoutAnimationController controller =
                AnimationUtils.loadLayoutAnimation(view.getContext(), AnimationIds.layout_animation_shows);
        view.setLayoutAnimation(controller);
        view.getAdapter().notifyDataSetChanged();
        view.scheduleLayoutAnimation();
        fadeIn(view);
    }

    private static void fadeIn(RecyclerView v) {
        // Alpha is set to 0 before animating, so each call starts the fade from fully transparent.
        v.setAlpha(0f);
        v.animate()
                .alpha(1f)
                .setInterpolator(new AccelerateDecelerateInterpolator())
                .setDuration(400)
                .start();
    }
}
