/*
 * Supplies the guide's event subject, seeded from the LivePlayerData that the data provider
 * returns at each get(). The module reads that data's first-play flag, which provideLivePlayerData
 * sets from contentType, so the flag must already be in place when this runs.
 */
package app.liveplayer.di;

import com.cylara.commonui.components.ui.player.live.helper.SelvaRoEventsSubject;
import com.cylara.commonui.components.ui.player.live.helper.LivePlayerData;

public final class GuideEventsSubjectFactory implements dagger.internal.Factory<SelvaRoEventsSubject> {
  private final LivePlayerModule module;

  /**
   * Trace: a non-empty contentType makes isFirstPlay() true and the subject starts with
   * SelvaRoEvent.HIDE; an empty contentType gives SelvaRoEvent.SHOW.
   */
  private final javax.inject.Provider<LivePlayerData> dataProvider;

  public GuideEventsSubjectFactory(LivePlayerModule module,
      javax.inject.Provider<LivePlayerData> dataProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
  }

  @Override
  public SelvaRoEventsSubject get() {
    return proxyProvideGuideEventsSubject(module, dataProvider.get());
  }

  public static GuideEventsSubjectFactory create(LivePlayerModule module,
      javax.inject.Provider<LivePlayerData> dataProvider) {
    return new GuideEventsSubjectFactory(module, dataProvider);
  }

  public static SelvaRoEventsSubject proxyProvideGuideEventsSubject(LivePlayerModule instance,
      LivePlayerData playerData) {
    // Result passes through dagger.internal.Preconditions.checkNotNullFromProvides.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideGuideEventsSubject(playerData));
  }
}
