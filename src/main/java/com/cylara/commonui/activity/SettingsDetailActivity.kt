/*
 * Shows one settings detail screen chosen by the "url" intent extra. The playback and
 * closed-caption values get a data-bound settings layout with a switch or a color view model; any
 * other value, null included, gets a web detail layout driven by the URL. Both layouts push their
 * card below the system bar through a window-insets listener, and then the toolbar is set up with
 * a back button. D-pad up and down move focus between the toolbar's navigation icon and the
 * playback switch, and color settings are saved on stop.
 */
package com.cylara.commonui.activity

import android.os.Bundle
import android.view.KeyEvent
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.cylara.commonui.viewmodel.SettingsColorViewModel
import com.cylara.commonui.viewmodel.SettingsDetailViewModel
import app.binding5.BrandDimOverlayBinding as ActivitySettingsDetailBinding
import app.binding5.SettingsDetailBinding as ActivitySettingsWebDetailBinding
import focus.FocusHelper
import app.auth.guard.InitializationState
import app.cta.VideoPlaybackPreferences
import analytics3.AppPrefs
import app.resources3.DrawableIds
import resources.LayoutIds
import resources.StringResources

class SettingsDetailActivity : ToolBarActivity(), View.OnClickListener {

    private var url: String? = null
    private var viewModel: SettingsColorViewModel? = null
    lateinit var settingsDetailBinding: ActivitySettingsDetailBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        InitializationState.restartIfUninitialized(this)
    }

    override fun getLayoutId(): Int {
        // The content view is set through data binding in onBundleReady()
        return -1
    }

    override fun onBundleReady(savedInstanceState: Bundle?) {
        super.onBundleReady(savedInstanceState)
        val arguments = getIntent().getExtras()
        // Example: "closed_captions" selects the expanded settings layout with the color view
        // model, and "playback" selects the collapsed one with the switch. "about" or a missing
        // extra selects the web layout.
        url = if (arguments != null) arguments.getString("url") else null
        if (url != null &&
            (url == "playback" || url == "closed_captions")
        ) {
            val isClosedCaptions = url == "closed_captions"
            settingsDetailBinding =
                DataBindingUtil.setContentView(this, LayoutIds.activity_settings_detail)
            settingsDetailBinding.isExpanded = isClosedCaptions
            if (isClosedCaptions) {
                viewModel = SettingsColorViewModel(this)
                settingsDetailBinding.providers = viewModel
            } else {
                settingsDetailBinding.viewModelItem = VideoPlaybackPreferences()
                // The switch starts from the stored "video_playback" flag, which is false when
                // nothing is stored.
                settingsDetailBinding.navigationView.mSwitch.isChecked =
                    AppPrefs.getPreferences().getBoolean("video_playback", false)
            }
            val card = settingsDetailBinding.card
            applyToolbarInsets(settingsDetailBinding, card)
        } else {
            val aboutDetailBinding =
                DataBindingUtil.setContentView<ActivitySettingsWebDetailBinding>(this, LayoutIds.activity_settings_web_detail)
            // The URL is passed as read, so a missing extra reaches the view model as null.
            aboutDetailBinding.viewModel = SettingsDetailViewModel(this, url)
            val cardView = aboutDetailBinding.cardView
            applyToolbarInsets(aboutDetailBinding, cardView)
        }
        findViews()
        setupToolbar2()
    }

    /**
     * Runs on each insets dispatch to the root and returns the insets unchanged, so child views
     * still receive them.
     */
    private fun applyToolbarInsets(binding: ViewDataBinding, view: View) {
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v: View?, insets: WindowInsetsCompat ->
            val insetsParams = adjustToolbarTopMargin(view, v!!, insets)
            insetsParams
        }
    }

    private fun adjustToolbarTopMargin(
        toolbarContainer: View, view: View, insets: WindowInsetsCompat
    ): WindowInsetsCompat {
        // Precondition: the card's layout parameters must be LinearLayout.LayoutParams, or this
        // cast throws. Example: a 24 px top system inset sets a 24 px top margin.
        val params = toolbarContainer.layoutParams as LinearLayout.LayoutParams
        params.topMargin = insets.systemWindowInsetTop
        return insets
    }


    private fun setupToolbar2() {
        setupToolbar();
        setBackNavigation();
        toolbarTitle.setText(StringResources.top_navigation_more)
        // Runs last because it finds the navigation icon by child position, which depends on the
        // toolbar setup done above.
        resetBackButtonBackground();
    }

    override fun onClick(v: View) {
        super.finishActivity()
    }

    override fun onKeyDown(
        keyCode: Int, event: KeyEvent
    ): Boolean {
        // Keys the D-pad helper consumes return true; all other keys go to the default handling.
        return if (handleDpadNavigation(keyCode)) {
            true
        } else super.onKeyDown(keyCode, event)
    }

    /**
     * DPAD_UP is sent to the up handler and DPAD_DOWN to the down handler.
     */
    private fun handleDpadNavigation(keyCode: Int): Boolean {
        return if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
            handleDpadUp()
        } else if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
            handleDpadDown()
        } else {
            false
        }
    }

    private fun handleDpadUp(): Boolean {
        // Handled only in the playback or closed-caption layout, where the lateinit binding is
        // initialized, and only when the switch is focused. The web layout always returns false
        // here.
        val shouldHandle = ::settingsDetailBinding.isInitialized && settingsDetailBinding.navigationView != null
                && settingsDetailBinding.navigationView.mSwitch != null
                && settingsDetailBinding.navigationView.mSwitch.hasFocus()
        if (shouldHandle) {
            resetBackButtonBackground()
            val navIcon = navigationIconView
            // The result says whether focus reached the icon, so a failed request lets the key
            // fall through to the default handling.
            return navIcon != null && FocusHelper.requestFocus(navIcon)
        }
        return false
    }

    private fun handleDpadDown(): Boolean {
        val navIcon = navigationIconView
        // Mirrors the up case: from the focused navigation icon, focus moves to the switch. With
        // no switch or no settings binding, the key is not consumed.
        if (navIcon != null && navIcon.hasFocus()) {
            if (::settingsDetailBinding.isInitialized && settingsDetailBinding.navigationView != null) {
                return settingsDetailBinding.navigationView.mSwitch?.let {
                    FocusHelper.requestFocus(it)
                } ?: false
            }
        }
        return false
    }

    private val navigationIconView: ImageView?
        get() {
            val toolbar = toolbar;
            val childCount = toolbar.childCount
            // Takes the second-to-last toolbar child; with five children that is index 3. With
            // fewer than two children the index is out of range, getChildAt returns null, and this
            // getter returns null too.
            val view = toolbar.getChildAt(childCount - 2)
            if (view is ImageView) {
                return view
            }
            return null
        }


    private fun resetBackButtonBackground() {
        val navIconView = navigationIconView;
        if (navIconView != null) {
            navIconView.setBackgroundResource(DrawableIds.selectable_item_background)
        }
    }

    override fun onStop() {
        super.onStop()
        // viewModel is set only for closed captions, so only that screen saves on stop.
        if (viewModel != null) viewModel!!.saveSettings()
    }

    /**
     * {@inheritDoc}
     *
     * Invoked when an item in the toolbar is pressed, including a back button click.
     *
     * Calls finishActivity() for the home item.
     *
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home item finishes the activity and still goes to the default handling, whose result
        // is returned.
        if (item.itemId == android.R.id.home) {
            super.finishActivity()
        }
        return super.onOptionsItemSelected(item)
    }
}
