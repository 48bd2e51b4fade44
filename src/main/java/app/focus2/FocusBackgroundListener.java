/*
 * Sets the white30 colour resource as the background when the view gains focus, and a fully
 * transparent background when it loses focus.
 */
package app.focus2;

import android.graphics.Color;
import android.view.View;

import com.nbcu.tve.bravotv.androidtv.R;

public class FocusBackgroundListener implements View.OnFocusChangeListener {
    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            view.setBackgroundResource(R.color.white30);
        } else {
            view.setBackgroundColor(Color.argb(0, 0, 0, 0));
        }
    }
}
