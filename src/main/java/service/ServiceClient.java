package service;

import com.cylara.commonui.components.base.interactor.Interactor;

/**
 * The interactor of the app info screens (app.ui.info.AppInfoViewModel's); their text is fetched by
 * the view model itself through HtmlUtils.
 */
public interface ServiceClient extends Interactor {
}
