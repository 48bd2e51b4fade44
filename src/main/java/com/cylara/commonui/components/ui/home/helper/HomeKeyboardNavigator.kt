/*
 * Routes D-pad presses on the home screen between the carousel, the shelves list and the toolbar
 * views found under root. Each handler checks which area holds focus, then moves focus or expands
 * or collapses the app bar. Returning true marks the press as handled, and false leaves it to
 * default handling. Down goes from toolbar to carousel to shelves, and up goes back the same way.
 */
package com.cylara.commonui.components.ui.home.helper

import android.view.View
import androidx.core.view.isVisible
import com.cylara.commonui.components.ui.home.view.binding.HomeBinding
import navigation.ComponentReader
import navigation.moveFocusTo
import resources.R

class HomeKeyboardNavigator(
    private val binding: HomeBinding,
    private val root: View?
) : ComponentReader() {
    private fun isFocusInShelves(binding: HomeBinding): Boolean =
        binding.sectionsRecyclerView.hasFocus()

    /**
     * Adapter position of the list's direct child that holds focus, so 0 means the first shelf row
     * is focused.
     */
    private fun getFocusedRowIndex(binding: HomeBinding): Int =
        binding.sectionsRecyclerView.getChildAdapterPosition(binding.sectionsRecyclerView.focusedChild)

    /**
     * With a null root every lookup returns null, so each check below reads false.
     */
    private fun getMediaRouteButton(): View? = root?.findViewById(R.id.media_route_button)
    private fun getProfileView(): View? = root?.findViewById(R.id.profile)
    private fun getProviderLogoView(): View? = root?.findViewById(R.id.providerLogo)
    private fun isCarouselFocused(binding: HomeBinding): Boolean = binding.carousel.hasFocus()
    private fun isMediaRouteButtonEnabled(): Boolean = getMediaRouteButton()?.isEnabled == true
    private fun isMediaRouteButtonFocused(): Boolean = getMediaRouteButton()?.isFocused == true
    private fun isProfileVisible(): Boolean = getProfileView()?.isVisible == true
    private fun isProfileFocused(): Boolean = getProfileView()?.hasFocus() == true
    private fun isProviderLogoVisible(): Boolean = getProviderLogoView()?.isVisible == true
    private fun isProviderLogoFocused(): Boolean = getProviderLogoView()?.hasFocus() == true

    override fun handleDpadDown(): Boolean {
        return when {
            isCarouselFocused(binding) -> {
                binding.nestedCoordinator.scrollTo(0, 0)
                binding.sectionsRecyclerView.requestFocus()
                true
            }
            isFocusInShelves(binding) && getFocusedRowIndex(binding) == 0 -> {
                // Collapses the app bar without consuming the event
                binding.appBar.setExpanded(false, true)
                false
            }
            isMediaRouteButtonFocused() || isProviderLogoFocused() || isProfileFocused() -> {
                binding.carousel.requestFocus()
                true
            }
            else -> false
        }
    }

    override fun canMoveLeft(): Boolean {
        // Paging is checked only inside the carousel, and any other focus answers false.
        return if (isCarouselFocused(binding)) binding.hasPreviousPage() else false
    }

    override fun canMoveRight(): Boolean {
        return if (isCarouselFocused(binding)) binding.hasNextPage() else false
    }

    override fun handleDpadUp(): Boolean {
        return when {
            // Leaving the first shelf row reopens the app bar with animation and puts focus on the
            // carousel.
            isFocusInShelves(binding) && getFocusedRowIndex(binding) == 0 -> {
                binding.appBar.setExpanded(true, true)
                binding.carousel.requestFocus()
                true
            }

            // From the carousel, up tries a visible profile first, then an enabled media route
            // button, then a visible provider logo. A null view yields false.
            isCarouselFocused(binding) && isProfileVisible() -> {
                getProfileView()?.moveFocusTo() ?: false
            }

            isCarouselFocused(binding) && isMediaRouteButtonEnabled() -> {
                getMediaRouteButton()?.moveFocusTo() ?: false
            }

            isCarouselFocused(binding) && isProviderLogoVisible() -> {
                getProviderLogoView()?.moveFocusTo() ?: false
            }

            else -> false
        }
    }
}
