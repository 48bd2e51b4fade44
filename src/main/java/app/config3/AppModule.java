package app.config3;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import app.httpclient.HttpClient;
import app.httpclient.LoggingInterceptor;
import app.playerconfig.ConfigApi;
import app.playerconfig.LocalPlayerConfigRepo;
import app.playerconfig.MockPlayerConfigRepo;
import app.playerconfig.PlayerConfigRepo;
import app.playerconfig.PlayerConfigSource;
import app.playerconfig.RemotePlayerConfigRepo;
import app.playerconfig.RemotePlayerConfigSource;
import app.resources17.LoggingInterceptorFactory;
import app.resources17.RawResourceReader;
import app.restadapter.RetrofitConverterFactory;
import app.restclient.RetrofitBuilderFactory;
import app.restconverter.RetrofitPlatform;
import com.google.gson.Gson;
import com.cylara.android.player_config.model.PlayerConfigEnvironment;

/**
 * Supplies the player config API, HTTP client and preference dependencies.
 */
public final class AppModule {

  /**
   * Each call builds a new Gson with default settings; callers that need one shared instance must
   * cache the result themselves.
   */
  public final Gson provideGson() {
    return new Gson();
  }

  public final RetrofitPlatform provideGsonConverter(Gson gson) {
    return RetrofitPlatform.create(gson);
  }

  /**
   * The base URL comes in as a plain string, so the environment is chosen by whoever supplies it,
   * for example the value of getCpcUrl.
   */
  public final ConfigApi provideApiService(HttpClient httpClient,
                                     RetrofitPlatform factory, String baseUrl) {
    RetrofitBuilderFactory retrofit = new RetrofitBuilderFactory.Builder()
        .baseUrl(baseUrl)
        .addCallAdapterFactory(factory)
        .client(httpClient)
        .addConverterFactory(RetrofitConverterFactory.create())
        .build();

    return retrofit.create(ConfigApi.class);
  }

  public final PlayerConfigIntent bindPlayerDataSource(PlayerConfigProvider playerConfigProvider) {
    return playerConfigProvider;
  }

  public final RemotePlayerConfigSource bindPlayerRepository(RemotePlayerConfigRepo remotePlayerConfigRepo) {
    return remotePlayerConfigRepo;
  }

  public final PlayerConfigSource bindPlayerConfig(LocalPlayerConfigRepo localPlayerConfigRepo) {
    return localPlayerConfigRepo;
  }

  /**
   * The client carries only the logging interceptor; any header or timeout policy has to be added
   * on this builder.
   */
  public final HttpClient provideRetrofit(LoggingInterceptor loggingInterceptor) {
    return new HttpClient.Builder().addInterceptor(loggingInterceptor).build();
  }

  public final LoggingInterceptor provideHttpLoggingClient(LoggingInterceptorFactory.Level logLevel){
    return new LoggingInterceptorFactory().create(logLevel);
  }

  /**
   * Logging is off by default; raising this level makes every config request pass through the
   * interceptor at that level.
   */
  public final LoggingInterceptorFactory.Level provideLogLevel(){

    return LoggingInterceptorFactory.Level.NONE;

  }

  public final RawResourceReader bindPlayerInteractor(RawResourceReader rawResourceReader) {
    return rawResourceReader;
  }

  /**
   * Callers asking for a PlayerConfigRepo receive the mock repository, not the local or remote
   * one.
   */
  public final PlayerConfigRepo bindPlayerConfigRepo(MockPlayerConfigRepo mockPlayerConfigRepo) {
    return mockPlayerConfigRepo;
  }

  /**
   * Any environment without its own case, including ones added to the enum later, resolves to the
   * production URL.
   */
  public final String getCpcUrl(PlayerConfigEnvironment playerConfigEnv, Resources resources) {
    switch (playerConfigEnv) {
      case Prod:
        return resources.getString(StringResources.PROD_CPC_URL);
      case Dev:
        return resources.getString(StringResources.DEV_CPC_URL);
      case Stage:
        return resources.getString(StringResources.STAGE_CPC_URL);
      case QA:
        return resources.getString(StringResources.QA_CPC_URL);
      default:
        return resources.getString(StringResources.PROD_CPC_URL);
    }
  }

  /**
   * The file name is fixed, so every caller shares one private preferences file for developer
   * settings.
   */
  SharedPreferences getDevSettingsPreferences(Context context) {
    return context.getSharedPreferences("dev_setting_pref", Context.MODE_PRIVATE);
  }
}
