package app.liveplayer.di;

import android.content.Context;

import app.notification.NotificationDialogData;
import com.cylara.commonui.components.ui.player.live.helper.LivePlayerData;
import com.cylara.commonui.components.ui.player.live.interactor.LivePlayerInteractor;

/**
 * Supplies the live player data. Four of the inputs are plain String providers, so they are told
 * apart only by position.
 */
public final class LivePlayerDataFactory implements iu.d_2<LivePlayerData> {
  private final LivePlayerModule module;

  private final vv.a_2<Context> contextProvider;

  private final vv.a_2<String> contentTypeProvider;

  private final vv.a_2<String> brandProvider;

  private final vv.a_2<LivePlayerInteractor> interactorProvider;

  private final vv.a_2<String> streamUrlProvider;

  private final vv.a_2<NotificationDialogData> notificationProvider;

  private final vv.a_2<String> pidProvider;

  private final vv.a_2<String> liveIdProvider;

  private final vv.a_2<String> shelfProvider;

  public LivePlayerDataFactory(LivePlayerModule module, vv.a_2<Context> contextProvider,
      vv.a_2<String> contentTypeProvider, vv.a_2<String> brandProvider,
      vv.a_2<LivePlayerInteractor> interactorProvider, vv.a_2<String> streamUrlProvider,
      vv.a_2<NotificationDialogData> notificationProvider, vv.a_2<String> pidProvider,
      vv.a_2<String> liveIdProvider, vv.a_2<String> shelfProvider) {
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
    // Order here must match provideLivePlayerData: context, content type, brand, interactor,
    // stream URL, notification, pid, live id, shelf. Swapping two String providers would compile
    // but select the wrong channel or stream.
    return proxyProvideLivePlayerData(module, contextProvider.get(), contentTypeProvider.get(), brandProvider.get(), interactorProvider.get(), streamUrlProvider.get(), notificationProvider.get(), pidProvider.get(), liveIdProvider.get(), shelfProvider.get());
  }

  public static LivePlayerDataFactory create(LivePlayerModule module,
      vv.a_2<Context> contextProvider, vv.a_2<String> contentTypeProvider,
      vv.a_2<String> brandProvider, vv.a_2<LivePlayerInteractor> interactorProvider,
      vv.a_2<String> streamUrlProvider,
      vv.a_2<NotificationDialogData> notificationProvider, vv.a_2<String> pidProvider,
      vv.a_2<String> liveIdProvider, vv.a_2<String> shelfProvider) {
    return new LivePlayerDataFactory(module, contextProvider, contentTypeProvider, brandProvider, interactorProvider, streamUrlProvider, notificationProvider, pidProvider, liveIdProvider, shelfProvider);
  }

  /**
   * The module method calls isEmpty on contentType, liveId and shelf_machine_name, so their
   * providers must not yield null. The result passes through iu.h_2.f.
   */
  public static LivePlayerData proxyProvideLivePlayerData(LivePlayerModule instance,
      Context context, String contentType, String on_air_now_brand_selected, LivePlayerInteractor interactor,
      String notificationStreamUrl, NotificationDialogData notification, String pid,
      String liveId, String shelf_machine_name) {
    return iu.h_2.f(instance.provideLivePlayerData(context, contentType, on_air_now_brand_selected, interactor, notificationStreamUrl, notification, pid, liveId, shelf_machine_name));
  }
}
