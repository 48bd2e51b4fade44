/*
 * Supplies the config feature's dependencies. A Gson instance feeds the Gson converter factory,
 * which, with the injected OkHttp client, builds the Retrofit-backed RemoteConfigApi. The last
 * three methods expose concrete repos and providers under their interfaces.
 */
package com.cylara.config;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class ConfigModule {
    public final RemoteConfigApi provideConfigService(OkHttpClient client, GsonConverterFactory converterFactory) {
        // The base URL is fixed here, and create returns a RemoteConfigApi implementation backed
        // by this Retrofit instance.
        return new Retrofit.Builder()
                .baseUrl("https://nbcapp.nbc.co/config/android/")
                .addConverterFactory(converterFactory)
                .g(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.d())
                .build()
                .create(RemoteConfigApi.class);
    }

    public final GsonConverterFactory provideGsonConverterFactory(Gson gson) {
        return GsonConverterFactory.create(gson);
    }

    public final Gson provideGson() {
        return new Gson();
    }

    public final String provideSelectedConfigPath(SharedPreferences sharedPreferences) {
        // Reads the stored path, falling back to the given default when the key is absent.
        return sharedPreferences.getString("selected_config_path", "");
    }

    public final ConfigProvider provideConfigLoader(AppConfigProvider appConfigProvider) {
        return appConfigProvider;
    }

    public final LocalConfigRepo provideConfigStore(LocalAppConfigRepo localAppConfigRepo) {
        return localAppConfigRepo;
    }

    public final RemoteConfigRepo provideConfigCache(RemoteAppConfigRepo remoteAppConfigRepo) {
        return remoteAppConfigRepo;
    }

}
