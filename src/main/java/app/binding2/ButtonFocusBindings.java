/*
 * Data binding adapters that restyle a Button as it gains or loses focus by installing a focus
 * listener on it. Both adapters give the same focused look and differ only when focus leaves: the
 * first fills the background with the unfocused button color and white text, the second clears it
 * to transparent with its own unfocused text color. Nothing is changed at bind time, so the look
 * before the first focus change comes from the layout.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;

import androidx.databinding.BindingAdapter;

import com.nbcu.tve.bravotv.androidtv.R;

public class ButtonFocusBindings {

    @BindingAdapter("outOfPackageToggleButtonFocus")
    public static void bindOutOfPackageToggleButtonFocus(Button toggleButton, boolean state) {
        toggleButton.setOnFocusChangeListener(
                new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        // Both branches set background, text color and elevation, so each change
                        // fully overwrites the other state; leaving one out would keep the focused
                        // value after focus leaves.
                        if (hasFocus) {
                            toggleButton.setBackgroundColor(toggleButton.getResources().getColor(R.color.out_of_package_focused_button));
                            toggleButton.setTextColor(toggleButton.getResources().getColor(com.cylara.cpc.core.R.color.black));
                            // setElevation takes pixels, so 8 gives a smaller visible lift on
                            // denser screens.
                            toggleButton.setElevation(8f);
                        } else {
                            toggleButton.setBackgroundColor(toggleButton.getResources().getColor(R.color.out_of_package_unfocused_button));
                            toggleButton.setTextColor(toggleButton.getResources().getColor(com.cylara.cpc.core.R.color.white));
                            toggleButton.setElevation(0f);
                        }

                    }
                }
        );
    }


    @BindingAdapter("outOfPackageToggleButtonFocusTransparent")
    public static void bindOutOfPackageToggleButtonFocusTransparent(Button toggleButton, boolean state) {
        toggleButton.setOnFocusChangeListener(
                new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        if (hasFocus) {
                            toggleButton.setBackgroundColor(toggleButton.getResources().getColor(R.color.out_of_package_focused_button));
                            toggleButton.setTextColor(toggleButton.getResources().getColor(com.cylara.cpc.core.R.color.black));
                            toggleButton.setElevation(8f);
                        } else {
                            toggleButton.setBackgroundColor(toggleButton.getResources().getColor(com.cylara.cpc.core.R.color.transparent));
                            toggleButton.setTextColor(toggleButton.getResources().getColor(R.color.out_of_package_unfocused_text));
                            toggleButton.setElevation(0f);
                        }

                    }
                }
        );
    }
}
