/*
 * Supplies a GradientBackgroundEvent from ShowHomeModule and takes no other inputs. get() calls
 * the module each time and throws if it returns null. HomePresenterFactory accepts this type as
 * one of its ten inputs.
 */
package app.showhome;

import com.cylara.commonui.components.ui.main.helper.GradientBackgroundEvent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GradientBackgroundEventFactory implements Factory<GradientBackgroundEvent> {
    private final ShowHomeModule module;

    public GradientBackgroundEventFactory(ShowHomeModule module) {
        this.module = module;
    }

    public static GradientBackgroundEventFactory create(ShowHomeModule module) {
        return new GradientBackgroundEventFactory(module);
    }

    public static GradientBackgroundEvent provideGradientBackgroundEvent(ShowHomeModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideGradientBackgroundEvent());
    }

    @Override
    public GradientBackgroundEvent get() {
        return provideGradientBackgroundEvent(module);
    }
}
