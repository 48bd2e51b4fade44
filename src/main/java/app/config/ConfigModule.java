package app.config;

import retrofit2.converter.gson.GsonConverterFactory;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import android.content.SharedPreferences;

import app.core.manager.AppResources;

import com.nbcu.tve.bravotv.androidtv.R;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;

import com.cylara.data.model.api.bff.BffImage;
import com.cylara.data.model.api.bff.typeadapters.BffSectionTypeAdapterFactory;
import com.cylara.data.model.api.bff.typeadapters.ItemTypeAdapterFactory;

import okhttp3.OkHttpClient;

/**
 * Provider methods for the config graph, each called through a factory class that wraps its
 * result.
 */
public final class ConfigModule {

  /**
   * The BFF's sections and tiles are read as the classes their component names (the two type adapter factories), its
   * images from the URL it sends.
   */
  public final Gson provideGson() {
    return new GsonBuilder()
            .registerTypeAdapterFactory(new BffSectionTypeAdapterFactory())
            .registerTypeAdapterFactory(new ItemTypeAdapterFactory())
            .registerTypeAdapter(BffImage.class, (JsonDeserializer<BffImage>) (json, type, context) -> new BffImage(json.getAsString()))
            .create();
  }

  public final GsonConverterFactory provideConverterFactory(Gson gson) {
    return GsonConverterFactory.create(gson);
  }

  /**
   * Builds the API against the config base URL of the app settings; the trailing slash is kept because relative endpoint
   * paths resolve against it.
   */
  public final ConfigApi provideConfigApi(OkHttpClient client, GsonConverterFactory retrofitPlatform) {
    return new Retrofit.Builder()
            .baseUrl(AppResources.getInstance().getString(R.string.config_base_url))
            .addConverterFactory(retrofitPlatform)
            .client(client)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(ConfigApi.class);
  }

  public final ConfigRepository provideConfigSource(ConfigProviderImpl source) {
    return source;
  }

  public final LocalConfigRepository provideConfigStore(LocalAppConfigRepo store) {
    return store;
  }

  public final RemoteConfigRepository provideConfigManager(RemoteConfigRepoImpl manager) {
    return manager;
  }

  /**
   * Falls back to an empty string when no path was saved, so consumers get a non-null value.
   */
  public final String provideSelectedConfigPath(SharedPreferences sharedPreferences) {
    return sharedPreferences.getString("selected_config_path", "");
  }
}
