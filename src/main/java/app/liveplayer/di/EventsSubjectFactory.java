/*
 * Supplies a LivePlayerEventsSubject with no dependencies. provideEventsSubject constructs a new
 * one on every get(), so player handlers share one stream only when the graph caches this
 * factory's result.
 */
package app.liveplayer.di;

import com.cylara.commonui.components.ui.player.live.helper.LivePlayerEventsSubject;

public final class EventsSubjectFactory implements dagger.internal.Factory<LivePlayerEventsSubject> {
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
    // Routed through dagger.internal.Preconditions.checkNotNullFromProvides.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideEventsSubject());
  }
}
