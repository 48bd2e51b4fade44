/*
 * Builds the video playback pieces. A player factory comes from a Context, and a controller pool
 * comes from that factory plus a stream of player-start events. A coordinator then draws
 * controllers from the pool. createOfflineAdapter expects a pool built by createCacheManager, and
 * a feature flag read at call time decides whether a working coordinator or an empty one is
 * returned.
 */
package app.di7;

import android.content.Context;

import app.config2.EnvConfig;
import app.core.manager.LaunchDarklyManager2;
import app.player.controller.PlayerController;
import app.player.controller.PlayerControllerPool;
import app.player.controller.Priority;
import com.cylara.cloudpathwrapper.CloudPathManager;
import player.ExoVideoPlayerFactory;
import player.VideoPlayerFactory;
import gardatix.coordinator.Coordinator;
import gardatix.coordinator.EmptyCoordinator;
import gardatix.coordinator.GardatixCoordinator;
import io.reactivex.rxjava3.core.BackpressureStrategy;

public class CacheProviders {
  private static PlayerController normalCache(PlayerControllerPool poolManager) {
    // Asks the pool for its NORMAL-priority controller; called from the lambda in
    // createOfflineAdapter, so the lookup happens when that lambda runs, not when the coordinator
    // is built.
    return poolManager.getController(Priority.NORMAL);
  }

  static VideoPlayerFactory createCacheStore(Context context) {
    return new ExoVideoPlayerFactory(context);
  }

  static PlayerControllerPool createCacheManager(VideoPlayerFactory playerFactory) {
    // The start-event stream is turned into a Flowable that keeps only the latest item under
    // backpressure, then back into an io.reactivex Observable, the type passed to the pool
    // constructor.
    PlayerControllerPool pool = new PlayerControllerPool(playerFactory, io.reactivex.Observable.fromPublisher(
        CloudPathManager.getInstance().getPlayerStartObservable().toFlowable(BackpressureStrategy.LATEST)));
    // The new pool becomes the shared instance.
    PlayerControllerPool.Companion.setInstance(pool);
    return pool;
  }

  static Coordinator createOfflineAdapter(Context context, EnvConfig environment,
                                          final PlayerControllerPool poolManager) {
    // The flag is checked once per call; with it off, the empty coordinator is returned and the
    // context, config and pool arguments go unused.
    if (LaunchDarklyManager2.INSTANCE.isVideoPreviewsEnabled()) {
      return new GardatixCoordinator(context,
          environment.getGardatixKey(),
          poolManager,
          () -> CacheProviders.normalCache(poolManager));
    } else {
      return new EmptyCoordinator();
    }
  }
}
