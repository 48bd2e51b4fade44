/*
 * Builds the web view dependency graph. The builder needs an Activity, ComponentImpl creates its
 * providers once in initialize, and inject fills a WebViewActivityKt with an Android injector, a
 * view-model factory and a WebViewHelper. The Android injector picks a subcomponent factory by
 * class from a two-entry map, for WebViewActivityKt or WebViewFragment, and each subcomponent
 * reads the parent's providers. DoubleCheck makes the controller implementation, the controller
 * and the helper one instance per component; the view-model factory providers are not wrapped.
 */
package webview.di;

import android.app.Activity;

import com.cylara.app.feature.webview.ui.common.WebViewActivityInjector;
import com.cylara.app.feature.webview.ui.common.WebViewActivityKt;
import com.cylara.app.feature.webview.ui.common.WebViewActivityViewModel;
import com.cylara.app.feature.webview.ui.common.WebViewPresenterModule;
import com.cylara.app.feature.webview.ui.common.WebViewController;
import com.cylara.app.feature.webview.ui.common.WebViewControllerImpl;
import com.cylara.app.feature.webview.ui.common.WebViewFragment;
import com.cylara.app.feature.webview.ui.common.WebViewFragmentInjector;
import com.cylara.app.feature.webview.ui.common.WebViewFragmentModule;
import com.cylara.app.feature.webview.ui.common.WebViewFragmentPresenterFactoryImpl;
import com.cylara.app.feature.webview.ui.common.WebViewFragmentViewModel;
import com.cylara.app.feature.webview.ui.common.WebViewPresenterFactoryImpl;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import app.resources16.CommonWebViewProvider;
import app.resources16.WebViewProvider;

import helper.WebViewHelper;

import javax.inject.Provider;

import java.util.Collections;
import java.util.Map;

public final class WebViewComponent {

    /**
     * Entry point; callers must pass an activity before build.
     */
    public static WebViewAppComponent.Builder builder() {
        return new ComponentBuilder();
    }

    private static final class ComponentBuilder implements WebViewAppComponent.Builder {
        private Activity activity;

        @Override
        public ComponentBuilder activity(Activity activity) {
            // Rejects null right away, so a null activity fails here rather than in build.
            this.activity = Preconditions.checkNotNull(activity);
            return this;
        }

        @Override
        public WebViewAppComponent build() {
            // Throws IllegalStateException if activity was never set.
            Preconditions.checkBuilderRequirement(activity, Activity.class);
            // Each build makes a new WebViewModule and component, so the double-checked instances
            // are per component, not process-wide.
            return new ComponentImpl(new WebViewModule(), activity);
        }
    }

    private static final class ComponentImpl implements WebViewAppComponent {
        /**
         * Self reference that the anonymous providers in initialize capture, so each subcomponent
         * factory is tied to this component.
         */
        private final ComponentImpl component = this;
        private Provider<
                WebViewHelper>
                helperProvider;
        private Provider<
                WebViewActivitySubcomponent.WebViewActivitySubcomponentBuilder>
                activitySubcomponentBuilderProvider;
        private Provider<
                WebViewFragmentSubcomponent.WebViewFragmentSubcomponentBuilder>
                fragmentSubcomponentBuilderProvider;
        private Provider<
                WebViewActivityViewModel.Factory>
                injectorFactoryProvider;
        private Provider<
                WebViewController>
                fragmentModuleProvider;
        private Provider<
                WebViewControllerImpl>
                fragmentFactoryProvider;
        /**
         * Kept as a field because injectorFactoryProvider is built from it.
         */
        private WebViewPresenterModule viewModelFactory;

        /**
         * Builds a new DispatchingAndroidInjector on every call, backed by a freshly built
         * class-keyed map and an empty string-keyed map.
         */
        private DispatchingAndroidInjector<Object> dispatchingAndroidInjector() {
            return DispatchingAndroidInjector_Factory.newInstance(
                    injectorMap(), Collections.emptyMap());
        }

        private void initialize(
                final WebViewModule webViewModule, final Activity activity) {
            // Each get returns a new factory bound to this component; nothing is cached for the
            // subcomponent builders.
            activitySubcomponentBuilderProvider =
                    new Provider<
                            WebViewActivitySubcomponent.WebViewActivitySubcomponentBuilder>() {
                        @Override
                        public WebViewActivitySubcomponent.WebViewActivitySubcomponentBuilder
                        get() {
                            return new WebViewActivitySubcomponentFactory(component);
                        }
                    };
            fragmentSubcomponentBuilderProvider =
                    new Provider<
                            WebViewFragmentSubcomponent.WebViewFragmentSubcomponentBuilder>() {
                        @Override
                        public WebViewFragmentSubcomponent.WebViewFragmentSubcomponentBuilder
                        get() {
                            return new WebViewFragmentSubcomponentFactory(component);
                        }
                    };
            // Order matters: this provider must exist before fragmentModuleProvider is built from
            // it, and that one in turn feeds viewModelFactory and then injectorFactoryProvider.
            fragmentFactoryProvider =
                    DoubleCheck.provider(
                            WebViewProvider.getInstance());
            // DoubleCheck keeps the first controller returned, so the activity's view-model
            // factory and every fragment subcomponent share one WebViewController.
            fragmentModuleProvider =
                    DoubleCheck.provider(FragmentProvidesFactory.create(webViewModule, fragmentFactoryProvider));
            // Combines the shared controller provider with the common web view provider into the
            // activity-level view-model factory.
            viewModelFactory = WebViewPresenterModule.create(
                    fragmentModuleProvider, CommonWebViewProvider.getInstance());
            injectorFactoryProvider =
                WebViewPresenterFactoryImpl.create(viewModelFactory);
            // Depends only on the module, so it can come last.
            helperProvider =
                    DoubleCheck.provider(HelperProvidesFactory.create(webViewModule));
        }

