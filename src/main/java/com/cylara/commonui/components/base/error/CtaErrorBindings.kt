/*
 * Data-binding adapters that fill an error text and its call-to-action button from one
 * CtaErrorModel, hiding each view when its string resource is null; a click opens the model's URL
 * with an ACTION_VIEW intent.
 */
package com.cylara.commonui.components.base.error

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.databinding.BindingAdapter

object CtaErrorBindings {
    @JvmStatic
    @BindingAdapter("ctaErrorModel")
    fun TextView.bindTextModel(model: CtaErrorModel?) {
        model?.message?.let {
            text = context.getString(it)
        }
        visibility = if (model?.message != null) View.VISIBLE else View.GONE
    }

    @JvmStatic
    @BindingAdapter("ctaErrorModel")
    fun Button.bindButtonModel(model: CtaErrorModel?) {
        model?.buttonText?.let {
            text = context.getString(it)
        }
        visibility = if (model?.buttonText != null) View.VISIBLE else View.GONE
        // The listener is set even for a null model; a click then does nothing, since
        // onButtonClicked needs a non-null intentUrl.
        setOnClickListener {
            onButtonClicked(model, it)
        }
    }

    private fun onButtonClicked(model: CtaErrorModel?, view: View) {
        model?.intentUrl?.let {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(it))
            view.context.startActivity(intent)
        }
    }
}
