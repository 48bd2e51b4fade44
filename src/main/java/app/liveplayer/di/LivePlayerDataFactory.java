/*
 * Assembles the LivePlayerData that seeds a live playback session. get() resolves nine providers
 * (a Context, an interactor, a notification and six Strings) and passes them in one fixed order to
 * provideLivePlayerData, which picks the channel and stream access name and builds the Video held
 * by the data. The six String providers share one type and are told apart only by position, so
 * swapping two of them still compiles but mixes up the values. Each get() yields a new
 * LivePlayerData, and the interactor is requested from its provider each time as well.
 */
package app.liveplayer.di;

import android.content.Context;

import app.notification.NotificationDialogData;
import com.cylara.commonui.components.ui.player.live.helper.LivePlayerData;
import com.cylara.commonui.components.ui.player.live.interactor.LivePlayerInteractor;

public final class LivePlayerDataFactory implements dagger.internal.Factory<LivePlayerData> {
  private final LivePlayerModule module;

  private final javax.inject.Provider<Context> contextProvider;

  /**
   * A non-empty value marks an On Air Now launch and is mapped to a channel id through the
   * interactor.
   */
  private final javax.inject.Provider<String> contentTypeProvider;

  /**
   * Feeds on_air_now_brand_selected; when it yields "" the module falls back to the channel title
   * for the analytic brand.
   */
  private final javax.inject.Provider<String> brandProvider;

  private final javax.inject.Provider<LivePlayerInteractor> interactorProvider;

  /**
   * Its value ends up in the data's setGuideChannelId, not in a stream URL field.
   */
  private final javax.inject.Provider<String> streamUrlProvider;

  /**
   * The module's provideNotification can return null, and the value is stored as the data's
   * closed-caption info.
   */
  private final javax.inject.Provider<NotificationDialogData> notificationProvider;

  private final javax.inject.Provider<String> pidProvider;

  private final javax.inject.Provider<String> liveIdProvider;

  /**
   * Its value becomes the data's stream URL, with "" mapped to null.
   */
  private final javax.inject.Provider<String> shelfProvider;

  public LivePlayerDataFactory(LivePlayerModule module, javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<String> contentTypeProvider, javax.inject.Provider<String> brandProvider,
      javax.inject.Provider<LivePlayerInteractor> interactorProvider, javax.inject.Provider<String> streamUrlProvider,
      javax.inject.Provider<NotificationDialogData> notificationProvider, javax.inject.Provider<String> pidProvider,
      javax.inject.Provider<String> liveIdProvider, javax.inject.Provider<String> shelfProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.contentTypeProvider = contentTypeProvider;
    this.brandProvider = brandProvider;
    this.interactorProvider = interactorProvider;
    this.streamUrlProvider = streamUrlProvider;
    this.notificationProvider = notificationProvider;
    this.pidProvider = pidProvider;
    this.liveIdProvider = liveIdProvider;
    this.shelfProvider = shelfProvider;
  }

  @Override
  public LivePlayerData get() {
    return proxyProvideLivePlayerData(module, contextProvider.get(), contentTypeProvider.get(), brandProvider.get(), interactorProvider.get(), streamUrlProvider.get(), notificationProvider.get(), pidProvider.get(), liveIdProvider.get(), shelfProvider.get());
  }

  public static LivePlayerDataFactory create(LivePlayerModule module,
      javax.inject.Provider<Context> contextProvider, javax.inject.Provider<String> contentTypeProvider,
      javax.inject.Provider<String> brandProvider, javax.inject.Provider<LivePlayerInteractor> interactorProvider,
      javax.inject.Provider<String> streamUrlProvider,
      javax.inject.Provider<NotificationDialogData> notificationProvider, javax.inject.Provider<String> pidProvider,
      javax.inject.Provider<String> liveIdProvider, javax.inject.Provider<String> shelfProvider) {
    return new LivePlayerDataFactory(module, contextProvider, contentTypeProvider, brandProvider, interactorProvider, streamUrlProvider, notificationProvider, pidProvider, liveIdProvider, shelfProvider);
  }

  /**
   * The module method calls isEmpty on contentType, liveId and shelf_machine_name, so their
   * providers must not yield null. The result passes through dagger.internal.Preconditions.checkNotNullFromProvides.
   */
  public static LivePlayerData proxyProvideLivePlayerData(LivePlayerModule instance,
      Context context, String contentType, String on_air_now_brand_selected, LivePlayerInteractor interactor,
      String notificationStreamUrl, NotificationDialogData notification, String pid,
      String liveId, String shelf_machine_name) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideLivePlayerData(context, contentType, on_air_now_brand_selected, interactor, notificationStreamUrl, notification, pid, liveId, shelf_machine_name));
  }
}
