/*
 * Binds a CtaErrorModel to data-binding views under the shared ctaErrorModel attribute: a TextView
 * shows the message, and a Button shows the button text and opens the model's URL with a view
 * intent when clicked.
 */
package app.retry

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.databinding.BindingAdapter

object CtaBindingAdapters {
    @JvmStatic
    @BindingAdapter("ctaErrorModel")
    fun bindCtaErrorToButton(button: Button, model: CtaErrorModel?) {
        model?.buttonText?.let { button.text = button.context.getString(it) }
        // Visibility depends only on the button text, so a null model or null button text hides
        // the button.
        button.isVisible = model?.buttonText != null
        button.setOnClickListener { onCtaClicked(model, it) }
    }

    @JvmStatic
    @BindingAdapter("ctaErrorModel")
    fun bindCtaErrorToTextView(view: TextView, model: CtaErrorModel?) {
        model?.message?.let { view.text = view.context.getString(it) }
        view.isVisible = model?.message != null
    }

    private fun onCtaClicked(model: CtaErrorModel?, view: View) {
        model?.intentUrl?.let { url ->
            view.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        }
    }
}
