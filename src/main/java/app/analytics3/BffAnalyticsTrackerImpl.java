/*
 * Ties the inherited BffAnalyticsImpl behaviour to the app tracker type and passes the Application
 * unchanged to its superclass.
 */
package app.analytics3;

import android.app.Application;

import com.cylara.commonui.components.ui.bffcomponent.analytics.BffAnalyticsImpl;

public class BffAnalyticsTrackerImpl extends BffAnalyticsImpl implements BffAnalyticsTracker {

    public BffAnalyticsTrackerImpl(Application application) {
        super(application);
    }

}
