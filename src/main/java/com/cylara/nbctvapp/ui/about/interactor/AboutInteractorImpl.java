/*
 * Empty implementation of AboutInteractor, with no methods or state of its own.
 */
package com.cylara.nbctvapp.ui.about.interactor;

public class AboutInteractorImpl implements AboutInteractor {
}
