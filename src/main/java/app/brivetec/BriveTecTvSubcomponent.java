package app.brivetec;

import com.cylara.nbctvapp.ui.brand.view.BriveTecTvFragment;

import dagger.android.AndroidInjector;

/**
 * Injector for BriveTecTvFragment; its Builder creates one per fragment instance.
 */
public interface BriveTecTvSubcomponent extends AndroidInjector<BriveTecTvFragment> {

  interface Builder extends AndroidInjector.Factory<BriveTecTvFragment> {

  }
}
