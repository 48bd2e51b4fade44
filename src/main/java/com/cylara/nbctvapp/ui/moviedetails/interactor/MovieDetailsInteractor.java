/*
 * Names the movie-details interactor type; it adds no members to the inherited contract.
 */
package com.cylara.nbctvapp.ui.moviedetails.interactor;

import com.cylara.commonui.components.ui.bffcomponent.interactor.BffInteractor;

public interface MovieDetailsInteractor extends BffInteractor {
}
