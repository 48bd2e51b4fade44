/*
 * Shows the about-Nielsen HTML text as a full-screen dialog, with a close button that appears or
 * hides as the text is scrolled. onCreateView must set the lateinit binding before bindViews runs,
 * since bindViews reads it. bindViews fills the text and attaches the scroll and click listeners.
 * onResume stretches the dialog window to fill the screen each time the dialog resumes.
 */
package com.cylara.nbctvapp.ui.about.nielsen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.cylara.commonui.utils.HtmlUtils
import app.databinding2.ScrollableTextBinding as NielsenBinding
import com.nbcu.tve.bravotv.androidtv.R

class AboutNielsenFragment : DialogFragment(), NielsenAboutView {

    private lateinit var binding: NielsenBinding

    private fun bindViews() {
        binding.bodyText.text = HtmlUtils.fromHtml(resources.getString(R.string.about_nielsen))
        binding.scroll.viewTreeObserver.addOnScrollChangedListener {
            updateCloseButtonVisibility(
                binding
            )
        }
        binding.dismissButton.setOnClickListener { onCloseClicked(this, it) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        //Instantiate the Binding
        binding = DataBindingUtil.inflate(
            inflater, R.layout.about_nielsen_fragment,
            container, false
        )
        //Set this fragment as the Binding's view model
        binding.setContent(this)
        //Specify the current fragment as the lifecycle owner
        binding.lifecycleOwner = this
        //Binding the views to the UI
        bindViews()
        return binding.root
    }


    companion object {
        // Shows the close button near the end of the scrolled text and hides it once scrolled far away
        private fun updateCloseButtonVisibility(binding: NielsenBinding): Unit = with(binding) {
            val view = scroll.getChildAt(scroll.childCount - 1)
            // diff is the distance between the bottom of the last child and the bottom of the
            // visible area. For example, child bottom 2000, height 800 and scrollY 1195 give diff
            // 5, which shows the button; scrollY 900 gives 300, which hides it.
            val diff = view.bottom - (scroll.height + scroll.scrollY)
            // A diff from 11 to 299 matches neither branch, so the button keeps its current state
            // and does not flicker near the threshold.
            when {
                diff <= 10 -> dismissButton.visibility = View.VISIBLE
                diff >= 300 -> dismissButton.visibility = View.GONE
            }
        }

        private fun onCloseClicked(instance: AboutNielsenFragment, view: View): Unit {
            with(instance) {
                dismiss()
            }
        }
    }

    override fun onResume() {
        // The `!!` operators throw if the fragment has no dialog or window at this point. The
        // attributes are assigned back so the window applies the new size.
        val params = dialog!!.window!!.attributes
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        params.height = ViewGroup.LayoutParams.MATCH_PARENT
        dialog?.window?.attributes = params
        super.onResume()
    }
}
