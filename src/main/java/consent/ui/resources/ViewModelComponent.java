/*
 * Builds a ViewModelFactory whose map has a single entry: TrackSelectionViewModel. The builder
 * must receive a GalteLixDependencies before build, and it pairs that with a new
 * EvtedexFeatureModule to construct the component. The constructor wires the providers once. Three
 * providers read player objects from the dependencies on every get(). TileProvider.create combines
 * them into a TrackChangerController provider, and DelegatingProvider wraps that to supply the
 * view model.
 */
package consent.ui.resources;

import androidx.lifecycle.ViewModel;

import com.google.common.collect.ImmutableMap;

import dagger.internal.Preconditions;

import java.util.Map;

import player.track.CaptionsInfoProvider;
import track.DelegatingProvider;
import player.track.PlayerGalteLix2;
import player.track.GalteLixStorage;
import player.track.TrackSelectionViewModel;

import app.component.EvtedexFeatureModule;
import app.component.TileProvider;
import app.component.GalteLixDependencies;
import controller.TrackChangerController;
import app.viewmodel.ViewModelFactory;
import javax.inject.Provider;

public final class ViewModelComponent {

    /**
     * Each call returns a fresh builder with no dependencies set, so module must be called before
     * build.
     */
    public static ViewModelSubcomponent.Builder builder() {
        return new ComponentBuilder();
    }

    private static final class ComponentBuilder implements ViewModelSubcomponent.Builder {
        private GalteLixDependencies module;

        @Override
        public ComponentBuilder module(GalteLixDependencies module) {
            // Rejecting null here makes a bad argument fail at this call rather than later inside
            // build.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        @Override
        public ViewModelSubcomponent build() {
            // If module was never called, build fails with an exception naming
            // GalteLixDependencies instead of constructing a half-wired component.
            Preconditions.checkBuilderRequirement(
                    this.module,
                    GalteLixDependencies.class);

            // The feature module is created here for every build; callers cannot supply their own.
            return new ComponentImpl(
                    new EvtedexFeatureModule(),
                    this.module);
        }
    }

    private static final class ComponentImpl
            implements ViewModelSubcomponent {
        private final ComponentImpl component = this;

        private Provider<PlayerGalteLix2> galteLixProvider;
        private Provider<GalteLixStorage> storageProvider;
        private Provider<CaptionsInfoProvider> dataProvider;
        private Provider<TrackChangerController> controllerProvider;
        private Provider<TrackSelectionViewModel> viewModelProvider;

        /**
         * Assignment order matters: the three source providers must exist before
         * TileProvider.create receives them, and controllerProvider must exist before
         * DelegatingProvider.create wraps it, or null providers would be captured.
         */
        private void initialize(EvtedexFeatureModule linkTileFeatureModule, GalteLixDependencies module) {
            this.galteLixProvider = new CoreProvider(module);
            this.storageProvider = new FeatureProvider(module);
            this.dataProvider = new DataProvider(module);
            this.controllerProvider =
                    TileProvider.create(
                            linkTileFeatureModule,
                            this.galteLixProvider,
                            this.storageProvider,
                            this.dataProvider);
            this.viewModelProvider = DelegatingProvider.create(this.controllerProvider);
        }

        /**
         * The raw Provider cast is needed because a Provider of TrackSelectionViewModel is not a
         * Provider of ViewModel under Java generics.
         */
        @SuppressWarnings({"unchecked", "rawtypes"})
        private Map<Class<? extends ViewModel>, Provider<ViewModel>> buildViewModelMap() {
            return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>of(
                    TrackSelectionViewModel.class, (Provider) this.viewModelProvider);
        }

        /**
         * Every call builds a new map and factory, but they all share the same provider chain
         * created in initialize.
         */
        @Override
        public ViewModelFactory getViewModelFactory() {
            return new ViewModelFactory(buildViewModelMap());
        }

        /**
         * Does no caching: each get() asks the dependencies again and throws if they return null.
         */
        private static final class CoreProvider
                implements Provider<PlayerGalteLix2> {

            private final GalteLixDependencies module;

            CoreProvider(GalteLixDependencies module) { this.module = module; }

            @Override
            public PlayerGalteLix2 get() {
                PlayerGalteLix2 galteLix =
                        Preconditions.checkNotNullFromComponent(module.getPlayerGalteLix());

                return galteLix;
            }
        }

        /**
         * Like CoreProvider, re-reads the storage from the dependencies on each get() and rejects
         * a null result.
         */
        private static final class FeatureProvider implements Provider<GalteLixStorage> {
            private final GalteLixDependencies module;

            FeatureProvider(GalteLixDependencies module) { this.module = module; }

            @Override
            public GalteLixStorage get() {
                GalteLixStorage galteLixStorage =
                        Preconditions.checkNotNullFromComponent(module.getPlayerGalteLixStorage());

                return galteLixStorage;
            }
        }

        /**
         * Supplies the captions info from the dependencies on each get() and throws on null rather
         * than passing null to the tile provider.
         */
        private static final class DataProvider
                implements Provider<CaptionsInfoProvider> {

            private final GalteLixDependencies module;

            DataProvider(GalteLixDependencies module) { this.module = module; }

            @Override
            public CaptionsInfoProvider get() {
                CaptionsInfoProvider galteLixInfoProvider =
                        Preconditions.checkNotNullFromComponent(module.getPlayerGalteLixInfoProvider());

                return galteLixInfoProvider;
            }
        }

        /**
         * Private, so the only way to obtain an instance is through the builder's build.
         */
        private ComponentImpl(EvtedexFeatureModule linkTileFeatureModule, GalteLixDependencies module) {

            initialize(linkTileFeatureModule, module);
        }
    }
}
