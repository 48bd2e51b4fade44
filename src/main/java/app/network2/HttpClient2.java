/*
 * Sends one HTTP request per call and returns the response body or the full response. sendRequest
 * and sendRequestForResponse open a new connection with a user-agent header and store it in a
 * field. They then send GET through performGetRequest and POST or DELETE through
 * performRequestWithBody. Both paths read the status into the responseCode field, then read the
 * body from the input stream on success or from the error stream otherwise. Because the connection
 * and status are instance fields, each request on an instance overwrites what the previous one
 * left.
 */
package app.network2;

import android.text.TextUtils;

import com.cylara.playback_auth_base.model.HttpUtilResponse;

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

import app.auth3.AuthModule;
import app.logging.Log2;

/**
 * Thin wrapper over HttpURLConnection. Each request opens a new connection to the URL passed.
 */
public class HttpClient2 {
    /**
     * Only these three methods are supported. GET sends no body; POST and DELETE both go through
     * the body-writing path.
     */
    public enum HttpMethod2 {
        GET,
        POST,
        DELETE
    }

    private static final String TAG = "HttpUtil";
    /**
     * Replaced by openConnection2 at the start of every request and used by the perform methods
     * that follow.
     */
    private HttpURLConnection connection;
    /**
     * Status of the most recent request, read by getResponseCode. It stays 0 until a request gets
     * that far.
     */
    private int responseCode;

    /**
     * This helper and the two below log any IOException and swallow it, so cleanup in a finally
     * block never throws over the real result.
     */
    private void closeWriter(BufferedWriter writer) {
        try {
            if (writer != null) {
                writer.close();
            }
        } catch (IOException e) {
            Log2.info(TAG, "[closeBufferedWriter] #%s; failed: %s", "AuthModule", e);
        }
    }

    private void closeInputStream(InputStream inputStream) {
        try {
            if (inputStream != null) {
                inputStream.close();
            }
        } catch (IOException e) {
            Log2.info(TAG, "[closeInputStream] #%s; failed: %s", "AuthModule", e);
        }
    }

    private void closeOutputStream(OutputStream outputStream) {
        try {
            if (outputStream != null) {
                outputStream.close();
            }
        } catch (IOException e) {
            Log2.info(TAG, "[closeOutputStream] #%s; failed: %s", "AuthModule", e);
        }
    }

    /**
     * Decodes the stream as UTF-8 in chunks of 1024 chars until read signals the end. On an
     * IOException it returns the text gathered so far instead of failing. It does not close the
     * stream; the caller's finally block does that.
     */
    private String readStream(InputStream is) {
        char[] buffer = new char[1024];
        StringBuilder responseStrBuilder = new StringBuilder();
        try {
            Reader in = new InputStreamReader(is, "UTF-8");
            int readByte;
            // read returns -1 at end of stream, and returns 0 only for an empty buffer, which
            // cannot happen here.
            while ((readByte = in.read(buffer, 0, buffer.length)) >= 0) {
                responseStrBuilder.append(buffer, 0, readByte);
            }
            return responseStrBuilder.toString();
        } catch (IOException e) {
            Log2.info(TAG, "[convertInputStreamToString] #%s; failed: %s", "AuthModule", e);
        }
        return responseStrBuilder.toString();
    }

    /**
     * Builds a form-encoded body by pairing keys and values by index. For example, keys [a, b c]
     * and values [1, x&y] give "a=1&b+c=x%26y". Lists of different sizes give "", and so do empty
     * lists.
     */
    public static String createPostBody(List<String> keys, List<String> values) {
        if (keys.size() != values.size()) {
            return "";
        }

        StringBuilder postBodyBuilder = new StringBuilder();
        try {
            for (int i = 0; i < keys.size(); i++) {
                postBodyBuilder.append(URLEncoder.encode(keys.get(i), "UTF-8"));
                postBodyBuilder.append("=");
                postBodyBuilder.append(URLEncoder.encode(values.get(i), "UTF-8"));
                // The ampersand goes only between pairs, so the body never ends with one.
                if (i != keys.size() - 1) {
                    postBodyBuilder.append("&");
                }
            }
        } catch (UnsupportedEncodingException e) {
            // If this happens, the pairs encoded before the failure are still returned.
            Log2.error(TAG, e, "[createpostBodyFromLists] #%s; failed: %s", "AuthModule", e);
        }

        return postBodyBuilder.toString();
    }

    /**
     * Counts only 2xx as success. 204 qualifies, while 304 and any 3xx go to the error-stream
     * branch.
     */
    private boolean isSuccessCode(int httpCode) {
        return httpCode >= 200 && httpCode < 300;
    }

    /**
     * Returns null only when an IOException escapes, and that case is logged. Otherwise it always
     * returns a response, whose body is null when no stream is available.
     */
    private HttpUtilResponse performGetRequest(HashMap<String, String> requestHeaders) {
        BufferedInputStream inputStream = null;
        HttpUtilResponse httpUtilResponse;
        String responseStr;
        try {
            connection.setRequestMethod("GET");
            if (requestHeaders != null && !requestHeaders.isEmpty()) {
                applyHeaders(connection, requestHeaders);
            }
            connection.connect();
            // The status is read right after connect. getResponseCode is what makes the connection
            // fetch the response.
            refreshResponseCode();

            if (isSuccessCode(responseCode) && connection.getInputStream() != null) {
                inputStream = new BufferedInputStream(connection.getInputStream());
                responseStr = readStream(inputStream);
                httpUtilResponse = new HttpUtilResponse(responseCode, responseStr,  connection.getHeaderFields());
            } else if (connection.getErrorStream() != null) {
                inputStream = new BufferedInputStream(connection.getErrorStream());
                responseStr = readStream(inputStream);
                httpUtilResponse = new HttpUtilResponse(responseCode, responseStr, connection.getHeaderFields());
            } else {
                httpUtilResponse = new HttpUtilResponse(responseCode, null, connection.getHeaderFields());
            }
        } catch (IOException e) {
            Log2.info(TAG, "[makeGetRequest] #%s; failed: %s", "AuthModule", e);
            return null;
        } finally {
            // Closes whichever stream was opened, on success and on failure alike.
            closeInputStream(inputStream);
        }
        return httpUtilResponse;
    }

