/*
 * Binding adapters for a password field. A click listener on a toggle view flips the field between
 * masked and plain text, and swaps the show/hide label and icons. An ASCII-only input filter is
 * installed every time the password style is applied. Other adapters announce strength and gauge
 * changes to accessibility services when the status is an Announce, and colour the strength label
 * and each gauge row. The toggle reads the field's transformation method and the label's text
 * separately. The two stay in step only if the field starts masked and the label starts with the
 * show text.
 */
package com.cylara.commonui.components.ui.authentication.adapter;

import app.resources3.ColorIds;
import app.resources3.DrawableIds;
import app.resources3.FontIds;
import app.resources3.StringResources;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.BindingAdapter;

import com.cylara.commonui.components.ui.authentication.announcer.PasswordAnnouncerStatus;

import app.config5.StringUtils;

public class PasswordBindingAdapter {
    /**
     * A single static transformation instance, shared by every password field these adapters
     * style.
     */
    private static final PasswordTransformationMethod passwordTransformation = new PasswordTransformationMethod();
    /**
     * A shared filter instance that hands each edit to filterInput.
     */
    private static final InputFilter passwordInputFilter = (source, start, end, dest, dstart, dend) -> filterInput(source, start, end, dest, dstart, dend);

    @BindingAdapter({"togglePasswordVisibility", "showPassWordTextView","showPassWordImageView", "hidePasswordImageView"})
    public static void bindPasswordToggle(View toggleButton,
                                   EditText passwordEditText,
                                   TextView showPassWordTextView,
                                   AppCompatImageView showPasswordImageView,
                                   AppCompatImageView hidePasswordImageView) {
        // Only registers the listener. All the work happens on each click, based on the views'
        // state at that moment.
        toggleButton.setOnClickListener(view -> togglePasswordVisibility(passwordEditText,
                showPassWordTextView, showPasswordImageView, hidePasswordImageView, view));
    }

    @BindingAdapter("passwordStrengthAnnounce")
    public static void announcePasswordStrength(@NonNull View view, PasswordAnnouncerStatus status) {
        // Any status other than Announce does nothing. For example, Announce with true produces
        // the strength prefix string, a space, then the strong string.
        if (status instanceof PasswordAnnouncerStatus.Announce) {
            final boolean isStrongPassword = ((PasswordAnnouncerStatus.Announce) status).getValue();
            final String passwordStrengthText = view.getResources().getString(isStrongPassword ?
                    StringResources.password_strength_strong : StringResources.password_strength_weak);
            final String announcement = view.getResources().getString(StringResources.password_strength)
                    + " " + passwordStrengthText;
            view.announceForAccessibility(announcement);
        }
    }

    @BindingAdapter("gaugeAnnouncementChecked")
    public static void announceGaugeChecked(@NonNull TextView textView, PasswordAnnouncerStatus status) {
        if (status instanceof PasswordAnnouncerStatus.Announce) {
            final boolean isChecked = ((PasswordAnnouncerStatus.Announce) status).getValue();
            final String gauge = textView.getResources().getString(isChecked ? StringResources.checked : StringResources.unchecked);
            // The checked or unchecked word comes first, followed by the gauge's own current text.
            final String announcement = gauge + " " + textView.getText();
            textView.announceForAccessibility(announcement);
        }
    }

    @BindingAdapter("gaugeAnnouncementError")
    public static void announceGaugeError(@NonNull TextView textView, PasswordAnnouncerStatus status) {
        if (status instanceof PasswordAnnouncerStatus.Announce) {
            final boolean isError = ((PasswordAnnouncerStatus.Announce) status).getValue();
            // The show-error or hide-error word comes first, followed by the gauge's own current
            // text.
            final String errorGaugeString = textView.getResources().getString(isError ? StringResources.show_error : StringResources.hide_error);
            final String announcement = errorGaugeString + " " + textView.getText();
            textView.announceForAccessibility(announcement);
        }
    }

    @BindingAdapter("isPasswordStrong")
    public static void setPasswordStrength(@NonNull TextView label, boolean isStrongPassword) {
        // The label's text and colour are both chosen from the same flag, so they always agree.
        label.setText(label.getResources().getString(isStrongPassword ?
                StringResources.password_strength_strong : StringResources.password_strength_weak));
        label.setTextColor(label.getResources().getColor(isStrongPassword ?
                ColorIds.password_validator_strong : ColorIds.password_validator_weak));
    }

