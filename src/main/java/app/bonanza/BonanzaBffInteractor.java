/*
 * Configures the shared BFF interactor for the Bonanza page. The parent class receives the
 * playback controls and schedulers. This subclass supplies the fixed BONANZA page query, the
 * BONANZA_PAGE operation and the SERIES content type. It reports the constructor's sourceId as the
 * page id.
 */
package app.bonanza;

import com.cylara.commonui.components.ui.bffcomponent.interactor.BffInteractorImpl;
import com.cylara.data.model.api.bff.BffRequest;
import com.cylara.data.model.api.bff.Page;

import app.playback3.PlaybackControls;
import scheduling.Schedulers;

public class BonanzaBffInteractor extends BffInteractorImpl implements BonanzaInteractor {
    private final String sourceId;

    public BonanzaBffInteractor(PlaybackControls playbackControls, Schedulers schedulerProvider, String sourceId) {
        super(playbackControls, schedulerProvider);
        this.sourceId = sourceId;
    }

    @Override
    public Page.PageQuery getPageMetadata() {
        return Page.PageQuery.BONANZA;
    }

    @Override
    public String getPageId() {
        return sourceId;
    }

    @Override
    public BffRequest.Variables.OperationType getRequestParams() {
        return BffRequest.Variables.OperationType.BONANZA_PAGE;
    }

    @Override
    public BffRequest.Variables.ContentType getRequestConfig() {
        return BffRequest.Variables.ContentType.SERIES;
    }
}
