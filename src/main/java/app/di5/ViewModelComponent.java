/*
 * Builds a ViewModelFactory that can create TvEndCardViewModel from objects supplied by a
 * ShelfHost. Callers go through builder(), then withDependencies(host), then build(). The
 * component's constructor wraps the host in three providers, each asking the host for one object,
 * and combines them through DataSourceProvider.create. getEndCard hands the factory a one-entry
 * map from TvEndCardViewModel.class to that combined provider. The host is the only shared state,
 * and the providers read it only when their get() runs.
 */
package app.di5;

import androidx.lifecycle.ViewModel;

import app.endcard.analytics.EndCardAnalytics;
import app.endcard2.EndCardAnnouncer;
import app.provider.TvEndCardViewModel;
import app.provider.DataSourceProvider;
import app.resources15.ResourceLookup;
import app.viewmodel.ViewModelFactory;

import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import tv.host.ShelfHost;

public final class ViewModelComponent {
    public static EndCardComponent.Builder builder() {
        return new Builder();
    }

    /**
     * Holds the one required dependency until build(); each builder() call returns a fresh
     * Builder.
     */
    private static final class Builder implements EndCardComponent.Builder {
        private ShelfHost dependencies;

        @Override
        public Builder withDependencies(ShelfHost dependencies) {
            // Rejects null here, so a null host fails at this call rather than inside build().
            this.dependencies = Preconditions.checkNotNull(dependencies);
            return this;
        }

        @Override
        public EndCardComponent build() {
            // Throws if withDependencies was never called, naming ShelfHost as the missing
            // requirement.
            Preconditions.checkBuilderRequirement(dependencies, ShelfHost.class);
            return new EndCardComponentImpl(dependencies);
        }
    }

    private static final class EndCardComponentImpl implements EndCardComponent {
        private Provider<EndCardAnalytics> endCardAnalyticsProvider;
        private Provider<EndCardAnnouncer> endCardAnnouncerProvider;
        private Provider<ResourceLookup> resourceLookupProvider;
        private Provider<TvEndCardViewModel> tvEndCardViewModelProvider;
        private final EndCardComponentImpl endCardComponentImpl = this;

        /**
         * Runs once, from the constructor. The three host-backed providers are built first because
         * DataSourceProvider.create takes them as arguments, in the order resource lookup,
         * analytics, announcer.
         */
        private void initialize(ShelfHost dependencies) {
            endCardAnalyticsProvider = new EndCardAnalyticsProvider(dependencies);
            endCardAnnouncerProvider = new EndCardAnnouncerProvider(dependencies);
            resourceLookupProvider = new ResourceLookupProvider(dependencies);
            tvEndCardViewModelProvider = DataSourceProvider.create(resourceLookupProvider,
                    endCardAnalyticsProvider, endCardAnnouncerProvider);
        }

        /**
         * The raw cast is needed because a Provider<TvEndCardViewModel> is not a
         * Provider<ViewModel> under Java generics. The map is immutable and has exactly one key.
         */
        @SuppressWarnings({"unchecked", "rawtypes"})
        private Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelMap() {
            return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(
                    TvEndCardViewModel.class, (Provider) tvEndCardViewModelProvider);
        }

        /**
         * Each call builds a new factory and map, but all of them share the one
         * tvEndCardViewModelProvider created in initialize.
         */
        @Override
        public ViewModelFactory getEndCard() {
            return new ViewModelFactory(viewModelMap());
        }

        private EndCardComponentImpl(ShelfHost dependencies) {
            initialize(dependencies);
        }

        /**
         * Asks the host again on every get(). If the host returns null, checkNotNullFromComponent
         * throws instead of passing null on; the two providers below follow the same pattern.
         */
        private static final class EndCardAnalyticsProvider implements Provider<EndCardAnalytics> {
            private final ShelfHost shelfHost;

            EndCardAnalyticsProvider(ShelfHost shelfHost) {
                this.shelfHost = shelfHost;
            }

            @Override
            public EndCardAnalytics get() {
                return Preconditions.checkNotNullFromComponent(shelfHost.getEndCardAnalytics());
            }
        }

        private static final class EndCardAnnouncerProvider implements Provider<EndCardAnnouncer> {
            private final ShelfHost shelfHost;

            EndCardAnnouncerProvider(ShelfHost shelfHost) {
                this.shelfHost = shelfHost;
            }

            @Override
            public EndCardAnnouncer get() {
                return Preconditions.checkNotNullFromComponent(shelfHost.getEndCardAnnouncer());
            }
        }

        private static final class ResourceLookupProvider implements Provider<ResourceLookup> {
            private final ShelfHost shelfHost;

            ResourceLookupProvider(ShelfHost shelfHost) {
                this.shelfHost = shelfHost;
            }

            @Override
            public ResourceLookup get() {
                return Preconditions.checkNotNullFromComponent(shelfHost.getResourceLookup());
            }
        }
    }
}
