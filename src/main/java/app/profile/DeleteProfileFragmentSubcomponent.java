/*
 * Dagger Android injector for DeleteProfileFragmentTV, with a nested Builder that acts as its
 * injector factory.
 */
package app.profile;

import com.cylara.nbctvapp.ui.deleteprofile.view.DeleteProfileFragmentTV;

import dagger.android.AndroidInjector;

public interface DeleteProfileFragmentSubcomponent extends AndroidInjector<DeleteProfileFragmentTV> {

    interface Builder extends AndroidInjector.Factory<DeleteProfileFragmentTV> {

    }
}
