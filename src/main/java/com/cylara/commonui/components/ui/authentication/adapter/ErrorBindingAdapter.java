/*
 * Binding adapters that show validation errors on the sign-in screens. One adapter rebuilds a
 * numbered list of error messages inside a LinearLayout. Others swap a checkbox drawable, switch a
 * TextInputLayout's error state, and fill a header with either a pluralised error count or a ready
 * message. Two private helpers are shared: one builds a styled error TextView, and one sets a
 * title and makes a screen-reader announcement only when the text changes.
 */
package com.cylara.commonui.components.ui.authentication.adapter;

import app.resources3.ColorIds;
import app.resources3.DrawableIds;
import app.resources3.FontIds;
import app.resources3.StringIds;
import app.resources3.StringResources;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.BindingAdapter;

import com.google.android.material.textfield.TextInputLayout;

import java.util.List;

public class ErrorBindingAdapter {

    /**
     * Each call returns a new, unattached TextView in the regular font and the error red colour,
     * sized MATCH_PARENT both ways. The caller must add it to a parent.
     */
    private static TextView createErrorTextView(@NonNull final Context context) {
        TextView textView = new TextView(context);
        final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        textView.setLayoutParams(layoutParams);
        textView.setTypeface(ResourcesCompat.getFont(context, FontIds.sourcesanspro_regular));
        textView.setTextColor(context.getResources().getColor(ColorIds.identity_error_red));
        return textView;
    }

    private static void setTextAndAnnounce(TextView textView, @NonNull final String text) {
        // Announces the text only when it differs from the current one
        if (!text.contentEquals(textView.getText())) {
            textView.announceForAccessibility(text);
        }
        // The text is set after the comparison above. Setting it first would make the new and
        // current text always equal, so nothing would ever be announced.
        textView.setText(text);
    }

    @BindingAdapter("showErrorSummary")
    public static void showErrorSummary(LinearLayout errorSummaryLayout,
                                        @Nullable List<String> errors) {
        // Old children are removed first, so a repeat binding rebuilds the list instead of adding
        // to the previous one. A null or empty list therefore leaves the layout empty.
        errorSummaryLayout.removeAllViews();
        if (errors != null && !errors.isEmpty()) {
            TextView titleLabel = createErrorTextView (errorSummaryLayout.getContext());
            titleLabel.setTypeface(ResourcesCompat.getFont(errorSummaryLayout.getContext(), FontIds.sourcesanspro_semibold));
            // The count is passed twice: once to pick the plural form and once as the format
            // argument for the number shown.
            String errorTitle =
                    errorSummaryLayout.getResources().getQuantityString(StringIds.identity_error_summary_title,
                            errors.size(),
                            errors.size());
            titleLabel.setText(errorTitle);
            errorSummaryLayout.addView(titleLabel);
            // Numbering starts at 1. For example, errors ["A", "B"] give the lines "1. A" and "2.
            // B".
            int count = 1;
            // Gathers the title and every numbered line, each followed by a newline, into one
            // description. A screen reader then reads the summary as a single block, e.g.
            // "title\n1. A\n2. B\n".
            StringBuilder contentDescription = new StringBuilder(errorTitle).append("\n");
            for (String str : errors) {
                TextView textLabel = createErrorTextView(errorSummaryLayout.getContext());
                String text = String.format("%d. %s", count, str);
                textLabel.setText(text);
                errorSummaryLayout.addView(textLabel);
                contentDescription.append(text).append("\n");
                count++;
            }
            errorSummaryLayout.setContentDescription(contentDescription);
            errorSummaryLayout.setVisibility(View.VISIBLE);
        } else {
            // For a null or empty list the layout is hidden and its old description is cleared, so
            // no stale errors are read out.
            errorSummaryLayout.setVisibility(View.GONE);
            errorSummaryLayout.setContentDescription(null);
        }
    }

    @BindingAdapter("setErrorBackground")
    public static void setErrorBackground(CheckBox checkBox, boolean isError) {
        // Selects the error checkbox drawable when isError is true and the normal one when it is
        // false.
        checkBox.setButtonDrawable(isError ? DrawableIds.auth_flow_checkbox_error : DrawableIds.auth_flow_checkbox);
    }

    @BindingAdapter("setError")
    public static void setError(TextInputLayout textInputLayout, boolean isError) {
        // With isError true, the literal "Error" text is set and error display is turned on. With
        // false, the text is cleared and error display is turned off.
        textInputLayout.setError(isError ? "Error" : "");
        textInputLayout.setErrorEnabled(isError);
    }

    /**
     * Data binding calls this only when all three attributes are set on the layout. The title
     * TextView is passed in as a bound view reference.
     */
    @BindingAdapter({"errorsHeaderTitle", "errorsCount", "errorsHeaderVisible"})
    public static void bindErrorsHeader(LinearLayout errorsLayout,
                                        TextView title,
                                        int errorsCount,
                                        boolean isVisible) {
        // When the header is hidden, the count is ignored and the title text stays unchanged.
        if (isVisible) {
            errorsLayout.setVisibility(View.VISIBLE);
            int bg;
            // Any positive count shows the pluralised summary in red on the error background; for
            // example, 3 gives the plural form with 3. Zero or a negative count shows the ready
            // string on the normal background.
            if (errorsCount > 0) {
                // title for errors
                ErrorBindingAdapter.setTextAndAnnounce(title,
                        title.getResources().getQuantityString(StringIds.identity_error_summary_title,
                                errorsCount,
                                errorsCount));
                title.setTextColor(title.getResources().getColor(ColorIds.identity_error_red));
                errorsLayout.setVisibility(View.VISIBLE);
                bg = title.getResources().getColor(ColorIds.identity_peacock_error_bg);
            } else {
                // OK ready message
                setTextAndAnnounce(title,
                        title.getResources().getString(StringResources.identity_error_summary_title_ready));
                title.setTextColor(title.getResources().getColor(ColorIds.identity_error_none));
                bg = title.getResources().getColor(ColorIds.identity_peacock_bg);
            }
            // The background is applied once, after either branch has picked its colour.
            errorsLayout.setBackgroundColor(bg);
        } else {
            errorsLayout.setVisibility(View.GONE);
        }
    }
}
