/*
 * Binds a focus listener to a guide cell that switches its look between focused and unfocused and
 * reports the focused program. On focus it lights the background, shows the detail container,
 * recolors the title and passes the program item to the SelectedItemHolder; on blur it reverts the
 * first three but leaves the holder alone, so the holder keeps the last focused program.
 */
package app.selvaro.binding;

import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.BindingAdapter;

import com.cylara.data.model.api.bff.GuideProgramItem;
import com.nbcu.tve.bravotv.androidtv.R;

import app.hdmi.SelectedItemHolder;

public class CellFocusBindings {
    /**
     * All five attributes must be set for this adapter to apply; cellFocusChangeEvent supplies the
     * holder.
     */
    @BindingAdapter({"updateViewsOnCellOnFocusChange", "dataContainer", "title", "programItem", "cellFocusChangeEvent"})
    public static void bindCellFocusChange(final ConstraintLayout cellLayout, final View cellBackground,
                                           final ConstraintLayout dataContainer, final TextView titleView,
                                           final GuideProgramItem programItem, final SelectedItemHolder selectedItemHolder) {

        cellLayout.setOnFocusChangeListener(
                new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        Resources r = cellLayout.getResources();
                        if (hasFocus) {
                            cellBackground.setBackgroundColor(r.getColor(R.color.live_guide_cell_selected_gray_light_background));
                            dataContainer.setVisibility(View.VISIBLE);
                            titleView.setTextColor(r.getColor(R.color.live_guide_cell_focused_title));
                            selectedItemHolder.setSelectedItem(programItem);
                        } else {
                            cellBackground.setBackgroundColor(r.getColor(R.color.white13));
                            // GONE frees the container's space, so the cell lays out without it
                            // while unfocused.
                            dataContainer.setVisibility(View.GONE);
                            titleView.setTextColor(r.getColor(com.cylara.cpc.core.R.color.white));
                        }

                    }
                }
        );
    }
}
