// Stand-in for Algolia's Insights event tracker (`tracking.EventTracker`), which the registry does not serve:
// the click-analytics client the search sets its user token and status on. It keeps both in memory and
// sends nothing.
package tracking;

public class EventTracker {

    private static EventTracker instance;

    private volatile String userToken;
    private volatile int status;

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
}
