/*
 * Formats text for TextViews in five ways: rendering HTML, choosing between two font weights,
 * mixing fonts within one string, appending a bold upper-cased suffix, and turning Unix seconds
 * into a short US date.
 */
package app.binding4;

import android.graphics.Typeface;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.BindingAdapter;

import app.device3.SpannableUtils;
import app.resources3.FontIds;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TextBindings {

    @BindingAdapter("formatStringFromHtml")
    public static void setFormattedHtml(final TextView textView, final String htmlString) {
        // A null string leaves the current text unchanged instead of clearing it.
        if (htmlString != null) {
            textView.setText(Html.fromHtml(htmlString));
        }
    }

    @BindingAdapter("setFont")
    public static void setFontStyle(final TextView textView, final boolean isPrimary) {
        // True picks the light font, and false picks the extra-light one.
        textView.setTypeface(ResourcesCompat.getFont(textView.getContext(), isPrimary ? FontIds.sourcesanspro_light : FontIds.sourcesanspro_extra_light));
    }

    @BindingAdapter({"boldText", "fullText"})
    public static void setBoldText(final TextView textView, String genre, String formattedGenre) {
        // The bound "fullText" value is the whole string and "boldText" is the part to set apart.
        // SpannableUtils receives them in that order, followed by the light and regular fonts.
        textView.setText(SpannableUtils.buildTypefaceSpannable(formattedGenre, genre, ResourcesCompat.getFont(textView.getContext(), FontIds.sourcesanspro_light), ResourcesCompat.getFont(textView.getContext(), FontIds.sourcesanspro_regular)));
    }

    @BindingAdapter({"textWithSuffix", "boldAllCapsSuffix"})
    public static void setTextWithSuffix(final TextView textView, String text, String suffix) {
        // Both text and suffix must be non-null, since their lengths are read directly.
        Typeface tfLight = ResourcesCompat.getFont(textView.getContext(), FontIds.sourcesanspro_light);
        Typeface tfRegular = ResourcesCompat.getFont(textView.getContext(), FontIds.sourcesanspro_regular);

        SpannableString textSl = SpannableString.valueOf(text);
        textSl.setSpan(tfLight, 0, text.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        SpannableString bigAllCapsSl = SpannableString.valueOf(suffix.toUpperCase());
        bigAllCapsSl.setSpan(new StyleSpan(Typeface.BOLD), 0, suffix.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        bigAllCapsSl.setSpan(tfRegular, 0, suffix.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        // The text replaces whatever is already there, so binding twice shows it once.
        textView.setText(textSl);
        // A plain space separates the text from the suffix so the two styles do not run together.
        textView.append(" ");
        textView.append(bigAllCapsSl);
    }

    @BindingAdapter("unixTimeToDate")
    public static void setUnixTimeAsDate(final TextView textView, long unixTime) {
        // Seconds are multiplied by a long 1000 to get milliseconds, so large timestamps do not
        // overflow. The date is then formatted in the device's default time zone as
        // month/day/two-digit year.
        Date date = new Date(unixTime * 1000);
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yy", Locale.US);
        textView.setText(sdf.format(date));
    }

}
