/*
 * Turns phrases of its own text into clickable spans, each running a ClickableAgreement action. At
 * construction it copies the current text into spannableText. A subclass init then passes its
 * agreements to setClickableSpanToStringBuilder, which spans each phrase it finds, records that
 * agreement and writes the styled text back. bindClickListener offers a whole-view tap alternative
 * that is built from the same recorded agreements.
 */
package com.cylara.commonui.widgets.spannabletextview

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import com.cylara.commonui.widgets.LinkMovementHandler
import com.cylara.commonui.widgets.TypefaceClickableSpan
import app.resources3.ColorIds
import app.resources3.FontIds
import app.resources3.StringResources

abstract class SpannableTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * Holds only the agreements whose phrase was found, in the order they were passed in.
     */
    private val agreements: MutableList<ClickableAgreement> = mutableListOf()
    private var spannableText: SpannableStringBuilder? = null
    /**
     * If the font is missing, construction fails with IllegalStateException.
     */
    private var typeface: Typeface = ResourcesCompat.getFont(context, FontIds.sourcesanspro_regular)
        ?: error("R.font.source_sans_pro not found")
    private var textColor: Int = resources.getColor(ColorIds.settingsIconSelected)

    init {
        init()
    }

    // public API

    fun bindClickListener(isEnabled: Boolean) {
        // isEnabled is the value captured when bindClickListener was called, not the view's
        // enabled state. With exactly one recorded agreement, a tap runs it directly. Otherwise a
        // dialog lists each agreement's phrase, and picking one runs the agreement at that index.
        // With no agreements, the dialog shows no items and offers only cancel.
        setOnClickListener {
            if (!isEnabled) {
                return@setOnClickListener
            } else if (agreements.size == 1) {
                agreements[0].action()
                return@setOnClickListener
            }
            AlertDialog.Builder(context)
                .setTitle(StringResources.accessibility_links)
                .setNegativeButton(StringResources.accessibility_cancel) { dialogInterface, _ ->
                    dialogInterface?.dismiss()
                }
                .setItems(agreements.map { context?.resources?.getString(it.resourceId) }
                    .filterNotNull()
                    .toTypedArray()) { _, which ->
                    agreements[which].action()
                }
                .create()
                .show()
        }
    }

    // internal api

    internal fun setClickableSpanToStringBuilder(agreements: List<ClickableAgreement>) {
        // This must run after init so that spannableText already holds the text. Each agreement is
        // matched on its own.
        agreements.forEach(::setClickableAgreement)
        text = spannableText
        movementMethod = LinkMovementHandler()
    }

    // Private

    private fun init() {
        // This runs after the AppCompatTextView constructor has applied any text from the
        // attributes, so the copy includes text set in XML.
        spannableText = SpannableStringBuilder().apply { append(text) }
    }

    private fun SpannableStringBuilder?.containsText(target: String): Boolean {
        return this.toString().contains(target)
    }

    private fun SpannableStringBuilder?.applySpan(target: String, span: ClickableSpan) {
        val startIndex = this.toString().indexOf(target)
        // EXCLUSIVE_INCLUSIVE means text inserted right after the phrase joins the span, while
        // text inserted before it does not.
        this?.setSpan(span, startIndex, startIndex + target.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
    }

    private fun setClickableAgreement(agreement: ClickableAgreement) {
        // An agreement whose phrase is not found gets no span and is left out of the agreements
        // list.
        if (spannableText.containsText(context.getString(agreement.resourceId))) {
            spannableText.applySpan(
                context.getString(agreement.resourceId),
                object : TypefaceClickableSpan(textColor, typeface) {
                    override fun onClick(widget: View) {
                        agreement.action()
                    }
                }
            )
            agreements.add(agreement)
        }
    }
}
