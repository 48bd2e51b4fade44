/*
 * Loads text from a URL with a Volley GET on the shared queue, logs the body or the error through
 * EventLog, and hands the text to a SettingsLoader callback.
 */
package app.favorites;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;

import app.config5.EventLog;
import app.network.VolleyManager;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;

/**
 * URL fetcher.
 */
@Deprecated
public class UrlFetcher implements SettingsLoader
{
    /**
     * Obtained from VolleyManager for the given context in the constructor.
     */
    private RequestQueue requestQueue;

    /**
     * Constructor.
     * @param context - Context.
     */
    public UrlFetcher(Context context)
    {
        requestQueue = VolleyManager.getInstance().getRequestQueue(context);
    }

    /**
     * load settings data.
     *
     * {@inheritDoc}
     * @param url - url to config.
     * @param callback - Callback.
     */
    @Override
    public void loadData(String url, final Callback callback)
    {
        StringRequest request = new StringRequest(Request.Method.GET, url,
            response ->
            {
                EventLog.getInstance().logEvent(response);

                try
                {
                    // The body is URL-encoded and then decoded back with UTF-8, and the decoded
                    // text is what the callback receives.
                    String encodedResponse = URLEncoder.encode(response, "UTF-8");
                    String resposneDecoded = URLDecoder.decode(encodedResponse, "UTF-8");

                    callback.onSuccess(resposneDecoded);
                }
                catch (UnsupportedEncodingException e)
                {
                    e.printStackTrace();
                }
            },
            error ->
            {
                EventLog.getInstance().logError(error);
                callback.onError(error);
            });

        requestQueue.add(request);
    }
}
