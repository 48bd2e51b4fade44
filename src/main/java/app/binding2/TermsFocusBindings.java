/*
 * Binds a focus listener to a terms row container that restyles three child views together: the
 * terms text, the update text and an arrow icon. With focus the row rises to elevation 4 with
 * black terms text, black50 update text and the black arrow drawable; without it, the texts return
 * to white tones, the white arrow comes back and elevation drops to 0.
 */
package app.binding2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;

import com.cylara.cpc.core.R;

public class TermsFocusBindings {

    /**
     * All three attributes are required together; the container's focus, not a child's, drives the
     * change, and the listener keeps the views passed at this bind.
     */
    @BindingAdapter({ "terms", "update", "arrow"})
    public static void bindTermsFocus(final ViewGroup container, final TextView textViewTerms, final TextView textViewUpdate
            , final ImageView imageViewArrow) {
        container.setOnFocusChangeListener(
                new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        if (hasFocus) {
                            container.setElevation(4f);
                            textViewTerms.setTextColor(textViewTerms.getResources().getColor(R.color.black));
                            textViewUpdate.setTextColor(textViewUpdate.getResources().getColor(com.nbcu.tve.bravotv.androidtv.R.color.black50));
                            imageViewArrow.setBackground(imageViewArrow.getResources().getDrawable(com.nbcu.tve.bravotv.androidtv.R.drawable.ic_circle_arrow_black));

                        } else {
                            container.setElevation(0f);
                            textViewTerms.setTextColor(textViewTerms.getResources().getColor(R.color.white));
                            textViewUpdate.setTextColor(textViewUpdate.getResources().getColor(com.nbcu.tve.bravotv.androidtv.R.color.white75));
                            imageViewArrow.setBackground(imageViewArrow.getResources().getDrawable(com.nbcu.tve.bravotv.androidtv.R.drawable.ic_icon_circle_arrow_white));
                        }

                    }
                }
        );
    }
}
