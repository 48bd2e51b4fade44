/*
 * A Dagger-Android subcomponent that injects ViewAllTVFragment, with Builder as the factory that
 * creates it.
 */
package app.factory2;

import com.cylara.app.feature.viewall.tv.view.ViewAllTVFragment;

import dagger.android.AndroidInjector;

public interface ViewAllTVFragmentSubcomponent extends AndroidInjector<ViewAllTVFragment> {
    public interface Builder extends AndroidInjector.Factory<ViewAllTVFragment> {
    }
}
