package app.data;

import app.playback3.PlaybackControls;
import rxscheduling.SchedulerProvider;

/**
 * Base for interactors that need playback controls and a scheduler provider; both are held for
 * subclasses to use.
 */
public abstract class AbstractRepository implements Interactor {

    protected final PlaybackControls primary;
    protected final SchedulerProvider secondary;

    public AbstractRepository(PlaybackControls primary, SchedulerProvider secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }
}
