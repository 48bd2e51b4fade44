/*
 * Highlights a view while it has focus by giving it a translucent white background, and clears the
 * background to fully transparent when focus leaves.
 */
package com.cylara.nbctvapp.listener;

import android.graphics.Color;
import android.view.View;

import com.nbcu.tve.bravotv.androidtv.R;

public class FocusHighlightListener implements View.OnFocusChangeListener {

    @Override
    public void onFocusChange(View view, boolean b) {
        if (b) {
            view.setBackgroundResource(R.color.white30);
        } else {
            view.setBackgroundColor(Color.argb(0, 0, 0, 0));
        }
    }
}
