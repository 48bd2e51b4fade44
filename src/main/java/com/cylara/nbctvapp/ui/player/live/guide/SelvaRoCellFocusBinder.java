/*
 * Binding adapter that restyles a live-guide cell when it gains or loses focus. On focus it
 * highlights the background, shows the details block, switches the title color and hands the
 * cell's program item to the shared BffDataHolder. On blur it restores the plain background and
 * white title and hides the details.
 */
package com.cylara.nbctvapp.ui.player.live.guide;

import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.BindingAdapter;

import com.cylara.data.model.api.bff.GuideProgramItem;
import com.cylara.nbctvapp.ui.player.live.helper.BffDataHolder;
import com.nbcu.tve.bravotv.androidtv.R;

public class SelvaRoCellFocusBinder {

    /**
     * All five attributes must be set on the same view for data binding to call this adapter. The
     * view that carries them is the one that gets the listener.
     */
    @BindingAdapter({"updateViewsOnCellOnFocusChange", "dataContainer", "title", "programItem", "cellFocusChangeEvent"})
    public static void bindFocusChange(ConstraintLayout cell, View background,
                                       ConstraintLayout details, TextView title, GuideProgramItem programItem,
                                       BffDataHolder actionListener) {

        // ------------------------------------------------
// <editor-fold desc="| Cell Focus Changer">
// ------------------------------------------------

        cell.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // Resources are read from the cell inside the callback, so colors follow the
                // cell's current configuration.
                Resources resources = cell.getResources();
                if (b) {
                    background.setBackgroundColor(resources.getColor(R.color.live_guide_cell_selected_gray_light_background));
                    details.setVisibility(View.VISIBLE);
                    title.setTextColor(resources.getColor(R.color.live_guide_cell_focused_title));
                    // The holder is updated only on gaining focus, so after focus leaves it still
                    // holds the last focused program.
                    actionListener.setBffData(programItem);

                } else {
                    background.setBackgroundColor(resources.getColor(R.color.white13));
                    // GONE rather than INVISIBLE takes the details out of layout, so an unfocused
                    // cell collapses to its title row.
                    details.setVisibility(View.GONE);
                    title.setTextColor(resources.getColor(com.cylara.cpc.core.R.color.white));
                }
            }
        });

// </editor-fold>

    }
}
