/*
 * Field-injection helpers for ViewAllTVFragment. Each static method writes one dependency straight
 * into a fragment field and overwrites any earlier value.
 */
package app.viewall.injection;

import com.cylara.app.feature.viewall.tv.view.ViewAllTVFragment;
import com.cylara.commonui.components.ui.main.helper.KeyDownPressedEvent;

import app.gradient.GradientBackgroundViewModel;
import app.factory.ViewAllViewModel;
import com.cylara.commonui.components.utils.ProviderViewModelFactory;

public final class ViewAllTVFragmentInjector {

    /**
     * Sets the factory for ViewAllViewModel in commonViewModelFactory, which is separate from
     * viewModelFactory, the factory for GradientBackgroundViewModel.
     */
    public static void injectViewModelProvider(
            ViewAllTVFragment fragment,
            ProviderViewModelFactory<ViewAllViewModel> commonViewModelFactory
    ) {
        fragment.commonViewModelFactory = commonViewModelFactory;
    }

    public static void injectKeyDownEvent(
            ViewAllTVFragment fragment,
            KeyDownPressedEvent
                    keyDownPressedEvent
    ) {
        fragment.keyDownPressedEvent = keyDownPressedEvent;
    }

    public static void injectAdapterProvider(
            ViewAllTVFragment fragment,
            ProviderViewModelFactory<GradientBackgroundViewModel> viewModelFactory
    ) {
        fragment.viewModelFactory = viewModelFactory;
    }
}
