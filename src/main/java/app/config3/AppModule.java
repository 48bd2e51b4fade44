/*
 * Assembles the player-config network stack and related bindings. A Gson instance feeds a Retrofit
 * converter. A logging interceptor, at the level provideLogLevel gives, is added to an
 * OkHttpClient. provideApiService combines that client, the converter and a base URL into a
 * ConfigApi implementation. The bind methods return their argument under an interface or
 * supertype, so callers can depend on the abstract type. getCpcUrl picks a URL string resource for
 * each PlayerConfigEnvironment. The class holds no fields.
 */
package app.config3;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import app.playerconfig.ConfigApi;
import app.playerconfig.LocalPlayerConfigRepo;
import app.playerconfig.MockPlayerConfigRepo;
import app.playerconfig.PlayerConfigRepo;
import app.playerconfig.RemotePlayerConfigRepo;
import app.playerconfig.RemotePlayerConfigSource;
import app.resources17.RawResourceReader;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import com.google.gson.Gson;
import com.cylara.android.player_config.model.PlayerConfigEnvironment;

/**
 * Supplies the player config API, HTTP client and preference dependencies.
 */
public final class AppModule {

  public final Gson provideGson() {
    return new Gson();
  }

  public final GsonConverterFactory provideGsonConverter(Gson gson) {
    return GsonConverterFactory.create(gson);
  }

  /**
   * Retrofit's builder throws IllegalArgumentException when baseUrl is malformed or its path does
   * not end in a slash. The RxJava 2 adapter lets ConfigApi methods return RxJava 2 types, and the
   * converter maps bodies through the given Gson.
   */
  public final ConfigApi provideApiService(OkHttpClient httpClient,
                                     GsonConverterFactory factory, String baseUrl) {
    Retrofit retrofit = new Retrofit.Builder()
        .baseUrl(baseUrl)
        .addConverterFactory(factory)
        .client(httpClient)
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build();

    return retrofit.create(ConfigApi.class);
  }

  public final PlayerConfigDataSource bindPlayerDataSource(PlayerConfigProvider playerConfigProvider) {
    return playerConfigProvider;
  }

  public final RemotePlayerConfigSource bindPlayerRepository(RemotePlayerConfigRepo remotePlayerConfigRepo) {
    return remotePlayerConfigRepo;
  }

  public final PlayerConfigRepo bindPlayerConfig(LocalPlayerConfigRepo localPlayerConfigRepo) {
    return localPlayerConfigRepo;
  }

  /**
   * addInterceptor registers an application interceptor, so it sees each call once, before OkHttp
   * follows redirects or retries.
   */
  public final OkHttpClient provideRetrofit(HttpLoggingInterceptor loggingInterceptor) {
    return new OkHttpClient.Builder().addInterceptor(loggingInterceptor).build();
  }

  public final HttpLoggingInterceptor provideHttpLoggingClient(HttpLoggingInterceptor.Level logLevel){
    return new HttpLoggingInterceptor().setLevel(logLevel);
  }

  public final HttpLoggingInterceptor.Level provideLogLevel(){

    // Level.NONE makes the interceptor log nothing, so requests pass through it unrecorded.
    return HttpLoggingInterceptor.Level.NONE;

  }

  public final RawResourceReader bindPlayerInteractor(RawResourceReader rawResourceReader) {
    return rawResourceReader;
  }

  public final app.playerconfig.PlayerConfigProvider bindPlayerHandler(MockPlayerConfigRepo mockPlayerConfigRepo) {
    return mockPlayerConfigRepo;
  }

  public final String getCpcUrl(PlayerConfigEnvironment playerConfigEnv, Resources resources) {
    // Switching on a null environment throws NullPointerException before any case is chosen.
    switch (playerConfigEnv) {
      case Prod:
        return resources.getString(StringResources.PROD_CPC_URL);
      case Dev:
        return resources.getString(StringResources.DEV_CPC_URL);
      case Stage:
        return resources.getString(StringResources.STAGE_CPC_URL);
      case QA:
        return resources.getString(StringResources.QA_CPC_URL);
      // Any environment other than the four named cases falls back to the production URL.
      default:
        return resources.getString(StringResources.PROD_CPC_URL);
    }
  }

  SharedPreferences getDevSettingsPreferences(Context context) {
    // MODE_PRIVATE keeps the file to this app, and Android returns the same SharedPreferences
    // instance for the same name within a process.
    return context.getSharedPreferences("dev_setting_pref", Context.MODE_PRIVATE);
  }
}
