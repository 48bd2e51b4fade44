/*
 * Sends HTTP requests through one HttpURLConnection held by each instance and hands back either
 * the body text, a full HttpUtilResponse, or a decoded Bitmap. The public entry points open the
 * connection from the URL only when none is held yet. They then dispatch on the Request value to
 * makeGetRequest or makeRequestWithBody. Both of those set the method and headers, connect, record
 * lastResponseCode, and read the body from the normal stream on a 2xx status or from the error
 * stream otherwise. The connection and the last status code are the state shared between calls,
 * and headers must be set before connect().
 */
package com.cylara.cpc.core.network;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.cylara.cpc.cloudpathshared.CloudpathShared;
import com.cylara.cpc.core.model.HttpUtilResponse;

import java.io.BufferedInputStream;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;

public class HttpUtil {

    /**
     * Header name under which setupUrlConnection stores the value from
     * CloudpathShared.getUserAgent().
     */
    private static final String USER_AGENT = "user-agent";

    /**
     * Charset used both to decode response bodies and to URL-encode form pairs.
     */
    private static final String UTF_8 = "UTF-8";

    /**
     * Created lazily by setupUrlConnection on the first request unless one was injected through
     * setUrlConnection; once set, later calls reuse it and their url argument is not used.
     */
    private HttpURLConnection urlConnection;

    /**
     * Holds 0 until a request reaches setLastResponseCode, then the last status read, or 400 if it
     * could not be read.
     */
    private int lastResponseCode;

    /**
     * Closes BufferedWriter, catches IOException.
     */
    private void closeBufferedWriter(BufferedWriter bufferedWriter) {
        // A null writer is skipped, so finally blocks can pass streams that were never opened;
        // close failures are only logged.
        if (bufferedWriter != null) {
            try {
                bufferedWriter.close();
            } catch (IOException e) {
                Log.e("CPC", String.valueOf(e));
            }
        }
    }

    /**
     * Closes InputSteam, catches IOException.
     */
    private void closeInputStream(InputStream inputStream) {
        if (inputStream != null) {
            try {
                inputStream.close();
            } catch (IOException e) {
                Log.e("CPC", String.valueOf(e));
            }
        }
    }

    /**
     * Closes OutputStream, catches IOException.
     */
    private void closeOutputStream(OutputStream outputStream) {

        if (outputStream != null) {
            try {
                outputStream.close();
            } catch (IOException e) {
                Log.e("CPC", String.valueOf(e));
            }
        }
    }

    /**
     * Decodes the connection's input stream into a Bitmap.
     *
     * @param httpURLConnection connection to read from
     */
    private Bitmap constructBitmap(HttpURLConnection httpURLConnection) {
        // Starts null so the finally block closes the stream only if getInputStream succeeded.
        InputStream in = null;
        Bitmap myBitmap = null;
        try {
            in = new BufferedInputStream(httpURLConnection.getInputStream());
            // decodeStream yields null when the bytes are not a decodable image, so callers see
            // null both for bad data and for an IOException.
            myBitmap = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            Log.e("CPC", String.valueOf(e));
        } finally {
            closeInputStream(in);
        }
        return myBitmap;
    }

    /**
     * @param in InputStream
     */
    private String convertInputStreamToString(InputStream in) {
        // Reads 1024 chars at a time until read returns -1, always decoding as UTF-8. If an
        // IOException occurs partway, the text read so far is returned. The stream is not closed
        // here; the callers close it in their finally blocks.
        int n = 0;
        char[] buffer = new char[1024];
        StringBuilder out = new StringBuilder();
        try {
            Reader reader = new InputStreamReader(in, UTF_8);
            // The test is >= 0 rather than > 0, so a read of zero chars keeps looping instead of
            // ending early.
            while ((n = reader.read(buffer, 0, buffer.length)) >= 0) {
                out.append(buffer, 0, n);
            }
        } catch (IOException e) {
            Log.e("CPC", String.valueOf(e));
        }
        return out.toString();
    }

    /**
     * @param parameters param list
     * @param values     value list for parameters
     */
    public static String createpostBodyFromLists(List<String> parameters, List<String> values) {
        // A length mismatch yields an empty string rather than an exception.
        if (parameters.size() != values.size()) {
            return "";
        } else {
            StringBuilder list = new StringBuilder();
            try {
                // Each pair is encoded separately, so parameters [a, b c] with values [1, x&y]
                // give a=1&b+c=x%26y, because URLEncoder turns a space into + and & into %26.
                for (int index = 0; index < parameters.size(); index++) {
                    list.append(URLEncoder.encode(parameters.get(index), UTF_8)).append("=")
                            .append(URLEncoder.encode(values.get(index), UTF_8));
                    // An & goes only between pairs, so there is never a trailing separator; empty
                    // lists give an empty string.
                    if (index != parameters.size() - 1) {
                        list.append("&");
                    }
                }
            } catch (UnsupportedEncodingException e) {
                // UTF-8 must exist on every Java platform, so this branch is not expected; if
                // reached, the pairs built so far are returned.
                e.printStackTrace();
            }
            return list.toString();
        }
    }

