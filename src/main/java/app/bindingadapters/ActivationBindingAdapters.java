/*
 * Lets layouts set a view's activated state through the bind:activated attribute.
 */
package app.bindingadapters;

import android.view.View;

import androidx.databinding.BindingAdapter;

public class ActivationBindingAdapters {


    @BindingAdapter(value = "bind:activated")
    public static void setViewActivated(View view, boolean activated) {
        view.setActivated(activated);
    }
}
