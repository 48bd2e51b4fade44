/*
 * Marker interface for the About screen's interactor; it adds nothing to Interactor.
 */
package com.cylara.nbctvapp.ui.about.interactor;

import com.cylara.commonui.components.base.interactor.Interactor;

public interface AboutInteractor extends Interactor {
}
