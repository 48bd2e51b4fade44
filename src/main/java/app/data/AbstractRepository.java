/*
 * Base for interactors. It keeps the PlaybackControls and Schedulers passed in at construction in
 * protected final fields for subclasses to use.
 */
package app.data;

import app.playback3.PlaybackControls;
import scheduling.Schedulers;
import com.cylara.commonui.components.base.interactor.Interactor;

public abstract class AbstractRepository implements Interactor {

    protected final PlaybackControls primary;
    protected final Schedulers secondary;

    public AbstractRepository(PlaybackControls primary, Schedulers secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }
}
