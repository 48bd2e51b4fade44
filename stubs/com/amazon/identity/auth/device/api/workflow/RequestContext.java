// Stand-in for Login with Amazon (com.amazon.identity.auth.device), which the registry does not serve: a sign-in
// SDK; there is no Amazon account service here, so nothing is ever authorised.
package com.amazon.identity.auth.device.api.workflow;

import android.content.Context;
import com.amazon.identity.auth.device.api.authorization.AuthorizeListener;
import java.util.ArrayList;
import java.util.List;

/** Holds the listeners that hear the outcome of a sign-in started with this context. */
public class RequestContext {
    private final Context context;
    private final List<AuthorizeListener> listeners = new ArrayList<>();

    private RequestContext(Context context) {
        this.context = context;
    }

    public static RequestContext create(Context context) {
        return new RequestContext(context);
    }

    public void registerListener(AuthorizeListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public Context getContext() {
        return context;
    }
}
