/*
 * A Dagger factory that supplies UpcomingLiveCallbacks by calling create() on the held
 * PlayerInputProvider.
 */
package app.factory2;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import live.upcoming.UpcomingLiveCallbacks;

public final class ViewAllProviderFactory implements Factory<UpcomingLiveCallbacks> {
    private final PlayerInputProvider module;

    public ViewAllProviderFactory(PlayerInputProvider module) {
        this.module = module;
    }

    public static ViewAllProviderFactory create(PlayerInputProvider module) {
        return new ViewAllProviderFactory(module);
    }

    public static UpcomingLiveCallbacks provideViewAll(PlayerInputProvider module) {
        // A null from create() fails here with an exception instead of being injected. Each get()
        // calls create() again, so this factory caches no instance.
        return Preconditions.checkNotNullFromProvides(module.create());
    }

    @Override
    public UpcomingLiveCallbacks get() {
        return provideViewAll(this.module);
    }
}
