package app.liveplayer.di;

import android.content.Context;

import com.cylara.cloudpathwrapper.VideoPlayer;
import com.cylara.commonui.components.ui.player.live.helper.LivePlayerData;
import com.cylara.commonui.components.ui.player.live.helper.LivePlayerEventsSubject;

/**
 * Supplies the content-load player callback, built from player data, the events subject and a
 * context.
 */
public final class ContentLoadHandlerFactory implements iu.d_2<VideoPlayer.PlayerEventCallback> {
  private final LivePlayerModule module;

  private final vv.a_2<LivePlayerData> dataProvider;

  private final vv.a_2<LivePlayerEventsSubject> subjectProvider;

  private final vv.a_2<Context> contextProvider;

  public ContentLoadHandlerFactory(LivePlayerModule module,
      vv.a_2<LivePlayerData> dataProvider, vv.a_2<LivePlayerEventsSubject> subjectProvider,
      vv.a_2<Context> contextProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
    this.subjectProvider = subjectProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public VideoPlayer.PlayerEventCallback get() {
    // All three dependencies are resolved fresh on each call, in constructor order. A new handler
    // is created each time.
    return proxyProvideContentLoadHandler(module, dataProvider.get(), subjectProvider.get(), contextProvider.get());
  }

  public static ContentLoadHandlerFactory create(LivePlayerModule module,
      vv.a_2<LivePlayerData> dataProvider, vv.a_2<LivePlayerEventsSubject> subjectProvider,
      vv.a_2<Context> contextProvider) {
    return new ContentLoadHandlerFactory(module, dataProvider, subjectProvider, contextProvider);
  }

  /**
   * Static entry point so the module method can be invoked without a factory instance. The result
   * passes through iu.h_2.f.
   */
  public static VideoPlayer.PlayerEventCallback proxyProvideContentLoadHandler(
      LivePlayerModule instance, LivePlayerData playerData,
      LivePlayerEventsSubject eventsSubject, Context context) {
    return iu.h_2.f(instance.provideContentLoadHandler(playerData, eventsSubject, context));
  }
}
