/*
 * Turns three agreement link strings inside the view's own text into clickable spans that report
 * to a LinkListener. Each constructor stores the context and runs init. init loads the link
 * typeface and colour, copies the current text into a builder, and marks the first match of each
 * link string. It then sets the builder back as the text and installs a span click movement
 * method.
 */
package com.cylara.commonui.widgets;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.cylara.commonui.ColorResources;
import com.cylara.commonui.StringResources;

import uk.co.chrisjenx.calligraphy.TypefaceUtils;

/**
 * TextView which makes the agreement link strings found in its text clickable.
 */

public class AgreementSpannableTextView extends AppCompatTextView {
    /**
     * Kept because init reads fonts, colours and strings through it; each constructor assigns it
     * before calling init.
     */
    Context context;
    private SpannableStringBuilder spannableText;
    private Typeface typeface;
    private LinkListener callback;
    private int linkColor;

    public AgreementSpannableTextView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public AgreementSpannableTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public AgreementSpannableTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    /**
     * Runs once per instance, so only text present at construction is scanned. In the attribute
     * constructors that is the text the superclass read from XML; text given later through setText
     * gets no links from this code.
     */
    private void init() {
        typeface = TypefaceUtils.load(
                context.getAssets(),
                "fonts/SourceSansPro-Regular.ttf");
        linkColor = getResources().getColor(ColorResources.settingsIconSelected);
        copyTextToBuilder();
        applyClickableSpans();
    }

    /**
     * The link on the desc_2 string calls onSecondLinkClick, desc_4 calls onFirstLinkClick and
     * desc_6 calls onThirdLinkClick; a click while no callback is set does nothing.
     */
    private void applyClickableSpans() {
        StyledLinkSpan privacySpan = new StyledLinkSpan(linkColor, typeface) {
            @Override
            public void onClick(View widget) {
                if (callback != null) callback.onSecondLinkClick();
            }
        };
        applySpan(spannableText, context.getString(StringResources.identity_registration_sign_up_checkbox_desc_2), privacySpan);

        StyledLinkSpan secondPrivacySpan = new StyledLinkSpan(linkColor, typeface) {
            @Override
            public void onClick(View widget) {
                if (callback != null) callback.onFirstLinkClick();

            }
        };
        applySpan(spannableText, context.getString(StringResources.identity_registration_sign_up_checkbox_desc_4), secondPrivacySpan);

        StyledLinkSpan termsSpan = new StyledLinkSpan(linkColor, typeface) {
            @Override
            public void onClick(View widget) {
                if (callback != null) callback.onThirdLinkClick();
            }
        };
        applySpan(spannableText, context.getString(StringResources.identity_registration_sign_up_checkbox_desc_6), termsSpan);

        setText(spannableText);
        setMovementMethod(new SpanClickMovement());
    }

    public void setCallback(LinkListener callback) {
        this.callback = callback;
    }

    private void copyTextToBuilder() {
        spannableText = new SpannableStringBuilder();
        spannableText.append(getText());
    }

    private void applySpan(SpannableStringBuilder applySpan, String textToApplySpan, ClickableSpan spanToApply) {
        if (applySpan.toString().contains(textToApplySpan)) {
            int linkNameStartIndex = applySpan.toString().indexOf(textToApplySpan);
            applySpan.setSpan(spanToApply,
                    linkNameStartIndex,
                    linkNameStartIndex + textToApplySpan.length(),
                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        }
    }

    public interface LinkListener {
        void onFirstLinkClick();

        void onSecondLinkClick();

        void onThirdLinkClick();
    }
}
