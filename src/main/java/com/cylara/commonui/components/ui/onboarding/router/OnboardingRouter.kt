/*
 * Declares the onboarding navigation actions on top of Navigator. The categories screen casts the
 * view model's router to this type so it can call navigateBack on a back press.
 */
package com.cylara.commonui.components.ui.onboarding.router

import navigation2.Navigator

interface OnboardingRouter : Navigator {
    fun navigateNext()
    fun navigateBack()
    fun dismissOnboarding()
    fun navigateToIdentity()
    fun navigateToSignIn()
    fun navigateToIdentitySuccess()
    fun navigateToTab(tabId: Int)
    fun skipOnboarding()
    fun finishOnboarding()
    fun openPlayer()
    fun navigateToPage(index: Int)

    fun navigateToCategories()

    fun navigateToFavorites()

    fun navigateToHome()

    fun navigateToExit()
}
