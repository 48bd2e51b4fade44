/*
 * Keeps the Application passed at construction in a protected final field that subclasses can
 * read.
 */
package app.injection;

import android.app.Application;

public class ApplicationHolder implements AnalyticsBase {
    protected final Application application;
    public ApplicationHolder(Application application) {
        this.application = application;
    }
}
