// Stand-in for Algolia's Insights event tracker (`tracking.EventTracker`), which the registry does not serve:
// the click-analytics client the search sets its user token and status on. It keeps both in memory and
// sends nothing; a click event (name, query id, object ids, positions) and a conversion event (name, query id,
// object ids) are kept the same way.
package tracking;

import java.util.List;

import events.EventParams;

public class EventTracker {

    private static EventTracker instance;

    private volatile String userToken;
    private volatile int status;
    private volatile boolean debugEnabled;
    private volatile String clickEventName;
    private volatile String clickQueryId;
    private volatile EventParams.ObjectIds clickObjectIds;
    private volatile List<Integer> clickPositions;
    private volatile String conversionEventName;
    private volatile String conversionQueryId;
    private volatile EventParams.ObjectIds conversionObjectIds;

    public static synchronized EventTracker getInstance() {
        if (instance == null) {
            instance = new EventTracker();
        }
        return instance;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setDebugEnabled(boolean debugEnabled) {
        this.debugEnabled = debugEnabled;
    }

    public void trackClick(String eventName, String queryId, EventParams.ObjectIds objectIds, List<Integer> positions) {
        this.clickEventName = eventName;
        this.clickQueryId = queryId;
        this.clickObjectIds = objectIds;
        this.clickPositions = positions;
    }

    public void trackConversion(String eventName, String queryId, EventParams.ObjectIds objectIds) {
        this.conversionEventName = eventName;
        this.conversionQueryId = queryId;
        this.conversionObjectIds = objectIds;
    }
}