        private WebViewActivityKt injectActivity(
                WebViewActivityKt instance) {
            // Injects in a fixed order: a fresh Android injector, then the view-model factory,
            // then the helper into the settings slot.
            WebViewActivityInjector.injectAndroidInjector(instance, dispatchingAndroidInjector());
            WebViewActivityInjector.injectViewModelFactory(instance,
                    injectorFactoryProvider.get());
            // helperProvider is double-checked, so each activity injected by this component gets
            // the same WebViewHelper.
            WebViewActivityInjector.injectSettings(instance, helperProvider.get());
            return instance;
        }

        private Map<
                Class<?>,
                Provider<AndroidInjector.Factory<?>>>
                injectorMap() {
            // Capacity 2 matches the two entries; the raw Provider casts let the typed
            // subcomponent-builder providers fit the map's wildcard value type.
            return MapBuilder
                    .<Class<?>, Provider<AndroidInjector.Factory<?>>>
                    newMapBuilder(2)
                    .put(
                            WebViewActivityKt.class, (Provider) activitySubcomponentBuilderProvider)
                    .put(
                            WebViewFragment.class, (Provider) fragmentSubcomponentBuilderProvider)
                    .build();
        }

        @Override
        public void inject(WebViewActivityKt instance) {
            // Same steps as WebViewActivitySubcomponentImpl.injectActivity, run on the component
            // itself.
            injectActivity(instance);
        }

        private ComponentImpl(WebViewModule webViewModuleParam, Activity activityParam) {

            initialize(webViewModuleParam, activityParam);
        }
    }

    private static final class WebViewActivitySubcomponentFactory
            implements WebViewActivitySubcomponent
            .WebViewActivitySubcomponentBuilder {
        private final ComponentImpl component;

        @Override
        public WebViewActivitySubcomponent
                create(WebViewActivityKt arg0) {
            // Rejects a null activity before a subcomponent is built.
            Preconditions.checkNotNull(arg0);
            return new WebViewActivitySubcomponentImpl(component, arg0);
        }

        private WebViewActivitySubcomponentFactory(ComponentImpl component) {
            this.component = component;
        }

    }

    private static final class WebViewFragmentSubcomponentFactory
            implements WebViewFragmentSubcomponent
            .WebViewFragmentSubcomponentBuilder {
        private final ComponentImpl component;

        @Override
        public WebViewFragmentSubcomponent
                create(WebViewFragment arg0) {
            // Rejects a null fragment; the fragment is then handed to the subcomponent's
            // initialize.
            Preconditions.checkNotNull(arg0);
            return new WebViewFragmentSubcomponentImpl(component, arg0);
        }

        private WebViewFragmentSubcomponentFactory(ComponentImpl component) {
            this.component = component;
        }

    }

    /**
     * Subcomponent reached through the injector map for WebViewActivityKt; it holds no providers
     * of its own and reads each dependency from the parent component, so its injection matches
     * ComponentImpl.inject.
     */
    private static final class WebViewActivitySubcomponentImpl
            implements WebViewActivitySubcomponent {
        private final ComponentImpl component;
        private final WebViewActivitySubcomponentImpl self = this;

        private WebViewActivityKt
                injectActivity(
                WebViewActivityKt instance) {
            // Each injection builds a new dispatching injector through the parent.
            WebViewActivityInjector.injectAndroidInjector(
                    instance, component.dispatchingAndroidInjector());
            WebViewActivityInjector.injectViewModelFactory(
                    instance, component.injectorFactoryProvider.get());
            WebViewActivityInjector.injectSettings(
                    instance, component.helperProvider.get());
            return instance;
        }

        @Override
        public void inject(WebViewActivityKt arg0) {
            injectActivity(arg0);
        }

        private WebViewActivitySubcomponentImpl(
                ComponentImpl component,
                WebViewActivityKt arg0) {
            this.component = component;

        }
    }

    /**
     * Subcomponent built for each WebViewFragment injection; it makes its own
     * WebViewFragmentModule and view-model factory provider around the parent's shared controller
     * provider.
     */
    private static final class WebViewFragmentSubcomponentImpl
            implements WebViewFragmentSubcomponent {
        private final ComponentImpl mainComponent;
        private final WebViewFragmentSubcomponentImpl self = this;

        @Override
        public void inject(WebViewFragment arg0) {
            injectFragment(arg0);
        }

        private WebViewFragmentSubcomponentImpl(
                ComponentImpl mainComponent,
                WebViewFragment webViewFragmentParam) {
            this.mainComponent = mainComponent;

            // Runs in the constructor so injectorProvider is set before inject can be called.
            initialize(webViewFragmentParam);
        }

        private Provider<
                WebViewFragmentViewModel.Factory>
                injectorProvider;
        private WebViewFragmentModule fragmentHelper;

        private void initialize(final WebViewFragment webViewFragmentParam) {

            // Uses the parent's double-checked controller provider, so every fragment shares the
            // component's single WebViewController.
            fragmentHelper = WebViewFragmentModule.create(mainComponent.fragmentModuleProvider);
            this.injectorProvider =
                WebViewFragmentPresenterFactoryImpl.create(fragmentHelper);
        }

        private WebViewFragment injectFragment(
                WebViewFragment instance) {
            // Fragments receive only the view-model factory, with no Android injector and no
            // helper.
            WebViewFragmentInjector.injectViewModelFactory(instance, injectorProvider.get());
            return instance;
        }
    }

}
