/*
 * Empty profile interactor, created by the module's provideInteractor.
 */
package com.cylara.nbctvapp.ui.myprofile.interactor;

public class ProfileInteractorImpl implements ProfileInteractor {
}
