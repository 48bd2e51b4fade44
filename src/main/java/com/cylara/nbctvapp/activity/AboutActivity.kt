/*
 * Shows a title and description passed in its start Intent, and hides or shows a backdrop as the
 * user scrolls with a TV remote. newIntent packs the extras that onCreate reads back into the data
 * binding; a key listener on the scroll view then toggles the backdrop while the title is still on
 * screen.
 */
package com.cylara.nbctvapp.activity

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Rect
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.databinding.DataBindingUtil
import com.cylara.commonui.activity.ToolBarActivity
import app.analytics.AnalyticsTracker
import app.databinding2.GradientDescriptionBinding
import com.nbcu.tve.bravotv.androidtv.R

class AboutActivity : ToolBarActivity() {

    companion object {
        @JvmStatic
        fun newIntent(context: Context, title: String, description: String, gradientStart: Int): Intent {
            val intent = Intent(context, AboutActivity::class.java)
            // These keys must match the ones onCreate reads back.
            val bundle = Bundle()
            bundle.putString("title", title)
            bundle.putString("description", description)
            bundle.putInt("gradientStart", gradientStart)
            intent.putExtras(bundle)
            return intent
        }

        /**
         * True only when the view is shown and its global visible rectangle overlaps the full
         * display rectangle; Rect.intersect both tests the overlap and, when true, clips rect to
         * the display.
         */
        fun isViewVisible(view: View?): Boolean {
            return if (view != null && view.isShown) {
                val rect = Rect()
                view.getGlobalVisibleRect(rect)
                rect.intersect(Rect(0, 0, Resources.getSystem().displayMetrics.widthPixels,
                        Resources.getSystem().displayMetrics.heightPixels))
            } else {
                false
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView(this, R.layout.activity_about) as GradientDescriptionBinding
        val bundle = intent.extras
        // Without extras nothing is bound and no key listener is set, so the backdrop never
        // toggles.
        bundle?.let {
            val title = it.getString("title")
            val description = it.getString("description")
            val gradientStart = it.getInt("gradientStart")

            binding.setTitle(title)
            binding.setDescription(description)

            binding.scrollView.setOnKeyListener { v, keyCode, event ->
                return@setOnKeyListener handleDpadVisibility(binding, v, keyCode, event)
            }

        }
    }

    private fun handleDpadVisibility(binding: GradientDescriptionBinding, v: View, i: Int, event: KeyEvent): Boolean {
        val isTitleVisible = isViewVisible(binding.titleView)

        // While the title is on screen, down hides the backdrop and up shows it; once the title
        // has scrolled away, neither key changes it. The listener runs for key down and key up
        // alike, which only sets the same value twice.
        if (i == KeyEvent.KEYCODE_DPAD_DOWN && isTitleVisible) {
            binding.backdrop.visibility = View.INVISIBLE
        }
        if (i == KeyEvent.KEYCODE_DPAD_UP && isTitleVisible) {
            binding.backdrop.visibility = View.VISIBLE
        }

        // Returning false leaves the key unconsumed so the scroll view still scrolls.
        return false
    }

    override fun onStart() {
        super.onStart()

        AnalyticsTracker.logPageLoadSimple(this, "About", "Show Home Page")
    }

    override fun getLayoutId(): Int {
        return -1
    }
}
