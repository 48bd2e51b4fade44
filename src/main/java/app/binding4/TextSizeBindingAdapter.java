package app.binding4;

import android.util.TypedValue;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;

/**
 * Sets a text size given in sp, as the caption settings keep it (CaptionSettings.FONT_SIZE_*), so
 * the previews show the size the user picks.
 */
public class TextSizeBindingAdapter {

    @BindingAdapter("textSizeSp")
    public static void setTextSize(TextView textView, int sizeSp) {
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
    }
}