    @BindingAdapter({"gaugeCheckImageView", "isGaugeValid", "postSubmitError"})
    public static void setGaugeCheckState(@NonNull TextView gaugeTextView, AppCompatImageView gaugeImageView, boolean isGaugeValid, boolean isPostSubmitError) {
        // There are three outcomes. A valid gauge gets the valid icon in black, whatever the
        // submit state. An invalid gauge before submit gets the plain invalid icon in black45. An
        // invalid gauge after a failed submit gets the red invalid icon in error red.
        int resourceId = DrawableIds.ic_valid;
        int textColor = ColorIds.black;
        if (isPostSubmitError && !isGaugeValid) {
            resourceId = DrawableIds.ic_invalid_red;
            textColor = ColorIds.identity_error_red;
        } else if (!isGaugeValid) {
            textColor = ColorIds.black45;
            resourceId = DrawableIds.ic_invalid;
        }
        gaugeImageView.setImageResource(resourceId);
        gaugeTextView.setTextColor(gaugeTextView.getResources().getColor(textColor));
    }

    private static boolean isShowPasswordText(TextView showPassWordTextView) {
        // The toggle's current state is taken from the label. It counts as "show" only when the
        // text exactly equals the show-password string.
        return showPassWordTextView.getText().toString().equals(showPassWordTextView.getResources().getString(StringResources.identity_show_password));
    }

    private static void togglePasswordVisibility(EditText passwordEditText,
                                          TextView showPassWordTextView,
                                          AppCompatImageView showPasswordImageView,
                                          AppCompatImageView hidePasswordImageView,
                                          View view) {
        // A non-null transformation means the text is masked, so clearing it reveals the text. A
        // null one means the text is revealed, so the shared masking is put back.
        if (passwordEditText.getTransformationMethod() != null) {
            applyPasswordStyle(passwordEditText,null);
        } else {
            applyPasswordStyle(passwordEditText,passwordTransformation);
        }
        updateToggleState(showPassWordTextView, showPasswordImageView, hidePasswordImageView);
    }

    /**
     * If canEncodeAscii rejects the inserted chunk, the whole chunk is replaced by an empty
     * string. A paste with any rejected character therefore inserts nothing. Otherwise the source
     * is kept as it is.
     */
    private static CharSequence filterInput(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        if (!StringUtils.canEncodeAscii(source)) {
            return "";
        }
        return source;
    }

    @BindingAdapter("setCustomPasswordStyle")
    public static void setCustomPasswordStyle(EditText passwordEditText,boolean resetSelection) {
        // Sets the initial masked state together with the font and the input filter.
        applyPasswordStyle(passwordEditText,passwordTransformation);
    }

    /**
     * Called for both masking and unmasking, so the font, filter and cursor position are reapplied
     * on every toggle.
     */
    private static void applyPasswordStyle(EditText passwordEditText,PasswordTransformationMethod transformationMethod) {
        passwordEditText.setTransformationMethod(transformationMethod);
        passwordEditText.setTypeface(ResourcesCompat.getFont(passwordEditText.getContext(),  FontIds.sourcesanspro_regular));
        // setFilters replaces the whole filter array, so any filters set on the field elsewhere
        // are dropped and only the ASCII filter remains.
        passwordEditText.setFilters(new InputFilter[]{passwordInputFilter});
        // Moves the cursor to the end of the text after the display changes.
        passwordEditText.setSelection(passwordEditText.length());
    }

    private static void updateToggleState(TextView showPassWordTextView,
                                          AppCompatImageView showPasswordImageView,
                                          AppCompatImageView hidePasswordImageView) {
        // The label and the two icons are swapped together, so only one icon is visible at a time.
        if (isShowPasswordText(showPassWordTextView)) {
            showPassWordTextView.setText(StringResources.identity_hide_password);
            showPasswordImageView.setVisibility(View.GONE);
            hidePasswordImageView.setVisibility(View.VISIBLE);
        } else {
            showPassWordTextView.setText(StringResources.identity_show_password);
            showPasswordImageView.setVisibility(View.VISIBLE);
            hidePasswordImageView.setVisibility(View.GONE);
        }
    }
}
