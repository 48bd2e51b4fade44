package moviedetails;

import com.cylara.commonui.components.ui.bffcomponent.viewmodel.BffViewModel;

import app.analytics3.BffAnalyticsTracker;
import app.base.BaseContract;
import app.bonanza.BonanzaInteractor;

/**
 * The movie details screen's view model: the movie's page (the Bonanza page of its URL alias) is
 * loaded, published and its tiles routed by BffViewModel.
 */
public class MovieDetailsController extends BffViewModel<BaseContract, BonanzaInteractor, BffAnalyticsTracker> {

    public MovieDetailsController(BonanzaInteractor interactor, BaseContract router, BffAnalyticsTracker analytics) {
        super(interactor, router, analytics);
    }
}
