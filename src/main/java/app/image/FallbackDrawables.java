/*
 * Picks one of three fallback drawables at random for an image view.
 */
package app.image;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import app.resources18.DrawableIds;

public class FallbackDrawables {

    public static Drawable getFallbackDrawable(ImageView imageView) {
        Drawable drawable = imageView.getResources().getDrawable(DrawableIds.fallback01);
        // Math.random is in [0, 1), so the index is 0, 1 or 2 with equal odds; for example 0.7
        // gives 2.1, cast to 2, which selects fallback03. The first assignment is what gets
        // returned if no case matches.
        switch ((int)(Math.random() * 3)) {
            case 0:
                drawable = imageView.getResources().getDrawable(DrawableIds.fallback01);
                break;
            case 1:
                drawable = imageView.getResources().getDrawable(DrawableIds.fallback02);
                break;
            case 2:
                drawable = imageView.getResources().getDrawable(DrawableIds.fallback03);
                break;
        }
        return drawable;
    }
}
