/*
 * Builds the player-event callback for live playback. get() resolves the LivePlayerData, the
 * LivePlayerEventsSubject and an Android Context, and provideContentLoadHandler wraps all three in
 * a new ContentLoadEventHandler. Because a handler is constructed on every get(), it shares state
 * with the rest of the player only through the data and subject instances those providers return.
 */
package app.liveplayer.di;

import android.content.Context;

import com.cylara.cloudpathwrapper.VideoPlayer;
import com.cylara.commonui.components.ui.player.live.helper.LivePlayerData;
import com.cylara.commonui.components.ui.player.live.helper.LivePlayerEventsSubject;

public final class ContentLoadHandlerFactory implements dagger.internal.Factory<VideoPlayer.PlayerEventCallback> {
  private final LivePlayerModule module;

  private final javax.inject.Provider<LivePlayerData> dataProvider;

  /**
   * provideStatusEventHandler in the module takes this same subject type, so the two handlers
   * publish to one stream only when this provider returns a single instance.
   */
  private final javax.inject.Provider<LivePlayerEventsSubject> subjectProvider;

  /**
   * Resolved on every get() and passed straight into the handler's constructor.
   */
  private final javax.inject.Provider<Context> contextProvider;

  public ContentLoadHandlerFactory(LivePlayerModule module,
      javax.inject.Provider<LivePlayerData> dataProvider, javax.inject.Provider<LivePlayerEventsSubject> subjectProvider,
      javax.inject.Provider<Context> contextProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
    this.subjectProvider = subjectProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public VideoPlayer.PlayerEventCallback get() {
    return proxyProvideContentLoadHandler(module, dataProvider.get(), subjectProvider.get(), contextProvider.get());
  }

  public static ContentLoadHandlerFactory create(LivePlayerModule module,
      javax.inject.Provider<LivePlayerData> dataProvider, javax.inject.Provider<LivePlayerEventsSubject> subjectProvider,
      javax.inject.Provider<Context> contextProvider) {
    return new ContentLoadHandlerFactory(module, dataProvider, subjectProvider, contextProvider);
  }

  /**
   * Static entry point so the module method can be invoked without a factory instance. The result
   * passes through dagger.internal.Preconditions.checkNotNullFromProvides.
   */
  public static VideoPlayer.PlayerEventCallback proxyProvideContentLoadHandler(
      LivePlayerModule instance, LivePlayerData playerData,
      LivePlayerEventsSubject eventsSubject, Context context) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideContentLoadHandler(playerData, eventsSubject, context));
  }
}