    /**
     * Same response handling as performGetRequest. It also enables output, writes the body as
     * UTF-8 and flushes before reading the status. A null body sends an empty one. On an
     * IOException it returns null without logging.
     */
    private HttpUtilResponse performRequestWithBody(HttpMethod2 method, HashMap<String, String> requestHeaders, String postBody) {
        BufferedInputStream inputStream = null;
        OutputStream outputStream = null;
        BufferedWriter bufferedWriter = null;
        HttpUtilResponse httpUtilResponse;
        String responseStr;
        try {
            connection.setRequestMethod(method.name());
            if (requestHeaders != null && !requestHeaders.isEmpty()) {
                applyHeaders(connection, requestHeaders);
            }
            connection.setDoInput(true);
            connection.setDoOutput(true);

            connection.connect();
            outputStream = connection.getOutputStream();
            bufferedWriter = new BufferedWriter(new OutputStreamWriter(outputStream, "UTF-8"));

            if (postBody != null) {
                bufferedWriter.write(postBody);
            }
            // The bytes have to reach the connection before refreshResponseCode. Otherwise the
            // request can go out with part of the body or none of it.
            bufferedWriter.flush();
            refreshResponseCode();

            if (isSuccessCode(responseCode) && connection.getInputStream() != null) {
                inputStream = new BufferedInputStream(connection.getInputStream());
                responseStr = readStream(inputStream);
                httpUtilResponse = new HttpUtilResponse(responseCode, responseStr, connection.getHeaderFields());
            } else if (connection.getErrorStream() != null) {
                inputStream = new BufferedInputStream(connection.getErrorStream());
                responseStr = readStream(inputStream);
                httpUtilResponse = new HttpUtilResponse(responseCode, responseStr, connection.getHeaderFields());
            } else {
                httpUtilResponse = new HttpUtilResponse(responseCode, null, connection.getHeaderFields());
            }
        } catch (IOException e) {
            return null;
        } finally {
            // The writer is closed first so its buffer is flushed into outputStream before that
            // stream is closed.
            closeWriter(bufferedWriter);
            closeOutputStream(outputStream);
            closeInputStream(inputStream);
        }
        return httpUtilResponse;
    }

    /**
     * setRequestProperty replaces any earlier value under the same key. So a "user-agent" entry
     * here replaces the one set in openConnection2.
     */
    private void applyHeaders(HttpURLConnection connection, HashMap<String, String> requestHeaders) {
        for (String key: requestHeaders.keySet()) {
            connection.setRequestProperty(key, requestHeaders.get(key));
        }
    }

    /**
     * If reading the status fails, 400 is recorded. The request is then handled as an error
     * response, not as success.
     */
    private void refreshResponseCode() {
        try {
            responseCode = connection.getResponseCode();
        } catch (IOException e) {
            responseCode = HttpURLConnection.HTTP_BAD_REQUEST;
        }
    }

    /**
     * A bad URL throws MalformedURLException, which is an IOException. It reaches the public
     * methods, which log it and return null. openConnection does not connect yet, so headers can
     * still be set.
     */
    private void openConnection2(String urlStr) throws IOException {
        URL url = new URL(urlStr);
        connection = (HttpURLConnection) url.openConnection();
        // A user-agent header is always sent. It is an empty string when AuthModule.userAgent is
        // null or empty.
        connection.setRequestProperty("user-agent",
                !TextUtils.isEmpty(AuthModule.userAgent) ? AuthModule.userAgent : "");
    }

    /**
     * Returns only the body. Callers read the status afterwards with getResponseCode. Null means
     * the connection failed to open, the request failed, or there was no body.
     */
    public String sendRequest(HttpMethod2 method, String urlStr, HashMap<String, String> requestHeaders, String postBody) {
        try {
            openConnection2(urlStr);
            HttpUtilResponse httpUtilResponse = null;
            switch (method) {
                case GET:
                    httpUtilResponse = performGetRequest(requestHeaders);
                    break;
                case POST:
                case DELETE:
                    httpUtilResponse = performRequestWithBody(method, requestHeaders, postBody);
                    break;
            }

            return httpUtilResponse != null ? httpUtilResponse.getBody() : null;
        } catch (IOException e) {
            Log2.info(TAG, "[createRequest] #%s; failed: %s", "AuthModule", e);
        }
        return null;
    }

    /**
     * Returns the whole response with status, body and headers, so callers do not need
     * getResponseCode. Null means the connection failed to open or the request failed.
     */
    public HttpUtilResponse sendRequestForResponse(HttpMethod2 method, String urlStr, HashMap<String, String> requestHeaders, String postBody) {
        try {
            openConnection2(urlStr);
            switch (method) {
                case GET:
                    return performGetRequest(requestHeaders);
                case POST:
                case DELETE:
                    return performRequestWithBody(method, requestHeaders, postBody);
                default:
                    return null;
            }
        } catch (IOException e) {
            Log2.info(TAG, "[createRequestWithResponseCode] #%s; failed: %s", "AuthModule", e);
        }
        return null;
    }

    /**
     * Reports the status of this instance's last request. If openConnection2 threw, the value is
     * left over from the request before.
     */
    public int getResponseCode() {
        return responseCode;
    }
}
