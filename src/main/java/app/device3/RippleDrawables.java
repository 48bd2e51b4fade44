package app.device3;

import android.annotation.TargetApi;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;

/**
 * Class that provides methods for building Android Drawable classes such as ColorDrawables for dynamic ui creation.
 */

public class RippleDrawables {

	private static ColorDrawable colorDrawable(int color) {
		return new ColorDrawable(color);
	}

	private static GradientDrawable roundedColorDrawable(int color) {
		final GradientDrawable drawable = new GradientDrawable();
		drawable.setShape(GradientDrawable.OVAL);
		drawable.setColor(color);
		return drawable;
	}

	/**
	 * Method that creates a RippleDrawable over a ColorDrawable with a specific color.
	 *
	 * @param color color to create RippleDrawable
	 * @return RippleDrawable
	 */
	@TargetApi(21)
	public static RippleDrawable createRipple(int color) {
		// A null mask means the ripple is clipped by the content drawable, here a solid rectangle.
		return new RippleDrawable(createRippleColorStates(color), null, colorDrawable(color));
	}

	/**
	 * Every state maps to the same color, so the ripple color does not change between states.
	 */
	@TargetApi(21)
	private static ColorStateList createRippleColorStates(int color) {
		return new ColorStateList(
				new int[][]{
						new int[]{android.R.attr.state_pressed},
						new int[]{android.R.attr.state_focused},
						new int[]{android.R.attr.colorControlHighlight},
						new int[]{android.R.attr.state_activated},
						new int[]{}
				},
				new int[]{
						color,
						color,
						color,
						color,
						color
				}
		);

	}


	/**
	 * Method that creates a RippleDrawable over an oval shape with a specific color.
	 *
	 * @param color color to create RippleDrawable
	 * @return RippleDrawable
	 */
	@TargetApi(21)
	public static RippleDrawable createRippleWithShape(int color) {
		// The oval content drawable bounds the ripple, which gives a circular effect.
		return new RippleDrawable(createRippleColorStates(color), null, roundedColorDrawable(color));
	}
}
