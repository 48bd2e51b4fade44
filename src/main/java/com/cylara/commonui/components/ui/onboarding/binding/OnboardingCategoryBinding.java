/*
 * Fills the onboarding category grid through data binding. The first call on a RecyclerView builds
 * its adapter, grid layout and spacing decoration, and later calls reuse that adapter and only
 * swap in new items. When a section with items arrives, the grid replays a layout animation and
 * fades in.
 */
package com.cylara.commonui.components.ui.onboarding.binding;

import app.resources3.AnimationIds;
import app.resources3.DimenIds;
import app.resources3.IntegerIds;

import android.content.res.Resources;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;

import androidx.databinding.BindingAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cylara.commonui.components.ui.onboarding.adapter.OnboardingCategoryAdapter;
import com.cylara.commonui.widgets.GridSpacingItemDecoration;
import com.cylara.data.model.api.bff.BffSection;
import com.cylara.data.model.api.bff.CategoryItem;
import com.cylara.data.model.api.bff.ShelfSection;

import events.EventHandler;
import adapters.ItemAdapter2;

import app.animation3.NoOpScaleCallback;

public class OnboardingCategoryBinding {

    @SuppressWarnings("unchecked")
    @BindingAdapter(value = {"onboardingCategorySections", "categoryEventHandler"})
    public static void bindCategories(RecyclerView view, BffSection bffSection, EventHandler<CategoryItem> eventHandler) {
        // The cast requires that any adapter already on the view is an ItemAdapter2; a null
        // adapter marks the first binding of this view.
        ItemAdapter2 adapter = (ItemAdapter2) view.getAdapter();
        Resources resources = view.getContext().getResources();
        int spacing;
        int spanCount = resources.getInteger(IntegerIds.onboarding_categories_grid_columns);
        if (adapter == null) {
            adapter = new ItemAdapter2();
            adapter.setScaleCallback(new NoOpScaleCallback());
            RecyclerView.LayoutManager layoutManager = new GridLayoutManager(view.getContext(), spanCount);
            view.setLayoutManager(layoutManager);
            // The event handler is captured only here, so a different handler passed on a later
            // binding has no effect on the existing adapter.
            adapter.addItemBinder(new OnboardingCategoryAdapter(eventHandler));
            spacing = (int) view.getContext().getResources().getDimension(DimenIds.onboarding_category_spacing);
            GridSpacingItemDecoration decoration = new GridSpacingItemDecoration(spanCount, spacing, true);
            view.addItemDecoration(decoration);
            view.setAdapter(adapter);
        }
        if (bffSection != null) {
            // Any non-null section is cast to ShelfSection, so callers must pass that type; with
            // an empty item list the previous items stay and no animation runs.
            ShelfSection shelf = (ShelfSection) bffSection;
            if (shelf.getData().getItems().size() > 0) {
                adapter.setItems(shelf.getData().getItems());
                runEntranceAnimation(view);
            }
        }
        adapter.notifyDataSetChanged();
    }

    private static void runEntranceAnimation(RecyclerView view) {
        final LayoutAnimationController controller =
                AnimationUtils.loadLayoutAnimation(view.getContext(), AnimationIds.layout_animation_onboarding);
        view.setLayoutAnimation(controller);
        // Notifying before scheduleLayoutAnimation rebinds the children, so the freshly loaded
        // layout animation applies to them on the next layout pass.
        view.getAdapter().notifyDataSetChanged();
        view.scheduleLayoutAnimation();
        fadeIn(view);
    }

    private static void fadeIn(RecyclerView v) {
        v.setAlpha(0f);
        v.animate()
                .alpha(1f)
                .setInterpolator(new AccelerateDecelerateInterpolator())
                .setDuration(400)
                .start();
    }
}
