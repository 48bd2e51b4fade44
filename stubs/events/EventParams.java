// Stand-in for the parameters of Algolia Insights' events (not served by the registry): the object ids
// that a click event names, which the search's analytics hands to tracking.EventTracker.
package events;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class EventParams {

    private EventParams() {
    }

    public static final class ObjectIds {

        private final List<String> ids;

        public ObjectIds(String... ids) {
            this.ids = Collections.unmodifiableList(Arrays.asList(ids));
        }
    }
}
