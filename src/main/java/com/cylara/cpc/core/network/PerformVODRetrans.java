/*
 * Background task that POSTs the user's service zip and MVPD id as JSON to a retrans URL and
 * returns the response body. It sends no headers beyond HttpUtil's default user agent. For one
 * MVPD id the zip goes only into the encrypted field. A missing body or a status outside 2xx
 * broadcasts a CloudpathErrorVODRetransRequestFailed error. onPostExecute then hands the result,
 * or an empty string, to the listener.
 */
package com.cylara.cpc.core.network;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import com.cylara.cpc.cloudpathshared.CloudpathError;
import com.cylara.cpc.cloudpathshared.CloudpathShared;
import com.cylara.cpc.core.model.HttpUtilResponse;

import java.net.HttpURLConnection;

import org.json.JSONException;
import org.json.JSONObject;

public class PerformVODRetrans extends AsyncTask<Void, Void, String> {

    private Context context;

    private String serviceZip;

    private String reTransUrl;

    private String mvpdId;

    /**
     * May be null; onPostExecute checks before calling it.
     */
    private final CompletionListener taskListener;

    public PerformVODRetrans(Context context, String reTransUrl, String serviceZip, String mvpdId, CompletionListener completionListener) {
        this.reTransUrl = reTransUrl;
        this.serviceZip = serviceZip;
        this.mvpdId = mvpdId;
        this.taskListener = completionListener;
        this.context = context;
    }

    private boolean isResponseHttpSuccess(int code) {
        return code >= HttpURLConnection.HTTP_OK && code < HttpURLConnection.HTTP_MULT_CHOICE;
    }

    @Override
    protected String doInBackground(Void... voids) {
        JSONObject postData = new JSONObject();
        try {
            // For this MVPD the zip is sent only in the encrypted field
            String encryptedServiceZip = "";
            // With zip 12345 and that id, serviceZip becomes empty and the encrypted field gets
            // 12345; any other id sends serviceZip 12345 and an empty encrypted field. The field
            // itself is cleared, so the task's stored zip changes too.
            if(mvpdId.equals("Comcast_SSO")) {
                encryptedServiceZip = this.serviceZip;
                this.serviceZip = "";
            }

            JSONObject userObject = new JSONObject();
            // htmlEncode escapes characters such as <, >, & and quotes; a null or empty zip is
            // sent as an empty string.
            userObject.put("serviceZip", TextUtils.htmlEncode(!TextUtils.isEmpty(this.serviceZip) ? this.serviceZip : ""));
            userObject.put("encryptedServceZip", encryptedServiceZip);
            userObject.put("adobeMvpdId", mvpdId);

            // The body has the form {"user": {three fields}}.
            postData.put("user", userObject);
        } catch (JSONException e) {
            Log.e("CPC", String.valueOf(e));
        }
        Log.e("Body ",postData.toString());
        // Passing null headers makes HttpUtil skip setHeaders, so no content-type is declared for
        // the JSON body.
        HttpUtilResponse response = new HttpUtil().createRequestWithResponseCode(HttpUtil.Request.POST, reTransUrl, null, postData.toString());
        String responseString = "";
        if (response != null && response.getBody() != null) {
            responseString = response.getBody();
            // A non-2xx reply returns its error body and also broadcasts an error carrying the
            // status code.
            if (!isResponseHttpSuccess(response.getCode())) {
                String method = Thread.currentThread().getStackTrace()[2].getClassName() + "|" + Thread.currentThread().getStackTrace()[2].getLineNumber();
                CloudpathError error = new CloudpathError(CloudpathShared.CPErrorObserver.CloudpathErrorVODRetransRequestFailed, reTransUrl + " " + responseString, method, response.getCode() + "", "", "", CloudpathShared.CPErrorContentType.Unknown, null);
                CloudpathShared.sendBroadcastWithEvent(context, CloudpathShared.CPEventType.CPErrorObserver, CloudpathShared.CPErrorObserver.CloudpathErrorVODRetransRequestFailed, error);
            }
        } else {
            // Without a body, the error has no status code and the empty string is returned.
            String method = Thread.currentThread().getStackTrace()[2].getClassName() + "|" + Thread.currentThread().getStackTrace()[2].getLineNumber();
            CloudpathError error = new CloudpathError(CloudpathShared.CPErrorObserver.CloudpathErrorVODRetransRequestFailed, reTransUrl + " ", method, "", "", "", CloudpathShared.CPErrorContentType.Unknown, null);
            CloudpathShared.sendBroadcastWithEvent(context, CloudpathShared.CPEventType.CPErrorObserver, CloudpathShared.CPErrorObserver.CloudpathErrorVODRetransRequestFailed, error);
        }

        return responseString;
    }

    @Override
    protected void onPostExecute(String s) {
        // onPostExecute runs on the main thread, so the listener may update UI with the result.
        super.onPostExecute(s);
        if(taskListener!=null){
          taskListener.onFinished(s);
        }
    }

    public interface CompletionListener {
        void onFinished(String response);
    }
}
