package app.liveplayer.di;

import com.cylara.commonui.components.ui.player.live.helper.LivePlayerEventsSubject;

/**
 * Supplies the player events subject. The module builds a new one on each get.
 */
public final class EventsSubjectFactory implements iu.d_2<LivePlayerEventsSubject> {
  private final LivePlayerModule module;

  public EventsSubjectFactory(LivePlayerModule module) {
    this.module = module;
  }

  @Override
  public LivePlayerEventsSubject get() {
    return proxyProvideEventsSubject(module);
  }

  public static EventsSubjectFactory create(LivePlayerModule module) {
    return new EventsSubjectFactory(module);
  }

  public static LivePlayerEventsSubject proxyProvideEventsSubject(LivePlayerModule instance) {
    // Routed through iu.h_2.f.
    return iu.h_2.f(instance.provideEventsSubject());
  }
}
