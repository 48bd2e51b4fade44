/*
 * Keeps the gradient background's visibility as LiveData, starting hidden, and pairs each change
 * with a menu action. Showing collapses the menu before marking the gradient visible, and hiding
 * clears the menu's secondary title after marking it hidden.
 */
package app.gradient

import androidx.lifecycle.MutableLiveData
import app.dralerel.MenuEventSource
import app.viewmodel.DisposableViewModel
import app.viewmodel.setValueIfChanged
import com.cylara.commonui.components.ui.main.helper.GradientBackgroundEvent
import gardatix.coordinator.Coordinator

/**
 * This ViewModel handles the state of the gradient background.
 * */
class GradientBackgroundViewModel(
    private val gardatixCoordinator: Coordinator,
    private val gradientBackgroundEvent: GradientBackgroundEvent,
    val menuEventsLiveData: MenuEventSource,
) : DisposableViewModel() {

    val gradientVisible: MutableLiveData<Boolean> = MutableLiveData(false)


    /**
     * Same effect as calling showGradient directly.
     */
    fun show() {
        showGradient()
    }

    fun hideGradient() {
        gradientVisible.setValueIfChanged(false)
        menuEventsLiveData.clearSecondaryTitle()
    }

    fun showGradient() {
        menuEventsLiveData.collapseMenu()
        gradientVisible.setValueIfChanged(true)
    }


}
