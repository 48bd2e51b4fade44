/*
 * Sets a TextView's typeface to the light or regular font resource, loading it through
 * ResourcesCompat with the view's own context.
 */
package app.device3;

import android.graphics.Typeface;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import app.res4.FontResources;

/**
 * Applies custom fonts
 */

public class FontUtils {

	public static void applyLightFont(TextView view) {
		Typeface custom_font = ResourcesCompat.getFont(view.getContext(), FontResources.sourcesanspro_light);
		view.setTypeface(custom_font);
	}

	public static void applyRegularFont(TextView view) {
		Typeface custom_font = ResourcesCompat.getFont(view.getContext(), FontResources.sourcesanspro_regular);
		view.setTypeface(custom_font);
	}



}
