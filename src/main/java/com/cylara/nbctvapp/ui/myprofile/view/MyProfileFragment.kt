/*
 * Shows the My Profile settings screen and turns profile events from the HomeViewModel into
 * confirmation dialogs for unlinking the TV provider, logging out or deleting the profile. Profile
 * actions reach onMenuEvent through a view-scoped LiveData observer, and the confirm callbacks
 * update the auth managers, session cache, preferences and the view model's login flags. onResume
 * and onPause work as a pair: resume registers the focus listener and the event-bus subscription
 * and refreshes visibility and auth state, while pause removes both registrations, reopens the
 * menu and stops auth polling. Global focus changes open or close the side menu depending on
 * whether focus is inside this screen.
 */
package com.cylara.nbctvapp.ui.myprofile.view

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import app.analytics.OmnitureManager
import auth.AuthSessionCache
import com.cylara.authentication.managers.NBCAuthManager
import com.cylara.cloudpathwrapper.CloudPathManager
import com.cylara.commonui.components.base.fragment.BaseBindingFragment
import com.cylara.logic.model.DialogModel
import com.cylara.nbctvapp.receivers.CapabilityRequestReceiver
import com.cylara.commonui.components.ui.deleteprofile.view.DeleteProfileFragment
import com.cylara.nbctvapp.ui.dialog.NBCDialogTv
import com.nbcu.tve.bravotv.androidtv.R
import app.databinding2.HomeBackgroundBinding
import app.delayed.DelayedActionManager
import focus.CrossFadeController
import app.gate.FeatureGate
import app.core.manager.EventManager
import app.core.manager.LaunchDarklyManager2
import app.dralerel.MenuEvent
import analytics3.AppPrefs
import app.profile2.ProfileAction
import session.SessionEvent
import app.config5.DeviceType
import app.config5.ViewUtils
import viewmodel.HomeViewModel

/**
 * Also acts as the global focus listener for its own view tree while resumed, and as a FeatureGate
 * that always reports itself available.
 */
