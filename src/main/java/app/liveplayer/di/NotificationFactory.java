package app.liveplayer.di;

import app.notification.NotificationDialogData;
import com.cylara.nbctvapp.ui.player.live.view.LivePlayerFragment;

/**
 * Supplies the notification dialog data from the fragment's arguments or the notification holder.
 * Unlike the other factories here, it does not route its result through dagger.internal.Preconditions.checkNotNullFromProvides.
 */
public final class NotificationFactory implements dagger.internal.Factory<NotificationDialogData> {
  private final LivePlayerModule module;

  private final javax.inject.Provider<LivePlayerFragment> fragmentProvider;

  public NotificationFactory(LivePlayerModule module,
      javax.inject.Provider<LivePlayerFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public NotificationDialogData get() {
    return proxyProvideNotification(module, fragmentProvider.get());
  }

  public static NotificationFactory create(LivePlayerModule module,
      javax.inject.Provider<LivePlayerFragment> fragmentProvider) {
    return new NotificationFactory(module, fragmentProvider);
  }

  // The notification may be absent, so the result is passed on without a null check.
  public static NotificationDialogData proxyProvideNotification(LivePlayerModule instance,
      LivePlayerFragment fragment) {
    return instance.provideNotification(fragment);
  }
}
