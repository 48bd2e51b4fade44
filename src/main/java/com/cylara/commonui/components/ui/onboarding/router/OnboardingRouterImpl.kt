package com.cylara.commonui.components.ui.onboarding.router

import android.content.Intent
import androidx.fragment.app.Fragment
import app.core.manager.NavigationManager
import app.resources3.ResourceIds
import com.cylara.commonui.components.ui.onboarding.view.OnboardingCategoriesFragment
import com.cylara.commonui.components.ui.onboarding.view.OnboardingFavoritesFragment
import com.cylara.commonui.components.ui.onboarding.view.OnboardingIdentityFragment
import com.cylara.commonui.components.ui.onboarding.view.OnboardingIdentitySuccessFragment
import com.cylara.commonui.components.ui.onboarding.view.OnboardingMvpdFragment
import com.cylara.commonui.components.ui.onboarding.view.OnboardingMvpdSuccessFragment
import com.cylara.commonui.components.ui.onboarding.view.OnboardingSuccessFragment
import com.cylara.commonui.components.ui.onboarding.view.OnboardingWelcomeFragment
import navigation2.BaseNavigator

/**
 * The onboarding steps in OnboardActivity's fragment container, each as OnboardingViewModel calls
 * for it: the welcome screen first, then one step for each entry of the order (identity, mvpd,
 * personalization: the categories, whose button leads to the favorite shows). The steps after the
 * welcome are kept on the back stack, so Back returns to the step before.
 */
class OnboardingRouterImpl : BaseNavigator(), OnboardingRouter {

    private fun show(fragment: Fragment, addToBackStack: Boolean = true) {
        val activity = activityRef?.get() ?: return
        val transaction = activity.supportFragmentManager.beginTransaction()
            .replace(ResourceIds.fragment_container, fragment)
        if (addToBackStack) transaction.addToBackStack(null)
        transaction.commit()
    }

    private fun startForResult(activityClass: Class<*>, requestCode: Int) {
        val activity = activityRef?.get() ?: return
        activity.startActivityForResult(Intent(activity, activityClass), requestCode)
    }

    /** The welcome screen (inflateWelcomeScreen). */
    override fun navigateToIdentity() = show(OnboardingWelcomeFragment(), false)

    /** The identity step of the order. */
    override fun dismissOnboarding() = show(OnboardingIdentityFragment())

    /** The TV provider step of the order. */
    override fun navigateToSignIn() = show(OnboardingMvpdFragment())

    /** The personalization step of the order: the categories. */
    override fun navigateToExit() = show(OnboardingCategoriesFragment())

    /** The categories' button: the favorite shows of the chosen categories. */
    override fun skipOnboarding() = show(OnboardingFavoritesFragment())

    /** The success screen after the TV provider sign-in. */
    override fun navigateToFavorites() = show(OnboardingMvpdSuccessFragment())

    /** The success screen after the profile sign-in. */
    override fun openPlayer() = show(OnboardingIdentitySuccessFragment())

    /** The last step done (not from a deep link): the success screen, which then goes home. */
    override fun navigateToCategories() = show(OnboardingSuccessFragment())

    /** Back on a step: the exit question. */
    override fun navigateBack() = show(OnboardingExitFragment())

    /** The exit question's "stay": back to the step it was asked on. */
    override fun navigateNext() {
        activityRef?.get()?.supportFragmentManager?.popBackStack()
    }

    /** The exit question's "exit": leaves the app. */
    override fun finishOnboarding() {
        activityRef?.get()?.finishAffinity()
    }

    /** The TV provider answer "Yes": the provider picker, whose result (request 10) OnboardActivity reads. */
    override fun navigateToIdentitySuccess() =
        startForResult(NavigationManager.getInstance().getClassProvider().getMvpdPickerActivity(), 10)

    /** Sign in: the profile sign-in, whose result (the request code given) OnboardActivity reads. */
    override fun navigateToPage(index: Int) =
        startForResult(NavigationManager.getInstance().getClassProvider().getNbcFirstActivity(), index)

    /** Sign up: the profile sign-in, as sign in. */
    override fun navigateToTab(tabId: Int) =
        startForResult(NavigationManager.getInstance().getClassProvider().getNbcFirstActivity(), tabId)

    /** Onboarding done: the home, on a new main screen. */
    override fun navigateToHome() {
        val activity = activityRef?.get() ?: return
        activity.startActivity(Intent(activity, NavigationManager.getInstance().getClassProvider().getDefaultActivityClass())
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
        activity.finish()
    }
}