    /**
     * @param code http response code
     * @return boolean
     */
    private boolean isResponseHttpSuccess(int code) {
        // Only 2xx counts, so 204 is success while 304 and 404 are not.
        return code >= 200 && code < 300;
    }

    /**
     * @param headerProperties headers list
     */
    private HttpUtilResponse makeGetRequest(HashMap<String, String> headerProperties) {
        // Runs a GET on the held connection. If the status is 2xx, the body comes from the input
        // stream. Otherwise it comes from the error stream, or is null when there is no error
        // stream. Any IOException returns null, which tells a transport failure apart from an HTTP
        // error that still carries its code.
        InputStream inputStream = null;
        HttpUtilResponse httpUtilResponse = null;
        String deBody;
        try {
            // The method and request properties must be set before connect(), since
            // HttpURLConnection rejects them afterwards.
            urlConnection.setRequestMethod(Request.GET.name());
            if (headerProperties != null && !headerProperties.isEmpty()) {
                setHeaders(urlConnection, headerProperties);
            }
            urlConnection.connect();
            setLastResponseCode();
            // The || short-circuits, so getInputStream is only touched after a 2xx status; for 4xx
            // and 5xx it would throw instead of returning.
            if (!isResponseHttpSuccess(lastResponseCode) || urlConnection.getInputStream() == null) {
                if (urlConnection.getErrorStream() != null) {
                    inputStream = new BufferedInputStream(urlConnection.getErrorStream());
                    deBody = convertInputStreamToString(inputStream);
                    httpUtilResponse = new HttpUtilResponse(lastResponseCode, deBody, urlConnection.getHeaderFields());
                } else {
                    httpUtilResponse = new HttpUtilResponse(lastResponseCode, null, urlConnection.getHeaderFields());
                }
            } else {
                inputStream = new BufferedInputStream(urlConnection.getInputStream());
                deBody = convertInputStreamToString(inputStream);
                httpUtilResponse = new HttpUtilResponse(lastResponseCode, deBody, urlConnection.getHeaderFields());
            }
        } catch (IOException e) {
            Log.e("CPC", String.valueOf(e));
            // lastResponseCode keeps whatever setLastResponseCode stored, so getLastResponseCode
            // can still report it after this null.
            httpUtilResponse = null;
        } finally {
            closeInputStream(inputStream);
        }
        return httpUtilResponse;
    }

    /**
     * Executes a POST or DELETE request.
     *
     * @return HttpUtilResponse
     */
    private HttpUtilResponse makeRequestWithBody(Request request, HashMap<String, String> headerProperties, String urlParams) {

        // Sends a request whose method comes from request.name() and whose body is urlParams
        // written as UTF-8, then reads the reply the same way as makeGetRequest.
        BufferedWriter writer = null;
        InputStream inputStream = null;
        OutputStream outputStream = null;

        HttpUtilResponse httpUtilResponse = null;
        try {
            urlConnection.setRequestMethod(request.name());
            if (headerProperties != null && !headerProperties.isEmpty()) {
                setHeaders(urlConnection, headerProperties);
            }
            urlConnection.setDoInput(true);
            // setDoOutput(true) is required before getOutputStream can be used to write the body.
            urlConnection.setDoOutput(true);
            urlConnection.connect();
            outputStream = urlConnection.getOutputStream();
            writer = new BufferedWriter(new OutputStreamWriter(outputStream, "UTF-8"));
            // A null urlParams sends an empty body instead of failing.
            if (urlParams != null) {
                writer.write(urlParams);
            }
            // The flush pushes buffered characters out before setLastResponseCode reads the
            // status, which completes the exchange.
            writer.flush();
            setLastResponseCode();
            if (!isResponseHttpSuccess(lastResponseCode) || urlConnection.getInputStream() == null) {
                if (urlConnection.getErrorStream() != null) {
                    inputStream = new BufferedInputStream(urlConnection.getErrorStream());
                    httpUtilResponse = new HttpUtilResponse(lastResponseCode, convertInputStreamToString(inputStream), urlConnection.getHeaderFields());
                } else {
                    httpUtilResponse = new HttpUtilResponse(lastResponseCode, null, urlConnection.getHeaderFields());
                }
            } else {
                inputStream = new BufferedInputStream(urlConnection.getInputStream());
                httpUtilResponse = new HttpUtilResponse(lastResponseCode, convertInputStreamToString(inputStream), urlConnection.getHeaderFields());
            }
        } catch (IOException e) {
            Log.e("CPC", String.valueOf(e));
            httpUtilResponse = null;
        } finally {
            // The writer is closed before its underlying stream; both helpers ignore null and only
            // log close errors.
            closeBufferedWriter(writer);
            closeOutputStream(outputStream);
            closeInputStream(inputStream);
        }
        return httpUtilResponse;
    }

