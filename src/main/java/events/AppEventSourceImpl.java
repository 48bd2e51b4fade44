package events;

import javax.inject.Inject;

/**
 * The app's one {@link AppEventSource}, bound to it by app.di7.AppModule.
 */
public class AppEventSourceImpl implements AppEventSource {

    @Inject
    public AppEventSourceImpl() {
    }
}