class MyProfileFragment : BaseBindingFragment<HomeBackgroundBinding, HomeViewModel>(),
    ViewTreeObserver.OnGlobalFocusChangeListener, FeatureGate {

    override fun getLayoutRes(): Int =
        R.layout.fragment_settings_my_profile_tv

    override fun setUpViews() {}

    override fun getViewModelClass(): Class<HomeViewModel> =
        HomeViewModel::class.java

    companion object

    /**
     * Holds the last unlink or sign-out dialog shown; each new one replaces the reference, and
     * dismissDialog closes only the one held here.
     */
    private var dialog: NBCDialogTv? = null
    private var deleteProfileDialog: DeleteProfileFragment? = null
    /**
     * Keeps the timer that shows the sign-out toast one second after an unlink is confirmed; each
     * confirm replaces it.
     */
    private var signOutTimer: DelayedActionManager? = null
    /**
     * Section roots captured in bindSections for the cross-fades in updateSettings: first is the
     * shelf root, second the included layout root, third the background view.
     */
    private var firstSectionView: View? = null
    private var secondSectionView: View? = null
    private var thirdSectionView: View? = null

    override fun isAvailable(): Boolean {
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every activity result, whatever its request code, is passed to the view model as a
        // sign-out result; the returned data is ignored.
        viewModel.onSignOutResult(resultCode)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reports the settings page once per fragment creation, not on each resume.
        OmnitureManager.trackSettings(null)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val v = super.onCreateView(inflater, container, savedInstanceState)
        // These steps read binding and viewLifecycleOwner, so they follow the super call that
        // creates the view.
        bindSections(binding)
        onViewModelReady()
        setupFocusSearch()
        return v
    }

    override fun onGlobalFocusChanged(oldFocus: View?, newFocus: View?) {
        // Checks the root view rather than oldFocus or newFocus: focus anywhere inside this screen
        // closes the menu and reselects the title, while focus outside it calls
        // closeMenuAndDismiss.
        if (requireView().hasFocus()) {
            viewModel.closeMenu()
            setScreenTitle()
        } else {
            viewModel.closeMenuAndDismiss()
        }
    }

    override fun onPause() {
        super.onPause()
        // Reopens the menu as the screen leaves the foreground, the reverse of closeMenu in
        // onResume.
        viewModel.openMenu()
        // Balances the add in onResume, so repeated resume cycles do not stack focus listeners.
        requireView().viewTreeObserver.removeOnGlobalFocusChangeListener(this)
        // The view model receives bus events only between onResume and onPause.
        EventManager.getBus().unregister(viewModel)

        val authManager = NBCAuthManager.getInstance()
        authManager.stopPolling()

        // Both auth managers are paused (their polling stopped) here, and onResume only asks the view
        // model to refresh the auth state.
        CloudPathManager.getInstance().authManager.pause()
    }

    override fun onResume() {
        super.onResume()
        viewModel.closeMenu()
        setScreenTitle()
        requireView().viewTreeObserver.addOnGlobalFocusChangeListener(this)
        // Recomputed on every resume, so visibility and cross-fades reflect any change made while
        // the screen was away.
        updateSettings()
        EventManager.getBus().register(viewModel)
        // Requested after the view model is back on the event bus.
        viewModel.refreshAuthState()
    }

    override fun onStart() {
        super.onStart()
        viewModel.cancel()
    }

    private fun onViewModelReady() {
        // The view lifecycle owner is the lifecycle owner, so the observer goes away with the view;
        // events are dropped while it is inactive and null values are ignored in onMenuEvent.
        viewModel.getMyProfileEvents().asLiveData().observe(viewLifecycleOwner, ProfileFunctionObserver(::onMenuEvent))
    }

    private fun disableSignOutFlag() {
        // Marks the Amazon SSO success screen as not shown; used after an MVPD unlink.
        AppPrefs.setAmazonSsoSuccessScreenShown(false)
    }

    private fun disableProfileFlag() {
        // Marks the SSO signed-in success screen as not shown; used after a logout succeeds.
        AppPrefs.setSsoSignedInSuccessScreenShown(false)
    }

    private fun dismissDialog() {
        // Closes only the unlink or sign-out dialog; the delete dialog is held in its own field.
        dialog?.dismiss()
    }

    private fun showDeleteProfileDialog() {
        // All three dialogs share the tag "SIGN_OUT_TAG", so a lookup by tag cannot tell them
        // apart.
        // The delete dialog runs the deletion itself and tells a SettingsHost activity when it
        // is done.
        deleteProfileDialog = DeleteProfileFragment.newInstance()
        // retainInstance keeps the dialog fragment instance across configuration changes.
        deleteProfileDialog?.retainInstance = true
        deleteProfileDialog?.show(childFragmentManager, "SIGN_OUT_TAG")
        viewModel.trackItemClick("Delete Profile")
    }

    private fun showUnlinkDialog() {
        // A fresh model with fresh callbacks is built for each event.
        dialog = NBCDialogTv(buildUnlinkDialog())
        dialog?.retainInstance = true
        dialog?.show(childFragmentManager, "SIGN_OUT_TAG")
    }

    private fun showSignOutDialog() {
        dialog = NBCDialogTv(buildSignOutDialog())
        dialog?.retainInstance = true
        dialog?.show(childFragmentManager, "SIGN_OUT_TAG")
        viewModel.trackItemClick("Log Out")
        // The click and the modal view are tracked when the dialog opens; the confirm callback
        // tracks "Log Out" a second time.
        viewModel.trackModalView(
            "Sign Out",
            "Identity Profile"
        )
    }

    private fun createSignOutCallbacks(): DialogModel.DialogCallback {
        return object : DialogModel.DialogCallback {
            override fun nbcDialogCancelCallback() {
                viewModel.trackItemClick("Cancel")
                dismissDialog()
            }

            override fun nbcDialogConfirmCallback() {
                // Starts the logout before the dialog closes; the outcome arrives later through
                // the SessionCallback in refreshProfile.
                refreshProfile()
                viewModel.trackItemClick("Log Out")
                dismissDialog()
            }
        }
    }

    private fun createUnlinkCallbacks(): DialogModel.DialogCallback {
        return object : DialogModel.DialogCallback {
            override fun nbcDialogCancelCallback() {
                dismissDialog()
            }

            override fun nbcDialogConfirmCallback() {
                // Order matters: the local flags and the view model are marked signed out before
                // the provider link is dropped and the capability broadcast goes out with false.
                disableSignOutFlag()
                viewModel.setMvpdLoggedIn(false)
                CloudPathManager.getInstance().authManager.unlinkMvpd()
                CapabilityRequestReceiver.sendCapabilities(context, false)
                val timer = DelayedActionManager()
                // Runs 1000 ms later and shows the toast only if the fragment is still added with
                // an activity, because resources throws once the fragment is detached.
                timer.schedule("signout_timer", 1000) {
                    if (isAdded && activity != null) {
                        // Half the closed drawer width, truncated, is the last showToast argument;
                        // a 97 px drawer gives 48.
                        val navWidth = resources.getDimension(R.dimen.navigation_drawer_width_closed)
                        ViewUtils.showToast(
                            activity,
                            R.id.custom_toast_container,
                            R.layout.custom_toast,
                            resources.getString(R.string.sign_out_success_message),
                            (navWidth / 2).toInt()
                        )
                    }
                }
                // Stored in a field so the fragment keeps a reference to the pending toast timer.
                signOutTimer = timer
                dismissDialog()
            }
        }
    }

    /**
     * Built like the sign-out model; only the message, the confirm label and the callbacks differ.
     */
    private fun buildUnlinkDialog() = DialogModel(
        resources.getString(R.string.sign_out_mvpd_dialogue),
        null,
        resources.getString(R.string.app_exit_cancel),
        resources.getString(R.string.unlink),
        createUnlinkCallbacks(),
        resources.getColor(R.color.my_profile_gradient_start),
        resources.getColor(R.color.my_profile_gradient_end)
    )

    private fun buildSignOutDialog() = DialogModel(
        resources.getString(R.string.sign_out_dialogue),
        null,
        resources.getString(R.string.app_exit_cancel),
        resources.getString(R.string.log_out),
        createSignOutCallbacks(),
        resources.getColor(R.color.my_profile_gradient_start),
        resources.getColor(R.color.my_profile_gradient_end)
    )

    private fun createDeleteCallbacks(): DialogModel.DialogCallback {
        return object : DialogModel.DialogCallback {
            override fun nbcDialogCancelCallback() {
                deleteProfileDialog?.dismiss()
            }

            override fun nbcDialogConfirmCallback() {
                val authManager = NBCAuthManager.getInstance()
                authManager.profileManager.refreshNBCProfile(false)
                viewModel.setLoggedIn(false)
                disableProfileFlag()
                AuthSessionCache.getInstance().clearSession(null)
            }
        }
    }

    private fun buildDeleteDialog() = DialogModel(
        "",
        "",
        "",
        "",
        createDeleteCallbacks(),
        resources.getColor(R.color.my_profile_gradient_start),
        resources.getColor(R.color.my_profile_gradient_end)
    )

    private fun onMenuEvent(action: ProfileAction?) {
        // Null values can reach this observer, so they are dropped before the when.
        if (action == null) {
            return
        }
        // Only the three dialog actions open something; any other ProfileAction is ignored.
        when (action) {
            ProfileAction.UNLINK_MVPD -> showUnlinkDialog()
            ProfileAction.SIGN_OUT -> showSignOutDialog()
            ProfileAction.DELETE_PROFILE -> showDeleteProfileDialog()
            else -> Unit
        }
    }

    private fun refreshProfile() {
        val authManager = NBCAuthManager.getInstance()
        // Refreshes the NBC profile before the logout; nothing is done on failure.
        authManager.profileManager.refreshNBCProfile(false)
        authManager.logout(object : NBCAuthManager.SessionCallback {
            override fun onFailure() {}
            // The nbcPid returned on success becomes the new identity everywhere as a string, for
            // example 12345 becomes "12345" for the session cache, the analytics page view,
            // SessionEvent and the LaunchDarkly audience.
            override fun onSuccess(nbcPid: Long) {
                viewModel.setLoggedIn(false)
                viewModel.trackPageView(nbcPid.toString())
                disableProfileFlag()
                AuthSessionCache.getInstance().userId = nbcPid.toString()
                CloudPathManager.getInstance().setMParticleId(nbcPid)
                // context is null if the fragment detached before the callback arrived;
                // SessionEvent is then left unchanged while the other updates still run.
                context?.let { activity ->
                    SessionEvent.getInstance(activity).setProfileId(nbcPid.toString())
                }
                AuthSessionCache.getInstance().clearSession(null)
                LaunchDarklyManager2.refreshWithAudience(nbcPid.toString())
            }
        })
    }

    private fun bindSections(binding: HomeBackgroundBinding) {
        // Only views are kept; the binding itself is not stored here.
        firstSectionView = binding.shelfBinding.root
        secondSectionView = binding.includedBinding.root
        thirdSectionView = binding.backgroundView
    }

    /**
     * Redirects upward focus from the first shelf item to a target that depends on the
     * authentication state.
     */
    private fun setupFocusSearch() {
        // The listener answers only upward searches from upFocusSource; every other search gets
        // null.
        binding.browseLayout.setOnFocusSearchListener { focused, direction ->

            when (focused) {
                binding.shelfBinding.upFocusSource -> {
                    if (direction == View.FOCUS_UP) {
                        // Not authenticated (false or null) goes to signedOutUpTarget,
                        // authenticated trial users go to trialUpTarget, and other authenticated
                        // users go to signedInUpTarget; for example, authenticated true with trial
                        // null lands on signedInUpTarget.
                        if (viewModel.getIsAuthenticated().value != true) {
                            return@setOnFocusSearchListener binding.shelfBinding.signedOutUpTarget
                        } else if (viewModel.getIsAuthenticated().value == true && viewModel.getIsTrialUser().value == true) {
                            return@setOnFocusSearchListener binding.shelfBinding.trialUpTarget
                        } else if (viewModel.getIsAuthenticated().value == true && viewModel.getIsTrialUser().value != true) {
                            return@setOnFocusSearchListener binding.shelfBinding.signedInUpTarget
                        }
                    }
                }
            }

            // Null leaves the search to the layout's default focus finder; the three branches
            // above cover every auth state, so this is reached only for other views or directions.
            return@setOnFocusSearchListener null
        }
    }

    private fun setScreenTitle() {
        viewModel.selectMenuItem(MenuEvent.MY_PROFILE_TITLE)
    }

    private fun updateSettings() {
        viewModel.setConversionVisible(CrossFadeController.canCrossFadeOnFirstLoad())
        viewModel.setSignInVisible(CrossFadeController.canCrossFadeOnSignIn())
        // Sign-out is hidden on Android TV devices and shown on every other device type.
        viewModel.setSignOutVisible(!DeviceType.getInstance().isAndroidTvType())
        // The first section cross-fades with the background for the first load, then with the
        // included section for sign-in.
        CrossFadeController.crossFadeForFirstLoad(firstSectionView, thirdSectionView)
        CrossFadeController.crossFadeForSignIn(firstSectionView, secondSectionView)
    }
}
