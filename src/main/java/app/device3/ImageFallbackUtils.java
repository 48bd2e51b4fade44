/*
 * Returns one of three fallback drawables, picked at random, using the resources of the given
 * image view.
 */
package app.device3;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.core.content.res.ResourcesCompat;

import java.util.Random;

/**
 * Class image helper functions
 */
public class ImageFallbackUtils {

	public static Drawable randomFallbackDrawable(ImageView imageView) {
		// nextInt(3) yields 0, 1 or 2, one value for each case below.
		int resource = new Random().nextInt(3);
		Resources resources = imageView.getResources();
		// fallback01 is loaded first so the variable is already set before the switch runs.
		Drawable drawable = ResourcesCompat.getDrawable(resources, DrawableIds.fallback01, null);
		switch (resource) {
			case 0:
				drawable = ResourcesCompat.getDrawable(imageView.getResources(), DrawableIds.fallback01, null);
				break;
			case 1:
				drawable = ResourcesCompat.getDrawable(imageView.getResources(), DrawableIds.fallback02, null);
				break;
			case 2:
				drawable = ResourcesCompat.getDrawable(imageView.getResources(), DrawableIds.fallback03, null);
				break;
			default:
				break;
		}
		return drawable;
	}
}
