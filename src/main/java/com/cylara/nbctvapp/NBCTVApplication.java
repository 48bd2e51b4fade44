/*
 * Application class that builds the Dagger component on first request and wires navigation and
 * Iterable tracking at init. For the NBC and BRAVO brands on Fire TV, it also starts Alexa.
 * onCreate skips both initApp and initAlexa when running inside a ProcessPhoenix restart process.
 * Dependency lookups go to injectorProvider, which ApplicationInjector sets. Adapter creation goes
 * to a new DefaultAdapterFactory on each call.
 */
package com.cylara.nbctvapp;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import activity.Dependencies;
import activity.DependencyProvider;

import app.config2.EnvConfig;
import app.config5.DeviceType;
import app.core.manager.NavigationManager;
import app.di3.AppComponentFactories;
import app.di3.NBCTVApplicationComponent;
import app.logging.Log2;
import app.navigation.ActivityLocator;
import app.navigation2.TvFragmentProvider;

import analytics4.IterableEventBridge;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.jakewharton.processphoenix.ProcessPhoenix;
import com.cylara.admwrapper.AlexaManager;
import com.cylara.commonui.CommonApplication;
import com.cylara.commonui.components.ui.bffcomponent.viewmodel.BffViewModel;
import com.cylara.data.model.api.bff.BffSection;

import dagger.android.AndroidInjector;
import dagger.android.support.DaggerApplication;

import dagger.Lazy;

import iterable.IterableManager;

import navigation.ActivityIntentFactory;

import settings.ui.AdapterFactory;

import gardatix.coordinator.Coordinator;

import java.util.List;

/**
 * {@link android.app.Application} subclass for the application.
 */
public class NBCTVApplication extends CommonApplication implements DependencyProvider, AdapterFactory {

    /**
     * Created by getClientProvider on first call and reused after that.
     */
    NBCTVApplicationComponent appComponent;
    /**
     * Must be set through ApplicationInjector.setInjector before getDependencies runs, because
     * get() is called on it with no null check.
     */
    Lazy<DependencyProvider> injectorProvider;

    private void initAlexa() {
        // The brand name is upper-cased, so matching it against "NBC" and "BRAVO" ignores case.
        String brandName = EnvConfig.getInstance().getBffAppName().toUpperCase();

        Log2.debug("NBCApplicationTV", "[initAlexa] #alexa; brandId: %s", brandName);
        if ("NBC".equals(brandName) || "BRAVO".equals(brandName)) {
            boolean isFireTV = DeviceType.getInstance().isFireTv();
            Log2.verbose("NBCApplicationTV", "[initAlexa] #alexa; isFireTV: %s", isFireTV);

            if (isFireTV) {
                // Catching Throwable means any failure in Alexa setup, errors included, is logged
                // to Crashlytics and the log instead of stopping app start.
                try {
                    AlexaManager.getInstance().initialiseAlexa(getApplicationContext());
                } catch (Throwable e) {
                    FirebaseCrashlytics.getInstance().log("V/alexaMessage: " + e.getMessage());
                    Log2.error("NBCApplicationTV", e, "[initAlexa] #alexa; failed: %s", e);
                }
            }
        }
    }


    @NonNull
    @Override
    public <T extends Dependencies> T getDependencies(@NonNull Class<T> clazz) {
        // A Dagger Lazy resolves its provider on the first get() and returns that same instance on
        // later calls.
        return injectorProvider.get()
                .getDependencies(clazz);
    }


    @Override
    public <V extends BffViewModel> RecyclerView.Adapter createAdapter(RecyclerView recyclerView, int numColumns, List<BffSection> sections, V viewModel, Coordinator coordinator) {
        return new adapter.DefaultAdapterFactory().createAdapter(recyclerView, numColumns,sections,viewModel,coordinator );
    }

    @Override
    protected AndroidInjector<? extends DaggerApplication> applicationInjector() {
        // Returns the same component as getClientProvider, so Dagger injection and client lookups
        // share one graph.
        return this.getClientProvider();
    }

    @Override
    protected void onAppInit() {
        super.onAppInit();

        // Puts fixed environment values on the EnvConfig singleton before navigation is wired.
        EnvConfig.getInstance().setVersion("9.9.1");
        EnvConfig.getInstance().setDeviceModel(String.valueOf(2000003532));
        EnvConfig.getInstance().setStage(false);
        EnvConfig.getInstance().setDeviceId("com.nbcu.tve.bravotv.androidtv");

        // The NavigationManager singleton gets its class locator, intent builder and fragment
        // builder here, before any navigation goes through it.
        NavigationManager.getInstance().setClassProvider(new ActivityLocator());

        ActivityIntentFactory intentFactory = new ActivityIntentFactory(getApplicationContext());
        NavigationManager.getInstance().setFeatureIntentBuilder(intentFactory);
        NavigationManager.getInstance().setFragmentBuilder(new TvFragmentProvider());

        //Inject Iterable SDK track
        IterableManager.INSTANCE.registerIterableTrack(new IterableEventBridge());

    }


    @SuppressLint("MParticleInitialization")
    @Override
    public void onCreate() {
        super.onCreate();

        // ProcessPhoenix restarts the app through a separate helper process. In that process, app
        // and Alexa setup are skipped so they do not run there.
        boolean isPhoenixProcess = ProcessPhoenix.isPhoenixProcess(this);
        if(!isPhoenixProcess) {
            initApp();
            initAlexa();
        }

        Log2.warn("NBCApplicationTV", "[onCreate] #appConfig; isPhoenixProcess: %s", isPhoenixProcess);
    }


    /**
     * provides client dependency
     *
     * @return NBCTVApplicationComponent
     */
    @NonNull
    @Override
    public NBCTVApplicationComponent getClientProvider() {
        // The component is built once and cached, so every later call returns the same instance.
        if (appComponent == null) {
            appComponent = AppComponentFactories.builder()
                    .application(this)
                    .build();
        }
        return appComponent;
    }
}
