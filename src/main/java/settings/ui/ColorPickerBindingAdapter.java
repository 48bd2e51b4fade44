/*
 * Binding adapter that attaches a color-picker grid to a RecyclerView whenever its viewModel
 * attribute is set.
 */
package settings.ui;

import app.config5.ScreenUtils;
import app.resources3.DimenIds;

import androidx.databinding.BindingAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cylara.commonui.viewmodel.SettingsColorViewModel;
import com.cylara.commonui.widgets.GridSpacingItemDecoration;

public class ColorPickerBindingAdapter {
    @BindingAdapter(value = {"viewModel"})
    public static void setViewModel(RecyclerView recyclerView, SettingsColorViewModel viewModel) {
        // A null view model leaves the list unchanged; otherwise each call installs a fresh
        // adapter.
        if (viewModel != null) {
            ColorPickerAdapter adapter = new ColorPickerAdapter(viewModel);
            configureLayout(recyclerView);
            recyclerView.setAdapter(adapter);
        }
    }

    private static void configureLayout(RecyclerView recyclerView) {
        // Layout setup runs only while no layout manager exists, so repeated bindings do not stack
        // spacing decorations.
        if (recyclerView.getLayoutManager() == null) {
            int columns = ScreenUtils.isLandscape() ? 3 : 2;
            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), columns));
            // The dimension is truncated to whole pixels; for example, 12.6 becomes 12.
            int spacing = (int) recyclerView.getContext().getResources().getDimension(DimenIds.settings_detail_cc_color_picker_separation);
            recyclerView.addItemDecoration(new GridSpacingItemDecoration(columns, spacing, true));
        }
    }
}
