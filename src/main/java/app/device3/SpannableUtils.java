/*
 * Builds styled text where the whole string uses one typeface and the first occurrence of a value
 * inside it uses a second typeface.
 */
package app.device3;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;

import typography.TypefaceSpan;

public class SpannableUtils {
	public static SpannableStringBuilder buildTypefaceSpannable(
			String name, String valueStr, Typeface typeface1, Typeface typeface2) {

		TypefaceSpan typefaceSpan1 = new TypefaceSpan(typeface1);
		TypefaceSpan typefaceSpan2 = new TypefaceSpan(typeface2);
		SpannableStringBuilder outputBuilder = new SpannableStringBuilder(name);
		// valueStr must occur in name. For example, name "Season 3" with valueStr "3" gives index
		// 7, so the second span covers range 7 to 8.
		int indexOfValue = name.indexOf(valueStr);

		// The first span covers the whole text, and the second is laid over the value's range.
		outputBuilder.setSpan(typefaceSpan1, 0, name.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
		outputBuilder.setSpan(typefaceSpan2, indexOfValue, indexOfValue + valueStr.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

		return outputBuilder;
	}
}
