/*
 * Supplies the movie details screen's objects. A url alias read from the launching intent feeds a
 * BonanzaBffInteractor, and that interactor, a new router and an analytics tracker are passed into
 * MovieDetailsController. Every method except provideUrlAlias constructs a new object on each
 * call.
 */
package app.moviedetails.di;

import android.app.Application;

import com.cylara.nbctvapp.ui.moviedetails.view.MovieDetailsActivity;

import app.analytics3.BffAnalyticsTracker;
import app.analytics3.BffAnalyticsTrackerImpl;
import app.base.BaseContract;
import app.base.BaseContractImpl;
import app.bonanza.BonanzaBffInteractor;
import app.bonanza.BonanzaInteractor;
import app.config5.StringUtils;
import app.playback3.PlaybackControls;
import moviedetails.MovieDetailsController;
import scheduling.Schedulers;

public class MovieDetailsModule {

    BonanzaInteractor providePresenter(PlaybackControls playbackRepository,Schedulers scheduler, String urlAlias){
        return new BonanzaBffInteractor(playbackRepository,scheduler,urlAlias);
    }

    BaseContract provideRouter(){
        return new BaseContractImpl();
    }

    BffAnalyticsTracker provideAnalytics(Application application) {
        return new BffAnalyticsTrackerImpl(application);
    }

    /**
     * getStringExtra returns null when the "urlAlias" extra is absent; the result is passed
     * through StringUtils.defaultIfEmpty with "" as the fallback.
     */
    String provideUrlAlias(MovieDetailsActivity movieDetailsActivity){
        return StringUtils.defaultIfEmpty(movieDetailsActivity.getIntent().getStringExtra("urlAlias"),"");
    }

    /**
     * The controller is assembled from the other three provided objects, so it can only be built
     * once the interactor, router and tracker are available.
     */
    MovieDetailsController provideController(BonanzaInteractor presenter, BaseContract router, BffAnalyticsTracker analytics){
        return new MovieDetailsController(presenter,router,analytics);
    }

}
