package app.liveplayer.di;

import com.cylara.nbctvapp.ui.player.live.view.LivePlayerFragment;

import dagger.android.AndroidInjector;

/**
 * Injector for {@link LivePlayerFragment}, on {@link LivePlayerModule}.
 */
public interface LivePlayerFragmentSubcomponent extends AndroidInjector<LivePlayerFragment> {
    /**
     * Factory that builds the subcomponent for each injected fragment.
     */
    interface Builder extends AndroidInjector.Factory<LivePlayerFragment> {
    }
}
