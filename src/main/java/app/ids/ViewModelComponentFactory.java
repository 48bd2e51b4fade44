/*
 * Builds, by hand, a component whose only output is a ViewModelFactory for the track changer's
 * GalteLixViewModel. The caller sets a GalteLixDependencies on the builder and then calls build. A
 * chain of providers is wired: three lambdas over the dependency getters feed TileProvider, which
 * yields a MediaTrackSelector provider, and AuthServiceFactory turns that into the view-model
 * provider. Nothing is read from the dependencies until some provider's get runs.
 */
package app.ids;

import androidx.lifecycle.ViewModel;

import app.component.EvtedexFeatureModule;
import app.component.GalteLixDependencies;
import app.component.TileProvider;
import app.factory3.AuthServiceFactory;
import app.factory3.GalteLixViewModel;
import app.viewmodel.ViewModelFactory;
import auth.config.MediaTrackSelector;

import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import player.track.CaptionsInfoProvider;
import player.track.GalteLixStorage;
import player.track.PlayerGalteLix2;

/**
 * Hand-written equivalent of a Dagger component that builds the track changer's view-model factory
 * from the captions/audio track dependencies, for a host that gives no component of its own.
 */
public final class ViewModelComponentFactory {
    public static ViewAllComponent.Builder builder() {
        return new Builder();
    }

    private static final class Builder implements ViewAllComponent.Builder {
        private GalteLixDependencies dependencies;

        @Override
        public Builder dependencies(GalteLixDependencies dependencies) {
            // A null argument fails here at once, not later at build.
            this.dependencies = Preconditions.checkNotNull(dependencies);
            return this;
        }

        @Override
        public ViewAllComponent build() {
            // build fails with an exception naming GalteLixDependencies if dependencies was never
            // set.
            Preconditions.checkBuilderRequirement(dependencies, GalteLixDependencies.class);
            return new ViewAllComponentImpl(new EvtedexFeatureModule(), dependencies);
        }
    }

    private static final class ViewAllComponentImpl implements ViewAllComponent {
        private final Provider<GalteLixViewModel> galteLixViewModelProvider;

        private ViewAllComponentImpl(EvtedexFeatureModule module, final GalteLixDependencies dependencies) {
            // Each lambda calls its getter on every get, not once. checkNotNullFromComponent turns
            // a null returned by the host into an exception at that moment.
            Provider<PlayerGalteLix2> playerGalteLixProvider =
                    () -> Preconditions.checkNotNullFromComponent(dependencies.getPlayerGalteLix());
            Provider<GalteLixStorage> storageProvider =
                    () -> Preconditions.checkNotNullFromComponent(dependencies.getPlayerGalteLixStorage());
            Provider<CaptionsInfoProvider> infoProvider =
                    () -> Preconditions.checkNotNullFromComponent(dependencies.getPlayerGalteLixInfoProvider());
            Provider<MediaTrackSelector> selectorProvider =
                    TileProvider.create(module, playerGalteLixProvider, storageProvider, infoProvider);
            galteLixViewModelProvider = AuthServiceFactory.create(selectorProvider);
        }

        @SuppressWarnings({"unchecked", "rawtypes"})
        @Override
        public ViewModelFactory getViewModelFactory() {
            // The raw cast is needed because Provider<GalteLixViewModel> is not a
            // Provider<ViewModel> under Java generics, hence the suppression. The map has exactly
            // one key, GalteLixViewModel.class.
            Map<Class<? extends ViewModel>, Provider<ViewModel>> map = Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(
                    GalteLixViewModel.class, (Provider) galteLixViewModelProvider);
            // Each call makes a new factory, but all of them share the same view-model provider.
            return new ViewModelFactory(map);
        }
    }
}