    /**
     * @param urlConnection    HttpURLConnection
     * @param headerProperties headers list
     */
    private void setHeaders(HttpURLConnection urlConnection, HashMap<String, String> headerProperties) {
        // Each entry becomes a request property; setRequestProperty replaces an earlier value
        // under the same key, so a user-agent entry here overrides the default set in
        // setupUrlConnection.
        for (String key : headerProperties.keySet()) {
            urlConnection.setRequestProperty(key, headerProperties.get(key));
        }
    }

    /**
     * Stores the response code, or 400 when it can't be read.
     */
    private void setLastResponseCode() {
        try {
            // getResponseCode sends the request if needed and blocks until the status line
            // arrives.
            lastResponseCode = urlConnection.getResponseCode();
        } catch (IOException e) {
            // Substituting 400 makes an unreadable status fail the 2xx check, so callers take the
            // error-stream branch.
            lastResponseCode = HttpURLConnection.HTTP_BAD_REQUEST;
        }
    }

    /**
     * Opens a connection to the given URL and sets the user agent.
     */
    private void setupUrlConnection(String url) throws IOException {
        // A malformed URL throws MalformedURLException, which is an IOException and is caught by
        // each public caller.
        URL urlObject = new URL(url);
        urlConnection = (HttpURLConnection) urlObject.openConnection();
        // openConnection does not connect, so further properties and the method can still be set
        // by the request methods.
        urlConnection.setRequestProperty(USER_AGENT, CloudpathShared.getUserAgent());
    }

    /**
     * Executes a HTTP request.
     *
     * @param request          GET, POST or DELETE request
     * @param url              URL
     * @param headerProperties headers list
     * @param urlParams        parameter list
     * @return String
     */
    public String createRequest(Request request, String url, HashMap<String, String> headerProperties, String urlParams) {
        // Returns only the body text. On a non-2xx status that is the error body, so the string
        // alone does not reveal failure. It is null when the connection cannot be opened or the
        // request throws.
        String result = null;
        try {
            HttpUtilResponse response = null;
            if (urlConnection == null) {
                setupUrlConnection(url);
            }
            // The switch covers all three Request values, so response is assigned for every input.
            switch (request) {

                case GET:
                    response = makeGetRequest(headerProperties);

                    break;

                case POST:
                case DELETE:
                    response = makeRequestWithBody(request, headerProperties, urlParams);
                    break;
            }

            if (response != null) {
                return response.getBody();
            } else {
                return result;
            }
        } catch (IOException e) {
            Log.e("CPC", String.valueOf(e));
            return null;
        }
    }

    /**
     * Executes a HTTP request.
     *
     * @param request          GET, POST or DELETE request
     * @param url              URL
     * @param headerProperties headers list
     * @param urlParams        parameter list
     * @return HttpUtilResponse
     */

    public HttpUtilResponse createRequestWithResponseCode(Request request, String url, HashMap<String, String> headerProperties, String urlParams) {
        // Returns the full response with code, body and headers, or null when the connection
        // cannot be opened or the request fails with an IOException.
        HttpUtilResponse result = null;

        try {

            if (urlConnection == null) {
                setupUrlConnection(url);
            }

            switch (request) {

                case GET:
                    result = makeGetRequest(headerProperties);
                    break;

                case POST:
                case DELETE:
                    result = makeRequestWithBody(request, headerProperties, urlParams);
                    break;
            }

        } catch (IOException e) {
            Log.e("CPC", String.valueOf(e));
        }

        return result;
    }

    /**
     * @param url String
     * @return Bitmap
     */
    public Bitmap getBitmap(String url) {
        // No custom headers are sent, and only status 200 is decoded; any other code, including
        // another 2xx such as 204, returns null.
        Bitmap bitmap = null;
        try {
            if (urlConnection == null) {
                setupUrlConnection(url);
            }
            urlConnection.setRequestMethod(Request.GET.name());
            urlConnection.connect();
            setLastResponseCode();
            if (lastResponseCode == HttpURLConnection.HTTP_OK) {
                bitmap = constructBitmap(urlConnection);
            }
        } catch (IOException e) {
            Log.e("CPC", String.valueOf(e));
        }
        return bitmap;
    }

    /**
     * Returns 0 before any request has been made on this instance.
     */
    public int getLastResponseCode() {
        return lastResponseCode;
    }

    public HttpURLConnection getUrlConnection() {
        return urlConnection;
    }


    /**
     * An injected connection replaces the held one, so the next request uses it instead of opening
     * the url passed in; it must not yet be connected, because the request methods still set the
     * method and headers.
     */
    public void setUrlConnection(HttpURLConnection newHttpUrlConnection) {
        urlConnection = newHttpUrlConnection;
    }

    /**
     * Each constant's name() is passed straight to setRequestMethod, so the names must stay valid
     * HTTP method names.
     */
    public enum Request {
        GET, POST, DELETE
    }
}
