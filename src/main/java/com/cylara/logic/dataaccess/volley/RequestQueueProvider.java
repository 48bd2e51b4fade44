/*
 * Holds one Volley RequestQueue behind a synchronized lazy singleton, built on first use from the
 * application context rather than the caller's context.
 */
package com.cylara.logic.dataaccess.volley;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

public class RequestQueueProvider {

    private RequestQueue requestQueue;
    private static RequestQueueProvider provider;

    private RequestQueue getOrCreateQueue(Context app) {

        // With a null context and no queue yet this returns null; once the queue exists, later
        // contexts are ignored.
        if (requestQueue == null && app != null) {
            requestQueue = Volley.newRequestQueue(app.getApplicationContext());
        }

        return requestQueue;
    }

    /**
     * Provides static instance
     */
    public static synchronized RequestQueueProvider getInstance() {

        // Creates static instance if it does not exist
        if (provider == null) {
            provider = new RequestQueueProvider();
        }

        return provider;
    }

    public RequestQueue getRequestQueue(Context app) {

        return getOrCreateQueue(app);
    }

}
