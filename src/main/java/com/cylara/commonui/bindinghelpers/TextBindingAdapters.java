/*
 * Text-formatting binding adapters: rendering HTML, switching between font resources from FontIds,
 * building a header followed by an upper-cased bold suffix, and showing Unix seconds as an
 * MM/dd/yy date.
 */
package com.cylara.commonui.bindinghelpers;

import android.graphics.Typeface;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.BindingAdapter;

import com.cylara.commonui.FontIds;
import com.cylara.commonui.utils.FontSpanUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TextBindingAdapters {

  @BindingAdapter("formatStringFromHtml")
  public static void setFormattedHtml(TextView view, String formattedString) {
    // A null string leaves the previous text in place. The single-argument Html.fromHtml uses
    // legacy parsing mode.
    if (formattedString != null) {
      view.setText(Html.fromHtml(formattedString));
    }
  }

  @BindingAdapter("setFont")
  public static void setFontWeight(TextView textView, boolean isVisible) {
    // True selects the light font and false the extra-light one.
    textView.setTypeface(ResourcesCompat.getFont(textView.getContext(), isVisible ? FontIds.sourcesanspro_light : FontIds.sourcesanspro_extra_light));
  }

  @BindingAdapter(value = { "boldText", "fullText" })
  public static void setBoldText(TextView textView, String boldText, String fullText) {
    // The part named bold gets the light font and the rest gets the regular font. FontSpanUtils
    // decides which ranges of fullText receive which.
    Typeface boldFont = ResourcesCompat.getFont(textView.getContext(), FontIds.sourcesanspro_light);
    Typeface normalFont = ResourcesCompat.getFont(textView.getContext(), FontIds.sourcesanspro_regular);

    textView.setText(FontSpanUtils.buildMixedFont(fullText, boldText, boldFont, normalFont));
  }

  @BindingAdapter(value = { "textWithSuffix", "boldAllCapsSuffix" })
  public static void setTextWithBoldSuffix(TextView textView, String headerText, String suffix) {
    Typeface normalFont = ResourcesCompat.getFont(textView.getContext(), FontIds.sourcesanspro_light);
    Typeface boldFont = ResourcesCompat.getFont(textView.getContext(), FontIds.sourcesanspro_regular);

    SpannableString spannableHeader = SpannableString.valueOf(headerText);
    // The header span covers the whole header text, starting at index 0.
    spannableHeader.setSpan(normalFont, 0, headerText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

    // Only the suffix is upper-cased. Its bold style span and its font span both run from 0 to the
    // suffix's original length.
    SpannableString spannableSuffix = SpannableString.valueOf(suffix.toUpperCase());
    spannableSuffix.setSpan(new StyleSpan(Typeface.BOLD), 0, suffix.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
    spannableSuffix.setSpan(boldFont, 0, suffix.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

    // The header replaces the text already present, so a rebind does not repeat it.
    textView.setText(spannableHeader);
    // A single space separates header and suffix, and append keeps the spans already set.
    textView.append(" ");
    textView.append(spannableSuffix);
  }

  @BindingAdapter("unixTimeToDate")
  public static void setUnixTimeAsDate(TextView textView, long unixSeconds) {
    // Seconds become milliseconds in long arithmetic. For example, 86400 is 1970-01-02 00:00 UTC
    // and prints as 01/02/70 when the default time zone is UTC. The formatter sets no zone, so the
    // device zone applies.
    Date date = new Date(unixSeconds * 1000L);
    // Locale.US keeps the MM/dd/yy output independent of the device language.
    SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yy", Locale.US);
    textView.setText(sdf.format(date));
  }
}
