/*
 * Lazily created, process-wide holder of one Volley request queue, built from the application
 * context on the first call that passes a non-null context.
 */
package app.network;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

public class VolleyManager
{
    //Creating static instance.
    private static VolleyManager instance;
    private RequestQueue requestQueue;


    private RequestQueue initQueue(Context context)
    {
        // Once a queue exists, later contexts are ignored; a null context before creation returns
        // null.
        if(context == null || requestQueue != null)
        {
            return requestQueue;
        }
        requestQueue = Volley.newRequestQueue(context.getApplicationContext());
        return requestQueue;
    }

    public static synchronized VolleyManager getInstance()
    {
        if(instance == null)
        {
            instance = new VolleyManager();
        }
        return instance;
    }


    /**
     * Gets the request queue.
     *
     * @param context The context.
     * @return The request queue.
     */
    public RequestQueue getRequestQueue(Context context)
    {
        initQueue(context);
        return requestQueue;
    }
}
