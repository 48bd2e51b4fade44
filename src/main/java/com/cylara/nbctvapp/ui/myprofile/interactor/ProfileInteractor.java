/*
 * Interactor type for the profile screen; it adds no methods to the base Interactor.
 */
package com.cylara.nbctvapp.ui.myprofile.interactor;

import com.cylara.commonui.components.base.interactor.Interactor;

public interface ProfileInteractor extends Interactor {
}
